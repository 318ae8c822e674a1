package iap.lib.core;

public final class BuildConfig {
	  public static final boolean DEBUG = false;
	  public static final String APPLICATION_ID = "com.samsung.android.sdk.iap.lib";
	  public static final String BUILD_TYPE = "release";
	  public static final String FLAVOR = "";
	  public static final int VERSION_CODE = 510101003;
	  public static final String VERSION_NAME = "5.1.1";
	}
