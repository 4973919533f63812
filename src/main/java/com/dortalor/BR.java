/*
 * Fixed integer IDs for bindable variable names; _all takes zero.
 */
package com.dortalor;

public class BR {
  public static final int _all = 0;

  public static final int coupon = 1;

  public static final int model = 2;

  public static final int shopData = 3;
}
