/*
 * Maps layout resource ids to binding classes for three layouts. It also translates root view tags
 * to layout ids and binding ids to variable names. getDataBinder first turns the resource id into
 * a small private constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag matches the expected layout tag before building the binding. Lookups for anything outside
 * these three layouts return null or 0, and collectDependencies adds the library's base-adapters
 * mapper.
 */
package com.quarizo.oskzay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarizo.oskzay.databinding.FragmentPaymentDoneSuccessfullyBindingImpl;
import com.quarizo.oskzay.databinding.LayoutOrderGroupReceiptPageBindingImpl;
import com.quarizo.oskzay.databinding.LayoutPickupPointAdapterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTPAYMENTDONESUCCESSFULLY = 1;

  private static final int LAYOUT_LAYOUTORDERGROUPRECEIPTPAGE = 2;

  private static final int LAYOUT_LAYOUTPICKUPPOINTADAPTER = 3;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the private constants start at 1
   * and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarizo.oskzay.R.layout.fragment_payment_done_successfully, LAYOUT_FRAGMENTPAYMENTDONESUCCESSFULLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarizo.oskzay.R.layout.layout_order_group_receipt_page, LAYOUT_LAYOUTORDERGROUPRECEIPTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarizo.oskzay.R.layout.layout_pickup_point_adapter, LAYOUT_LAYOUTPICKUPPOINTADAPTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table yields 0 and falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant. A missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPAYMENTDONESUCCESSFULLY: {
          // Only the tag ending in _0 is accepted. Any other tag, for example one belonging to a
          // different layout, throws IllegalArgumentException.
          if("layout/fragment_payment_done_successfully_0".equals(tag)) {
            return new FragmentPaymentDoneSuccessfullyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_done_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERGROUPRECEIPTPAGE: {
          if("layout/layout_order_group_receipt_page_0".equals(tag)) {
            return new LayoutOrderGroupReceiptPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_group_receipt_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICKUPPOINTADAPTER: {
          if("layout/layout_pickup_point_adapter_0".equals(tag)) {
            return new LayoutPickupPointAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_point_adapter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form returns null for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No binding is built here, so the
    // method ends in null even when the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry. Ids 0 to 7 match the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the library's base-adapters mapper as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR, from id to variable name. The capacity of 9 is only the initial size, and eight
   * entries are stored.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "pickupPointItem");
      sKeys.put(2, "totalAmount");
      sKeys.put(3, "itemListener");
      sKeys.put(4, "model");
      sKeys.put(5, "ItemListener");
      sKeys.put(6, "position");
      sKeys.put(7, "orderModel");
    }
  }

  /**
   * Tag-to-layout-resource table read by getLayoutId. Its keys are the same tags getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_payment_done_successfully_0", com.quarizo.oskzay.R.layout.fragment_payment_done_successfully);
      sKeys.put("layout/layout_order_group_receipt_page_0", com.quarizo.oskzay.R.layout.layout_order_group_receipt_page);
      sKeys.put("layout/layout_pickup_point_adapter_0", com.quarizo.oskzay.R.layout.layout_pickup_point_adapter);
    }
  }
}
