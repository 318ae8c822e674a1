package com.adobe.aero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.adobe.aero.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "strip";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "0.2.1";
}
