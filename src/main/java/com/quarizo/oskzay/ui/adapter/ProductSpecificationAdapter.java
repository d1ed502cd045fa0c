/*
 * Shows a list of product specifications as rows, each with the specification's name as a heading
 * and its value as the text below it. The adapter keeps the list it was given and reads it on
 * every bind, so later changes to that list appear only after the RecyclerView is told of them.
 * Rows are inflated from item_product_specification, and each holder looks up both text views
 * once.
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
import com.quarizo.oskzay.model.ProductSpecification;

import java.util.List;

public class ProductSpecificationAdapter
    extends RecyclerView.Adapter<ProductSpecificationAdapter.ProductSpecificationHolder> {

  /**
   * Held as passed in, not copied; getItemCount calls size on it, so it must not be null.
   */
  private List<ProductSpecification> productSpecifications;

  Context context;

  public ProductSpecificationAdapter(Context context,
      List<ProductSpecification> productSpecifications) {
    this.context = context;
    this.productSpecifications = productSpecifications;
  }

  @NonNull @Override
  public ProductSpecificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View row = LayoutInflater.from(context)
        .inflate(R.layout.item_product_specification, parent, false);
    return new ProductSpecificationHolder(row);
  }

  /**
   * Reads the specification at this position twice, once for the heading and once for the value.
   */
  @Override public void onBindViewHolder(@NonNull ProductSpecificationHolder holder, int position) {

    holder.tvSpecificationHeader.setText(productSpecifications.get(position).getName());

    // Each "&quot;" entity is shown as two single quotes, e.g. 12&quot; becomes 12''. getValue()
    // must not be null here.
    holder.tvSpecificationDescription.setText(
        productSpecifications.get(position).getValue().replace("&quot;", "''"));
  }

  @Override public int getItemCount() {
    return productSpecifications.size();
  }

  class ProductSpecificationHolder extends RecyclerView.ViewHolder {

    TextView tvSpecificationHeader, tvSpecificationDescription;

    /**
     * Looks up both text views once per row, so binding only has to set their text.
     */
    ProductSpecificationHolder(View itemView) {
      super(itemView);

      tvSpecificationHeader = itemView.findViewById(R.id.tv_spec_header);
      tvSpecificationDescription = itemView.findViewById(R.id.tv_spec_description);
    }
  }
}
