/*
 * Lists countries in a RecyclerView as name and code with a flag image from the item's local image
 * id. loadData first reports the list to the listener, then stores it and redraws. Each holder
 * remembers the DataItem it last bound, and a tap on its row passes that item to the listener's
 * onItemClick.
 */
package com.quarizo.oskzay.ui.selectcountry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.selectcountry.model.DataItem;

import java.util.ArrayList;
import java.util.List;

public class CountryListSelectionAdapter extends RecyclerView.Adapter<CountryListSelectionAdapter.ViewHolder> {

    int position = 0;
    private AdapterListener listener;
    private List<DataItem> listModels;
    private Context mContext;
    private List<DataItem> listModelsFiltered;
    private int[] listOfImages;
    private List<DataItem> overSeaList = null;


    // get without image
    public CountryListSelectionAdapter(AdapterListener listener) {
        // The Context comes from the listener, so getAppContext must already return one when the
        // adapter is built.
        this.listener = listener;
        mContext = listener.getAppContext();
        // Starts empty so getItemCount returns 0 before loadData.
        listModels = new ArrayList<>(0);
    }

    // with images and overseas list
    public CountryListSelectionAdapter(AdapterListener listener, int[] listOfImages, List<DataItem> overSeaList) {
        this.listener = listener;
        mContext = listener.getAppContext();
        listModels = new ArrayList<>(0);
        this.listOfImages = listOfImages;
        this.overSeaList = overSeaList;
    }

    public void loadData(List<DataItem> listModel) {

        // The listener sees the list first, even null. A null list keeps the previous rows but
        // still triggers a redraw.
        listener.noRecordFound(listModel);
        if (listModel != null) {
            this.listModels = listModel;

        }
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_country_list, parent, false);
        return new CountryListSelectionAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataItem countryListModel = listModels.get(position);
        try {
            // The item is stored before the views are filled, so a tap reports this row's item
            // even if filling fails. Any exception is printed and the row stays partly filled.
            holder.onItemBind(countryListModel);
            // Two spaces separate the name from the parenthesised code, for example "name
            // (code)".
            holder.txtCountyName.setText(countryListModel.getCountryName() + "  (" + countryListModel.getCountryCode() + ")");
            holder.imgCounty.setImageResource(countryListModel.getLocalImg());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_county)
        ImageView imgCounty;
        @BindView(R.id.txt_county_name)
        TextView txtCountyName;
        @BindView(R.id.lin_county_select)
        LinearLayout linCountySelect;
        private DataItem countryListModel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.lin_county_select)
        public void onViewClicked() {
            // Reports the item stored by the most recent onItemBind for this holder.
            listener.onItemClick(countryListModel);
        }

        public void onItemBind(DataItem countryListModel) {
            this.countryListModel = countryListModel;
        }
    }

}
