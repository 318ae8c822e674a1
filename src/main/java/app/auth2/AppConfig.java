/*
 * Holds build-wide constants: a debug flag, the build type, a version code and SDK version string,
 * the auth package name, and the product identifiers (SKUs) for paid, free, tester and
 * subscription plans. Every field is public static final and set from a literal, so the class has
 * no state or behaviour and callers read its fields directly. The class is final, and nothing else
 * in it can be created or overridden.
 */
package app.auth2;

public final class AppConfig {
  /**
   * Each field here is a constant variable, so javac copies its value into every class that reads
   * it. Changing a value means recompiling those classes as well, not only this one.
   */
  public static final boolean debugEnabled = false;
  /**
   * This must match the package the auth library lives under. Code that compares against it sees
   * only this literal.
   */
  public static final String authPackageName = "com.adobe.creativesdk.foundation.auth";
  public static final String buildType = "release";
  /**
   * Each paid SKU from here on has a twin with a ".samsung" suffix: monthly, weekly, yearly,
   * three-month and six-month. Code picking a SKU per store must choose the matching member of the
   * pair.
   */
  public static final String monthlyPaidSku = "com.adobe.creativesdk.sample.monthly.paid";
  public static final String monthlyPaidSamsungSku = "com.adobe.creativesdk.sample.monthly.paid.samsung";
  public static final String weeklyPaidSku = "com.adobe.creativesdk.sample.weekly.paid";
  public static final String weeklyPaidSamsungSku = "com.adobe.creativesdk.sample.weekly.paid.samsung";
  public static final String yearlyPaidSku = "com.adobe.creativesdk.sample.yearly.paid";
  public static final String yearlyPaidSamsungSku = "com.adobe.creativesdk.sample.yearly.paid.samsung";
  /**
   * The subscription SKUs use a different prefix from the dotted product SKUs above, and they have
   * no ".samsung" variants.
   */
  public static final String weeklySubscriptionSku = "adobe.csdk.sample.app.subscription.weekly";
  public static final String yearlySubscriptionSku = "adobe.csdk.sample.app.subscription.yearly";
  /**
   * The version is kept in two forms: versionCode is an int, while sdkVersion is a free-form
   * string, so the two cannot be compared numerically.
   */
  public static final int versionCode = 1;
  public static final String sdkVersion = "9.28.18-577";
  public static final String emptyPlaceholder = "";
  /**
   * This and subscriptionMonthlyName are underscore-separated names rather than dotted SKUs, so
   * they are not interchangeable with the SKU fields.
   */
  public static final String productFeatureName = "adobe_csdk_sample_app_product_feature";
  /**
   * There are three tester sets, each with a monthly, weekly and yearly SKU and no store-specific
   * variants.
   */
  public static final String tester1MonthlySku = "com.adobe.creativesdk.sample.tester1.monthly";
  public static final String tester1WeeklySku = "com.adobe.creativesdk.sample.tester1.weekly";
  public static final String tester1YearlySku = "om.adobe.creativesdk.sample.tester1.yearly";
  public static final String tester2MonthlySku = "com.adobe.creativesdk.sample.tester2.monthly";
  public static final String tester2WeeklySku = "com.adobe.creativesdk.sample.tester2.weekly";
  public static final String tester2YearlySku = "com.adobe.creativesdk.sample.tester2.yearly";
  /**
   * The free SKUs exist only in the ".samsung" form, with no base counterpart.
   */
  public static final String threeMonthsFreeSamsungSku = "com.adobe.creativesdk.sample.threemonths.free.samsung";
  public static final String sixMonthsFreeSamsungSku = "com.adobe.creativesdk.sample.sixmonths.free.samsung";
  public static final String monthlyFreeSamsungSku = "com.adobe.creativesdk.sample.monthly.free.samsung";
  public static final String weeklyFreeSamsungSku = "com.adobe.creativesdk.sample.weekly.free.samsung";
  public static final String yearlyFreeSamsungSku = "com.adobe.creativesdk.sample.yearly.free.samsung";
  public static final String tester3MonthlySku = "com.adobe.creativesdk.sample.tester3.monthly";
  public static final String tester3WeeklySku = "com.adobe.creativesdk.sample.tester3.weekly";
  public static final String tester3YearlySku = "com.adobe.creativesdk.sample.tester3.yearly";
  public static final String subscriptionMonthlyName = "adobe_csdk_sample_app_subscription_monthly";
  public static final String threeMonthsPaidSku = "com.adobe.creativesdk.sample.threemonths.paid";
  public static final String threeMonthsPaidSamsungSku = "com.adobe.creativesdk.sample.threemonths.paid.samsung";
  public static final String sixMonthsPaidSku = "com.adobe.creativesdk.sample.sixmonths.paid";
  public static final String sixMonthsPaidSamsungSku = "com.adobe.creativesdk.sample.sixmonths.paid.samsung";
}
