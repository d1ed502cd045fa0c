/*
 * Lists subcategories in a drawer. When one is tapped while a network connection is present, the
 * adapter clears the app-wide filter choices held on MyApplication, then reports the subcategory's
 * id, name and vendor-list flag to the listener. Without a connection a tap does nothing. loadData
 * replaces the list and redraws every row.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.UserSelectedList;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryDrawerAdapter
    extends RecyclerView.Adapter<SubCategoryDrawerAdapter.DrawerHolder> {

  private final OnItemSubcategoryListener listener;
  Context context;
  List<SubCategoryProduct.SubCategory> subCategories;

  public SubCategoryDrawerAdapter(Context context, OnItemSubcategoryListener listener) {
    this.context = context;
    this.subCategories = new ArrayList<>();
    this.listener = listener;
  }
  /**
   * Stored as given; a null list would make getItemCount throw.
   */
  public void loadData(List<SubCategoryProduct.SubCategory> subCategories) {
    this.subCategories = subCategories;
    notifyDataSetChanged();
  }
  @NonNull @Override
  public DrawerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_subcategory, parent,false);
    return new DrawerHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull DrawerHolder holder, int position) {
    // Names go through AppUtils.capitalizeWords for display only; the listener receives the stored
    // name unchanged.
    holder.subTitle.setText(AppUtils.capitalizeWords(subCategories.get(position).getName()));

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A new DeviceInformation is built on each tap to read the current connection state.
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {

          // Reset any previously chosen filters before opening the subcategory
          ((MyApplication) context.getApplicationContext()
              .getApplicationContext()).alreadySelectedPrice = "0-0";

          ((MyApplication) context.getApplicationContext()).alreadySelected=null;
          ((MyApplication) context.getApplicationContext()).rightValInt=0;
          ((MyApplication) context.getApplicationContext()).leftValInt=0;

          ((MyApplication) context.getApplicationContext()).selectedModelLis = new UserSelectedList();

          // The filters are cleared before this call, so whatever the listener opens starts with
          // no price range and no selections.
          listener.onItemClick(subCategories.get(position).getId(), subCategories.get(position).getName(),subCategories.get(position).getVendorListShow());
        }
      }
    });
  }

  /**
   * Receives the tapped subcategory's id, its name as stored and its vendor-list flag.
   */
  public interface OnItemSubcategoryListener {
    void onItemClick(int id,String title,Boolean vendorListShow);
  }

  @Override public int getItemCount() {
    return subCategories.size();
  }

  public class DrawerHolder extends RecyclerView.ViewHolder {
    TextView subTitle;
    public DrawerHolder(View itemView) {
      super(itemView);
      subTitle = itemView.findViewById(R.id.sub_title);
    }
  }
}
