package com.adobe.aero;

/**
 * Data binding variable ids.
 */
public class BR {
  public static final int _all = 0;
}
