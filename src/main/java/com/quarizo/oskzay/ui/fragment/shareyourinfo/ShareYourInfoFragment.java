/*
 * Screen where the user either picks a favourite brand and one of its tailoring sizes, or types
 * garment measurements by hand. onCreateView binds the views, then onViewCreated builds two lists:
 * a vertical list of measurement rows, starting with seven blank ones, and a horizontal list of
 * the brand's sizes. Choosing a brand opens SelectBrandFragment, which calls back into
 * listSelection; the choice lives in selectedBrand so it can be applied again when this view is
 * rebuilt after Back. Picking a size fills the measurement rows with that size's values, while
 * entering sizes manually restores the blank rows and drops the brand.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.adapter.ClothSizeAdapter;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.adapter.EnterManualAdapter;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.model.ManuallSize;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.SelectBrandFragment;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.BrandsItem;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.DataItem;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.TailoringSizesItem;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareYourInfoFragment extends Fragment implements FragmentActivityResult, ClothSizeAdapter.OnSizeClicked {
    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.txt_or)
    TextView txtOr;
    @BindView(R.id.txt_enter_manually_size)
    TextView txtEnterManuallySize;
    @BindView(R.id.txt_selete)
    TextView txtSelete;
    Unbinder unbinder;
    @BindView(R.id.rel_fav_brand_select)
    RelativeLayout relFavBrandSelect;
    @BindView(R.id.lin_selected_sizes)
    LinearLayout linSelectedSizes;
    @BindView(R.id.rv_sizes)
    RecyclerView rvSizes;
    @BindView(R.id.txt_enter_size)
    TextView txtEnterSize;
    @BindView(R.id.rv_manually_sizes)
    RecyclerView rvManuallySizes;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    private ClothSizeAdapter sizeAdapter;
    private EnterManualAdapter manualAdapter;
    private MainActivity mainActivity;
    /**
     * Lives in the fragment instance, not the view, so it outlasts the view being destroyed while
     * SelectBrandFragment is on top.
     */
    private BrandsItem selectedBrand;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_share_your_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intUi();
    }

    /**
     * The lists must be built before listSelection runs, since it loads data into sizeAdapter.
     */
    private void intUi() {
        linSelectedSizes.setVisibility(View.GONE);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
        getActivity().setTitle(R.string.share_your_info);
        intRvs();
        if (selectedBrand != null) {
            listSelection(selectedBrand);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void intRvs() {
        manualAdapter=new EnterManualAdapter();
        rvManuallySizes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvManuallySizes.setAdapter(manualAdapter);
        // Starts with the seven blank measurement rows from getDefaultData.
        manualAdapter.loadDataSizes(getDefaultData(),true);

        sizeAdapter = new ClothSizeAdapter(this);
        rvSizes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSizes.setAdapter(sizeAdapter);
    }

    /**
     * Builds a fresh list on each call: seven rows titled from string resources in fixed order
     * (length, width, shoulder, sleeve length, sleeve opening, armhole, bottom), with no value set
     * on any of them.
     */
    private List<ManuallSize> getDefaultData() {
        List<ManuallSize> manuallSizes=new ArrayList<>();

        ManuallSize manuallSize=new ManuallSize();
        manuallSize.setTitle(getString(R.string.length));

        ManuallSize manuallSize1=new ManuallSize();
        manuallSize1.setTitle(getString(R.string.width));

        ManuallSize manuallSize2=new ManuallSize();
        manuallSize2.setTitle(getString(R.string.shoulder));

        ManuallSize manuallSize3 =new ManuallSize();
        manuallSize3.setTitle(getString(R.string.sleeve_length));

        ManuallSize manuallSize4 =new ManuallSize();
        manuallSize4.setTitle(getString(R.string.sleeve_opening));

        ManuallSize manuallSize5 =new ManuallSize();
        manuallSize5.setTitle(getString(R.string.armhole));

        ManuallSize manuallSize6 =new ManuallSize();
        manuallSize6.setTitle(getString(R.string.bottom));


        manuallSizes.add(manuallSize);
        manuallSizes.add(manuallSize1);
        manuallSizes.add(manuallSize2);
        manuallSizes.add(manuallSize3);
        manuallSizes.add(manuallSize4);
        manuallSizes.add(manuallSize5);
        manuallSizes.add(manuallSize6);

        return manuallSizes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; listSelection checks getView so it does not reach
        // them.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_search, R.id.rel_fav_brand_select, R.id.txt_enter_manually_size})
    public void onViewClicked(View view) {
        // Routes each click by the id of the view that was clicked; the three ids match the ones
        // in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.btn_search:
                btnSearchAction();

                break;
            case R.id.rel_fav_brand_select:
                brandSelection();
                break;
            case R.id.txt_enter_manually_size:
                enterSizeManually();
                break;
        }
    }

    private void btnSearchAction() {
        // Walks positions 0 to getItemCount() - 1 and logs each row's title and typed text; the
        // values are only logged.
        for (int i=0;i<manualAdapter.getItemCount();i++){
            EnterManualAdapter.ViewHolder viewHolder=(EnterManualAdapter.ViewHolder)rvManuallySizes.findViewHolderForAdapterPosition(i);
            // rows that are not laid out on screen have no view holder
            if (viewHolder == null) {
                continue;
            }
            String editText=viewHolder.edtTitle.getText().toString();
            String text=viewHolder.txtTitle.getText().toString();
            Log.d("editText",text+"   "+editText);
        }
    }

    private void enterSizeManually() {
        // Order matters: rows are reset to seven blanks, dropping values filled from a size, and
        // selectedBrand is cleared so a rebuilt view does not bring the brand back.
        enterManuallyView();
        manualAdapter.loadDataSizes(getDefaultData(),true);
        selectedBrand = null;
        linSelectedSizes.setVisibility(View.GONE);
        txtSelete.setText(getString(R.string.my_fv_brand));
    }

    private void brandSelection() {

        // replace with addToBackStack destroys this view but keeps the instance, so Back rebuilds
        // the view and intUi reapplies selectedBrand.
        SelectBrandFragment selectBrandFragment = new SelectBrandFragment(this);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, selectBrandFragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void listSelection(BrandsItem brandsItem) {
        selectedBrand = brandsItem;
        // Without a view the choice is only kept; intUi applies it when the view is created again.
        if (getView() == null) {
            return;
        }
        // A brand with at least one tailoring size shows the size strip and its name; a null brand
        // or one with no sizes falls back to the manual layout.
        if (selectedBrand != null && selectedBrand.getTailoringSizes().size() > 0) {
            sizeAdapter.loadData(selectedBrand.getTailoringSizes());
            linSelectedSizes.setVisibility(View.VISIBLE);
            txtSelete.setText(AppUtils.cutNull(brandsItem.getName()));
            txtEnterManuallySize.setVisibility(View.VISIBLE);
            txtEnterSize.setText(getString(R.string.your_size));
            txtOr.setVisibility(View.GONE);
        }else {
            enterManuallyView();

        }
    }

    /**
     * Switches the labels to manual mode; it does not touch the rows or selectedBrand.
     */
    private void enterManuallyView() {
        txtEnterManuallySize.setVisibility(View.GONE);
        txtOr.setVisibility(View.VISIBLE);
        txtEnterSize.setText(getString(R.string.enter_size_manually));
    }

    @Override
    public void onSizeClicked(TailoringSizesItem tailoringSizesItem) {
        List<ManuallSize> manuallSizes=new ArrayList<>();
        if (tailoringSizesItem.getData()!=null&&tailoringSizesItem.getData().size()>0){
            for (DataItem dataItem:tailoringSizesItem.getData()){
                ManuallSize manuallSize=new ManuallSize();
                manuallSize.setTitle(dataItem.getType());
                manuallSize.setEdtValue(dataItem.getValue());
                manuallSizes.add(manuallSize);
            }
            manualAdapter.loadDataSizes(manuallSizes,false);
        }
    }
}
