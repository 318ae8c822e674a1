package commerce.error;

/**
 * enum of purchase errors
 */
public enum PurchaseError {

	/***
	 * The purchase token from NGL does not match the purchase token from the app store.
	 */
	PurchaseTokenMismatchFromNGLAndAppStore,

	/***
	 * Invalid Product Id to Initiate a Purchase
	 */
	InvalidProductId,

	/***
	 * The Product Pricing List is empty.
	 */
	ProductListEmpty,

	/***
	 * The item is already owned.
	 */
	ItemAlreadyOwned,

	/***
	 * Error reported by the named source.
	 */
	ErrorFromNGL, ErrorFromAIS, ErrorFromAppStore, ErrorFromClientApp,

	/***
	 * User is not authenticated
	 */
	UserNotAuthenticated,

	/***
	 * Restore is not applicable to be called by the client app
	 */
	RestoreNotApplicableToBeCalledByClientApp,

	/***
	 * Unable to restore the purchase
	 */
	UnableToRestorePurchase,

	/***
	 * Purchase Info Is Null
	 */
	PurchaseInfoIsNull,

	/***
	 * Indicates if user cancelled the mandatory purchase.
	 */
	MandatoryPurchaseCancelled,

	/***
	 * Indicates no network connectivity
	 */
	NetworkOffline,

	/***
	 * Generic unknown error
	 */
	UnknownError, 

	/**
	 * The trailing comma before the lone semicolon lets constants be appended after UnknownError
	 * without editing this line; inserting one earlier shifts every later ordinal.
	 */
	;
}
