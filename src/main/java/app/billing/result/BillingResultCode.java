/*
 * Billing result constants, each holding an integer store code; fromAppStoreCode turns a code back
 * into a constant.
 */
package app.billing.result;

public enum BillingResultCode
{
   /**
    * Constants are not declared in code order, so ordinal() does not equal the code; use getValue.
    */
   AppStoreBillingUnavailable(3),
   AppStoreDeveloperError(5),
   AppStoreError(6),
   AppStoreFeatureNotSupported(-2),
   AppStoreItemAlreadyOwned(7),
   AppStoreItemNotOwned(8),
   AppStoreItemUnavailable(4),
   AppStoreServiceDisconnected(-1),
   AppStoreServiceTimeout(-3),
   AppStoreServiceUnavailable(2),
   AppStoreUserCanceled(1),
   AppStoreProductDetailsListEmpty(9),
   AppStoreProductAlreadyAcknowledged(10),
   AppStorePurchaseInfoNull(11),
   AppStoreAccountNotAvailable(12),
   AppStoreUnknown(13);

   private final int value; // AppStore code

   BillingResultCode(final int value)
   {
      this.value = value;
   }

   /*
    * Maps an AppStore response code to its result code, unmapped codes become AppStoreUnknown
    * */
   public static BillingResultCode fromAppStoreCode(int code)
   {
      // Only codes -3 to -1 and 1 to 8 are matched. For example, fromAppStoreCode(5) gives
      // AppStoreDeveloperError, while fromAppStoreCode(0) falls to the default and gives
      // AppStoreUnknown.
      switch (code)
      {
         case -3:
            return AppStoreServiceTimeout;
         case -2:
            return AppStoreFeatureNotSupported;
         case -1:
            return AppStoreServiceDisconnected;
         case 1:
            return AppStoreUserCanceled;
         case 2:
            return AppStoreServiceUnavailable;
         case 3:
            return AppStoreBillingUnavailable;
         case 4:
            return AppStoreItemUnavailable;
         case 5:
            return AppStoreDeveloperError;
         case 6:
            return AppStoreError;
         case 7:
            return AppStoreItemAlreadyOwned;
         case 8:
            return AppStoreItemNotOwned;
         default:
            return AppStoreUnknown;
      }
   }

   /**
    * Returns the integer this constant was built with, e.g. 7 for AppStoreItemAlreadyOwned; no
    * constant uses 0.
    */
   public int getValue()
   {
      return value;
   }
}
