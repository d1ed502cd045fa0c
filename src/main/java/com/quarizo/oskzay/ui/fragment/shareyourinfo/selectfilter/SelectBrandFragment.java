/*
 * Shows a searchable list of brands parsed from an inline JSON string and hands the tapped brand
 * back to the FragmentActivityResult it was given. onCreateView binds the views. onViewCreated
 * then builds the adapter, keeps the full brand list and adds a text watcher that filters by name.
 * A tap pops this fragment off the activity's back stack and delivers the brand after a short
 * delay. The result receiver outlives re-creation because its fragment reference is stored in the
 * saved state.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.FragmentActivityResult;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.BrandsItem;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.SelectedSizes;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because a constructor takes the callback that receives the chosen
 * brand.
 */
@SuppressLint("ValidFragment")
public class SelectBrandFragment extends Fragment implements SelectBrandAdapter.OnBrandClick {
    /**
     * Receives the chosen brand in OnBrandViewClicked. onSaveInstanceState casts it to Fragment,
     * so it must be a Fragment as well as a FragmentActivityResult.
     */
    private FragmentActivityResult activityResult;

    public SelectBrandFragment(FragmentActivityResult result) {
        this.activityResult = result;
    }

    /** The one the system re-creates: onCreate finds the screen that opened it again. */
    public SelectBrandFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, the list reports to the screen that opened it, kept by
        // onSaveInstanceState.
        if (activityResult == null && savedInstanceState != null) {
            activityResult = (FragmentActivityResult) getParentFragmentManager().getFragment(savedInstanceState, "activityResult");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a reference to the receiver fragment under the key that onCreate reads back,
        // rather than serialising the receiver itself.
        getParentFragmentManager().putFragment(outState, "activityResult", (Fragment) activityResult);
    }

    /**
     * Set in intUi and used later by OnBrandViewClicked and onDestroy, so both depend on the view
     * having been created first.
     */
    private MainActivity activity;
    /**
     * The full, unfiltered brand list. The search watcher always filters from this, so clearing
     * the search restores every brand.
     */
    private List<BrandsItem> list;
    private SelectBrandAdapter selectBrandAdapter;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.txt_no_record)
    CustomTextView txtNoRecord;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.rv_brandes)
    RecyclerView rvBrandes;
    @BindView(R.id.edt_search_view)
    EditText edtSearchView;
    @BindView(R.id.img_search_close)
    ImageView imgSearchClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_brand, container, false);
        // Fills every @BindView field and the close-icon click handler before onViewCreated uses
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the views are bound, because the setup touches the RecyclerView and the
        // search field.
        intUi();
    }

    /**
     * getDataToList runs twice, so list and the adapter's first data are two separately parsed
     * lists with equal content. Filtering reads from list.
     */
    private void intRv() {
        selectBrandAdapter = new SelectBrandAdapter(this);
        rvBrandes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBrandes.setAdapter(selectBrandAdapter);
        list = getDataToList();
        selectBrandAdapter.loadData(getDataToList());
    }

    private List<BrandsItem> getDataToList() {
        String data = getDataString();
        // Gson maps the JSON into a SelectedSizes object, and getBrands returns its brand entries
        // in their JSON order.
        SelectedSizes selectedSizes = new Gson().fromJson(data, SelectedSizes.class);
        return selectedSizes.getBrands();
    }

    private void intUi() {
        // The adapter and list come first, because the search watcher added in uiListener filters
        // list and feeds selectBrandAdapter.
        intRv();
        activity = (MainActivity) getActivity();
        uiListener();
    }

    private void uiListener() {
        edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!AppUtils.cutNull(text).isEmpty()) {
                    List<BrandsItem> updatedList = new ArrayList<>();
                    for (BrandsItem item : list) {
                        if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                            updatedList.add(item);
                        }
                    }
                    // When nothing matches, the adapter keeps its previous rows and only the
                    // no-record text is shown. The next query with matches replaces those rows.
                    if (updatedList.size() > 0) {
                       selectBrandAdapter.loadData(updatedList);
                       noRecordFound(false);
                    } else {
                        noRecordFound(true);
                    }
                } else {
                    // Empty text restores the full list. This also happens when the close icon
                    // clears the field.
                    selectBrandAdapter.loadData(list);
                    noRecordFound(false);
                }
            }
        });
    }

    /**
     * Exactly one of the no-record text and the brand list is visible at any time.
     */
    private void noRecordFound(boolean noRecord) {
        if (noRecord) {
            txtNoRecord.setVisibility(View.VISIBLE);
            rvBrandes.setVisibility(View.GONE);
        } else {
            txtNoRecord.setVisibility(View.GONE);
            rvBrandes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is torn down. The fragment object itself can live
        // on, for example on the back stack.
        unbinder.unbind();
    }

    @Override
    public void OnBrandViewClicked(BrandsItem brandsItem) {
        // This list is popped first, back to the ShareYourInfoFragment that opened it. The brand
        // is passed to it through activityResult 300 ms later, via a Handler on the main thread
        // that handles the click.
        activity.getSupportFragmentManager().popBackStack();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after the pop has been started, so the receiving screen gets the brand once
                // this list has left the back stack.
                activityResult.listSelection(brandsItem);
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard, which the search field may have opened, when the fragment is
        // finally destroyed.
        activity.hideKeyboard();
    }

    @OnClick(R.id.img_search_close)
    public void onViewClicked() {
        // Setting empty text fires afterTextChanged. That restores the full list and hides the
        // no-record text.
        edtSearchView.setText("");
    }


    /**
     * Returns the JSON parsed by getDataToList: an object whose "Brands" array has 15 entries,
     * each with a "Name". Only the first entry also has "TailoringSizes": five entries, each with
     * a "size" and a "Data" list of seven Type/Value pairs.
     */
    private String getDataString() {
        return "{\n" +
                "  \"Brands\": [\n" +
                "    {\n" +
                "      \"Name\": \"20 dreess\",\n" +
                "      \"TailoringSizes\": [\n" +
                "        {\n" +
                "      \"size\": \"S\",\n" +
                "      \"Data\":[{\n" +
                "        \"Type\":\"Lenth\",\n" +
                "        \"Value\":\"30\"},\n" +
                "        {\n" +
                "        \"Type\":\"Width\",\n" +
                "        \"Value\":\"30\"},\n" +
                "        {\n" +
                "        \"Type\":\"Shoulder\",\n" +
                "        \"Value\":\"30\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Length\",\n" +
                "        \"Value\":\"30\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Opening\",\n" +
                "        \"Value\":\"30\"},\n" +
                "        {\n" +
                "        \"Type\":\"Armhole\",\n" +
                "        \"Value\":\"30\"}\n" +
                "        ,{\n" +
                "        \"Type\":\"Bottom\",\n" +
                "        \"Value\":\"30\"}\n" +
                "    ]   \n" +
                "        },\n" +
                "        {\n" +
                "          \"size\": \"M\",\n" +
                "      \"Data\":[{\n" +
                "        \"Type\":\"Lenth\",\n" +
                "        \"Value\":\"40\"},\n" +
                "        {\n" +
                "        \"Type\":\"Width\",\n" +
                "        \"Value\":\"40\"},\n" +
                "        {\n" +
                "        \"Type\":\"Shoulder\",\n" +
                "        \"Value\":\"40\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Length\",\n" +
                "        \"Value\":\"40\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Opening\",\n" +
                "        \"Value\":\"40\"},\n" +
                "        {\n" +
                "        \"Type\":\"Armhole\",\n" +
                "        \"Value\":\"40\"}\n" +
                "        ,{\n" +
                "        \"Type\":\"Bottom\",\n" +
                "        \"Value\":\"40\"}\n" +
                "   \n" +
                "        ]   \n" +
                "        },\n" +
                "        {\n" +
                "          \"size\": \"L\",\n" +
                "        \"Data\":[{\n" +
                "        \"Type\":\"Lenth\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Width\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Shoulder\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Length\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Opening\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Armhole\",\n" +
                "        \"Value\":\"50\"}\n" +
                "        ,{\n" +
                "        \"Type\":\"Bottom\",\n" +
                "        \"Value\":\"50\"}\n" +
                "   \n" +
                "        ]   \n" +
                "        },\n" +
                "        {\n" +
                "          \"size\": \"XL\",\n" +
                "         \"Data\":[{\n" +
                "        \"Type\":\"Lenth\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Width\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Shoulder\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Length\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Opening\",\n" +
                "        \"Value\":\"50\"},\n" +
                "        {\n" +
                "        \"Type\":\"Armhole\",\n" +
                "        \"Value\":\"50\"}\n" +
                "        ,{\n" +
                "        \"Type\":\"Bottom\",\n" +
                "        \"Value\":\"50\"}\n" +
                "        ]   \n" +
                "        },\n" +
                "        {\n" +
                "      \"size\": \"XXL\",\n" +
                "        \"Data\":[{\n" +
                "        \"Type\":\"Lenth\",\n" +
                "        \"Value\":\"60\"},\n" +
                "        {\n" +
                "        \"Type\":\"Width\",\n" +
                "        \"Value\":\"60\"},\n" +
                "        {\n" +
                "        \"Type\":\"Shoulder\",\n" +
                "        \"Value\":\"60\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Length\",\n" +
                "        \"Value\":\"60\"},\n" +
                "        {\n" +
                "        \"Type\":\"Sleeve Opening\",\n" +
                "        \"Value\":\"60\"},\n" +
                "        {\n" +
                "        \"Type\":\"Armhole\",\n" +
                "        \"Value\":\"60\"}\n" +
                "        ,{\n" +
                "        \"Type\":\"Bottom\",\n" +
                "        \"Value\":\"60\"}\n" +
                "        \n" +
                "        \n" +
                "        ]   \n" +
                "        }\n" +
                "      ] \n" +
                "     \n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"499\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"7 color life style\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"9 rasa\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"A dress\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"Akkriti\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"Amor\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"AND\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"ANIT\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"Adidas\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"buma\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"Allen\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"Beter england\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"US POLO\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"Name\": \"Remond\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
    }
}
