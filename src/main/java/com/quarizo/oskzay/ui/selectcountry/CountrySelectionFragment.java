/*
 * Full-screen country picker: it parses a bundled JSON asset into DataItem objects, shows them
 * through CountryListSelectionAdapter and filters them as the search box changes. The parsed list
 * is cached in dataItems, so search and reset reuse it after the first non-empty parse. A pick, or
 * closing with an empty search box, goes through onItemClick, which hands the item or null to a
 * CountryListener and then runs MainActivity's back handling. The listener comes from the
 * constructor or, after system re-creation, from a sibling fragment found in onAttach. Views are
 * bound in onCreateView and released in onDestroyView; initUi hides the activity toolbar and
 * onDestroy shows it again.
 */
package com.quarizo.oskzay.ui.selectcountry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.AppConstant;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.selectcountry.model.DataItem;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;
import com.quarizo.oskzay.utils.mobilevalidation.GetCacheData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//========================>>>>>>>>  Select Country for login <<<<<<<<<=================//

@SuppressLint("ValidFragment")
public class CountrySelectionFragment extends Fragment implements AdapterListener {

    /**
     * Filled by the generated binding in onCreateView and set back to null by unbind in
     * onDestroyView, so these are only usable while the view exists.
     */
    @BindView(R.id.tool_common)
    Toolbar toolCommon;

    @BindView(R.id.edt_search_country)
    EditText edtSearchCountry;

    @BindView(R.id.rel_country_list)
    RecyclerView relCountryList;

    @BindView(R.id.txt_title)
    CustomTextView txtTitle;

    @BindView(R.id.txt_no_record)
    CustomTextView txtNoRecord;

    private List<DataItem> items;

    private Unbinder unbinder;


    /**
     * Receives the picked item, or null when the picker closes with no pick; set by the
     * one-argument constructor or looked up in onAttach.
     */
    private CountryListener countryListener;
    private ArrayList<DataItem> CountryDataItem;

    /** The one the system re-creates: onAttach finds the login screen under it again. */
    public CountrySelectionFragment() {
    }

    /**
     * The listener is kept only in this field, not in arguments, so a system re-creation goes
     * through the no-argument constructor and relies on onAttach to find it again.
     */
    public CountrySelectionFragment(CountryListener countryListener) {
        this.countryListener = countryListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Re-created by the system, the picker reports to the screen that opened it, restored
        // beside it in the same FragmentManager.
        if (countryListener == null) {
            // The loop does not break, so if several fragments implement CountryListener, the last
            // one in the manager's list wins.
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof CountryListener) {
                    countryListener = (CountryListener) fragment;
                }
            }
        }
    }

    int position = 0;

    /**
     * countryCode and countryName are overwritten for each JSON entry during parsing, so
     * afterwards they hold the last entry's values.
     */
    String countryCode = "";
    String countryName = "";
    String MCC = "";
    String MNC = "";
    String networkName = "";
    String operatorName = "";
    String status = "";
    String countryFlagCode = "";

    int imageIndex = -1;
    int countryImageId = -1;

    private CountryListSelectionAdapter adapter;
    private GetCacheData cacheMapper;
    private List<DataItem> dataItems;
    private MainActivity mainActivity;
    private List<DataItem> searchItem = new ArrayList<>();
    int simMCC,simMNC;

    @Override
    public void onStop() {
        super.onStop();
        // hideKeyboard posts the request 100 ms later on the main thread rather than hiding it at
        // once.
        hideKeyboard();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_country_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requireNonNull throws if the fragment is no longer attached when the view is created.
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.login));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }


    private void initUi() {
        // The cast throws ClassCastException if the host activity is not MainActivity; later calls
        // in this class use this field.
        mainActivity = (MainActivity) getActivity();
        //if edit box is focus auto show the keyboard here
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs 100 ms after initUi returns, so the search box has already
                // asked for focus at requestFocus below when the keyboard is shown.
                mainActivity.showKeyboard();
            }
        }, 100);

        // Paired with hideToolBar(false) in onDestroy.
        mainActivity.hideToolBar(true);
        uiListener();

        edtSearchCountry.requestFocus();
        //....Variable initialize.......//
        cacheMapper = new GetCacheData();

        // The adapter receives this fragment as its AdapterListener, so item clicks, the
        // empty-list check and context requests come back to the overrides below.
        adapter = new CountryListSelectionAdapter(this);
        relCountryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        relCountryList.setAdapter(adapter);
        txtNoRecord.setVisibility(View.GONE);

        // The first call reads and parses the asset; later calls return the cached list unless the
        // earlier parse produced nothing.
        adapter.loadData(loadJSONFromAsset());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainActivity.hideToolBar(false);
    }

    private void uiListener() {
        toolCommon.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        txtTitle.setText(getString(R.string.select_country));

        toolCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow uses the same two-step rule as onBackPressed: it clears a
                // non-empty search first and only closes on the next press.
                onBackPressed();
            }
        });

        edtSearchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed first, so a query of only spaces counts as empty and
                // restores the full list.
                String text = AppUtils.cutNull(charSequence.toString().trim());
                if (text.length() > 0) {
                    searchRecord(text);
                } else {
                    adapter.loadData(loadJSONFromAsset());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Matches case-insensitively by substring on either the dialling code or the name; typing
     * "IND" keeps a name "India" because "india" contains "ind".
     */
    private void searchRecord(String textSearch) {
        // searchItem is reused for every query and cleared first so results from the previous
        // query do not pile up.
        searchItem.clear();
        for (DataItem dataItem : loadJSONFromAsset()) {
            if (dataItem.getCountryCode().toLowerCase().contains(textSearch.toLowerCase())
                    || dataItem.getCountryName().toLowerCase().contains(textSearch.toLowerCase())) {
                searchItem.add(dataItem);
            }
        }
        adapter.loadData(searchItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * With text in the box, clearing it fires the text watcher, which reloads the full list; with
     * an empty box, onItemClick(null) reports no pick and closes.
     */
    public void onBackPressed() {
        if (!edtSearchCountry.getText().toString().trim().isEmpty()) {
            edtSearchCountry.setText("");
        } else {
            onItemClick(null);
        }
    }

    //......Hide key board.......//
    private void hideKeyboard() {
        //if edit box is focus auto hide the keyboard here
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainActivity.hideKeyboard();
            }
        }, 100);
    }

    /**
     * An empty cached list is not treated as cached, so a parse that found nothing is tried again
     * on the next call; an IOException resets the cache to null and returns null.
     */
    public List<DataItem> loadJSONFromAsset() {
        if (dataItems != null && dataItems.size() > 0) {
            //given value in cache
            return dataItems;
        }
        dataItems = new ArrayList<>();
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("county_list.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            try {
                JSONObject obj = new JSONObject(json);
                JSONObject jsonObject = obj.getJSONObject("status");
                String message = jsonObject.getString("msg");
                int code = jsonObject.getInt("code");

                // Entries are read only when the status code is 200 and a data array exists;
                // otherwise the returned list is empty.
                if (code == 200 && obj.has("data")) {
                    CountryDataItem = new ArrayList<>();
                    JSONArray jsonArray = obj.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        DataItem dataItem = new DataItem();
                        JSONObject objNew = (JSONObject) jsonArray.get(i);

                        countryCode = objNew.getString("CountryCode");
                        countryName = objNew.getString("CountryName");
                        String flagCode = objNew.getString("CountryFlagCode");
                        String mcc = objNew.getString("MCC");

                        // Flags are matched by position, so the JSON order must match
                        // AppConstant.listOfFlags, and that array needs at least as many entries
                        // as the JSON, or indexing throws ArrayIndexOutOfBoundsException.
                        dataItem.setLocalImg(AppConstant.listOfFlags[i]);
                        dataItem.setCountryCode(countryCode);
                        dataItem.setCountryName(countryName);
                        dataItem.setCountryFlagCode(flagCode);
                        dataItem.setMCC(mcc);

                        dataItems.add(dataItem);
                    }
                }

            } catch (JSONException e) {
                // Items parsed before a malformed entry stay in dataItems and are returned, and
                // they are cached if there is at least one.
                e.printStackTrace();
            }

        } catch (IOException ex) {
            // Nulling the cache makes the next call try the asset again.
            dataItems = null;
            ex.printStackTrace();
            return null;
        }

        return dataItems;
    }

    @Override
    public Context getAppContext() {
        // Returns null while the fragment is detached.
        return getContext();
    }

    @Override
    public void onItemClick(DataItem dataItems) {
        hideKeyboard();
        countryListener.onSelectedCountry(dataItems);
        mainActivity.onBackPressed();

    }

    @Override
    public void noRecordFound(List<DataItem> dataItemList) {
        if (dataItemList != null && dataItemList.size() > 0) {
            txtNoRecord.setVisibility(View.GONE);
        } else {
            txtNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound view fields; the generated unbinder throws if this runs twice.
        unbinder.unbind();
    }
}
