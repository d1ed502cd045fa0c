/*
 * A spinner adapter whose first item acts as a hint: the closed spinner shows item 0 as hint text,
 * and that item cannot be picked. addHint appends, so it yields a hint only when called while the
 * list is empty.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarizo.oskzay.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

  public SpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
    super(context, textViewResourceId, objects);
  }

  public SpinnerAdapter(Context context) {
    this(context, R.layout.simple_spinner_item, new ArrayList<String>());
  }

  public void addHint(String hint) {
    this.add(hint);
  }

  /**
   * Changes only the closed spinner view; dropdown rows come from getDropDownView, which is not
   * overridden, so the hint still appears there as a disabled row.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {

    View v = super.getView(position, convertView, parent);

    // The first item is shown as a hint rather than as a value
    if (position == 0) {

      ((TextView) v.findViewById(android.R.id.text1)).setText("");
      ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(0));

    }

    return v;
  }

  @Override public int getCount() {
    int count = super.getCount();
    return count;
  }

  /**
   * Position 0 is disabled so the hint cannot be selected.
   */
  @Override public boolean isEnabled(int position) {
    if (position == 0) {
      return false;
    }
    return true;
  }
}
