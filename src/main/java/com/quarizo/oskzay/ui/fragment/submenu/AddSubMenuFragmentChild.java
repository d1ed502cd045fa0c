/*
 * Shows one level of the sub-menu as a vertical list in rv_categeries. A fragment is built either
 * from the whole SubMenuResponseModel, listing its main items, or from one list of
 * CategeryItemsItem, listing a deeper level. Each factory stores its data under its own argument
 * key, and onCreate reads it back. Row clicks come back through the adapter callbacks and become
 * the next screen, which the host pushes through FragmentListener, so the host must implement that
 * interface.
 */
package com.quarizo.oskzay.ui.fragment.submenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.addsubmenu.CategeryItemsItem;
import com.quarizo.oskzay.model.addsubmenu.MainItemsItem;
import com.quarizo.oskzay.model.addsubmenu.SubMenuResponseModel;
import com.quarizo.oskzay.mvp.ui.filteroption.FragmentListener;
import com.quarizo.oskzay.ui.fragment.ProductListFragmentFor3_8;
import com.quarizo.oskzay.ui.fragment.submenu.adapter.SubMenuItemAdapter;
import com.quarizo.oskzay.ui.fragment.submenu.adapter.fragmentadapter.AddSubMenuLeftAdapter;
import com.quarizo.oskzay.ui.fragment.submenu.adapter.fragmentadapter.AddSubMenuSecondLeftAdapter;
import com.quarizo.oskzay.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class AddSubMenuFragmentChild extends Fragment
        implements
        SubMenuItemAdapter.ViewClick, AddSubMenuLeftAdapter.OnViewClick, AddSubMenuSecondLeftAdapter.OnSecondViewClick {
    Unbinder unbinder;
    private List<CategeryItemsItem> categoryList;
    private Context mContext;
    @BindView(R.id.rv_categeries)
    RecyclerView rvCategeries;
    private AddSubMenuLeftAdapter subMenuItemAdapter;
    private AddSubMenuSecondLeftAdapter subMenuSecondLeftAdapter;
    private String cateName = "";
    private SubMenuResponseModel category;
    private int cateId = 0;
    private FragmentListener fragmentListener;

    public static AddSubMenuFragmentChild newInstance(SubMenuResponseModel category) {
        AddSubMenuFragmentChild subMenuFragmentTwo = new AddSubMenuFragmentChild();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the model is available again if the fragment is recreated.
        bundle.putSerializable("CATEGORY", category);
        subMenuFragmentTwo.setArguments(bundle);
        return subMenuFragmentTwo;
    }

    public static AddSubMenuFragmentChild newInstanceSubCate(List<CategeryItemsItem> categoryList) {
        AddSubMenuFragmentChild subMenuFragmentTwo = new AddSubMenuFragmentChild();
        Bundle bundle = new Bundle();
        // The cast only succeeds if the runtime list class is Serializable; its elements must be
        // too when the arguments are saved.
        bundle.putSerializable("SUBCATEGORY", (Serializable) categoryList);
        subMenuFragmentTwo.setArguments(bundle);
        return subMenuFragmentTwo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AddSubMenuFragment satisfies this; attaching to any other host throws a RuntimeException
        // at once.
        if (context instanceof FragmentListener) {
            fragmentListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement fragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        fragmentListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_menu_second, container,
                false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Each factory sets only one key. If both were present, initRv would use category and
            // ignore categoryList.
            if (getArguments().getSerializable("CATEGORY") != null) {
                category = (SubMenuResponseModel) getArguments().getSerializable("CATEGORY");
            }
            if (getArguments().getSerializable("SUBCATEGORY") != null) {
                categoryList = (List<CategeryItemsItem>) getArguments().getSerializable("SUBCATEGORY");

            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreate because rvCategeries is bound only in onCreateView.
        iniUi();
    }

    private void iniUi() {
        mContext = getContext();
        initRv();
    }

    private void initRv() {
        // First level gets one row per main item. Deeper level gets one row per category item, but
        // only for a non-empty list. With neither, no adapter is set and the list stays empty.
        if (category != null) {
            subMenuItemAdapter = new AddSubMenuLeftAdapter(this, mContext,
                    category.getMainItems());
            rvCategeries.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCategeries.setAdapter(subMenuItemAdapter);
        } else if (categoryList != null && categoryList.size() > 0) {
            subMenuSecondLeftAdapter = new AddSubMenuSecondLeftAdapter(this, mContext,
                    categoryList);
            rvCategeries.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCategeries.setAdapter(subMenuSecondLeftAdapter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
    }

    private void logD(String tag, String msg) {
        AppUtils.appLog(tag, msg);
    }

    @Override
    public void viewClicked(List<CategeryItemsItem> categeryItemsItems, MainItemsItem mainItemsItem) {
        // A main item with sub-categories opens another AddSubMenuFragmentChild for that list,
        // while one with an empty list goes straight to the product list. fragmentListener is
        // non-null only while the fragment is attached.
        if (categeryItemsItems.size() > 0) {
            fragmentListener.nextFragment(AddSubMenuFragmentChild.newInstanceSubCate(categeryItemsItems));
        } else {
            fragmentListener.nextFragment(new ProductListFragmentFor3_8());
        }

    }

    @Override
    public void viewClickEvent() {

    }

    @Override
    public void viewSecondViewClicked(CategeryItemsItem categeryItemsItems, int pos) {
        // Every row of the deeper level opens the product list; the clicked item and position are
        // not used.
        fragmentListener.nextFragment(new ProductListFragmentFor3_8());
    }
}
