/*
 * Empty public class with only a no-argument constructor. It holds no data or behaviour.
 */
package com.quarizo.oskzay;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
