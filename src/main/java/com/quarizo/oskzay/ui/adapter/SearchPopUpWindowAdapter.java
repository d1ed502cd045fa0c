/*
 * Lists search suggestion strings and reports the tapped one to an OnItemClick callback. loadData
 * swaps in a new list and redraws it. Each bind sets the row text, stores the string in the holder
 * for its click handler, and picks a typeface from the saved current language. The holder's text
 * field and click handler are attached through ButterKnife.bind in the holder constructor.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPopUpWindowAdapter extends RecyclerView.Adapter<SearchPopUpWindowAdapter.ViewHolder> {
    private List<String> stringList= new ArrayList<>();
    private OnItemClick onItemClick;
    private Context context;
    public interface OnItemClick{
        void onClickViewFromAdapter(String name);
    }
    public SearchPopUpWindowAdapter(Context context,OnItemClick onItemClick) {
        this.onItemClick=onItemClick;
        this.context=context;
    }

    /**
     * The list is stored as given, not copied; passing null leaves the adapter empty, because
     * getItemCount returns 0 for null.
     */
    public void loadData(List<String> stringList1){
        this.stringList=stringList1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_pop_up_view,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txt.setText(stringList.get(position));
        // Must run on every bind because holders are reused; without it a click would report the
        // string of the row this holder showed before.
        holder.onItemBind(stringList.get(position));
        // The saved language value must not be null; "mm" selects the "mm" font and any other
        // value selects the "33" font.
        if(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm"))
            holder.txt.setTypeface(AppUtils.getFonts(context,"mm"));
        else
            holder.txt.setTypeface(AppUtils.getFonts(context,"33"));
    }

    @Override
    public int getItemCount() {
        return stringList==null?0:stringList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt)
        TextView txt;
        private String string;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.txt)
        public void onViewClicked() {
            // Passes the string stored by onItemBind; onItemClick comes from the constructor and
            // must not be null.
            onItemClick.onClickViewFromAdapter(string);
        }

        public void onItemBind(String s) {
            this.string=s;
        }
    }
}
