/*
 * Integer ids for data-binding variables, which DataBinderMapperImpl maps back to the same names.
 * ItemListener and itemListener are separate ids.
 */
package com.quarizo.oskzay;

public class BR {
  public static final int _all = 0;

  public static final int ItemListener = 5;

  public static final int itemListener = 3;

  public static final int model = 4;

  public static final int orderModel = 7;

  public static final int pickupPointItem = 1;

  public static final int position = 6;

  public static final int totalAmount = 2;
}
