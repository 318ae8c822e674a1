/*
 * Wraps a purchase failure as a ResultException that carries a PurchaseError category, a message,
 * optional extra info handed to the parent, and at most one detail code from the NGL, AIS or app
 * store layer. The constructor chosen decides which detail is filled. Callers read getErrorCode
 * first and then the matching detail getter; the other two detail getters return null.
 */
package commerce.error;

import androidx.annotation.Nullable;

import app.billing.result.BillingResultCode;
import app.ui.widget.ResultException;
import network.error.ErrorCode;

import java.util.HashMap;

/***
 * This class holds error object of enum type {@link PurchaseError}
 */
public class PurchaseException  extends ResultException {
	
	private final PurchaseError errorCode;

	private final String message;

	/**
	 * Filled only by the two constructors that take network.error.ErrorCode; aisError and
	 * appStoreError likewise stay null unless their own constructor is used.
	 */
	private network.error.ErrorCode nglError;

	private app.purchase.errors.ErrorCode aisError;

	private BillingResultCode  appStoreError;

	public PurchaseException(PurchaseError errorCode, network.error.ErrorCode nglError, String message, @Nullable HashMap<String, Object> additionalInfo) {
		super(additionalInfo);
		this.errorCode = errorCode;
		this.message = message;
		this.nglError = nglError;
	}

	/**
	 * Same as the constructor above, but also passes the underlying cause to ResultException so
	 * the original exception stays reachable.
	 */
	public PurchaseException(PurchaseError errorCode, ErrorCode nglError, String message, @Nullable HashMap<String, Object> additionalInfo, Exception cause) {
		super(additionalInfo, cause);
		this.errorCode = errorCode;
		this.message = message;
		this.nglError = nglError;
	}

	public PurchaseException(PurchaseError errorCode, app.purchase.errors.ErrorCode error, String message, @Nullable HashMap<String, Object> additionalInfo) {
		super(additionalInfo);
		this.errorCode = errorCode;
		this.message = message;
		this.aisError = error;
	}

	public PurchaseException(PurchaseError errorCode,  BillingResultCode  error, String message, @Nullable HashMap<String, Object> additionalInfo) {
		super(additionalInfo);
		this.errorCode = errorCode;
		this.message = message;
		this.appStoreError = error;
	}

	/**
	 * No detail code is recorded here, so all three detail getters return null.
	 */
	public PurchaseException(PurchaseError errorCode, String message, @Nullable HashMap<String, Object> additionalInfo) {
		super(additionalInfo);
		this.errorCode = errorCode;
		this.message = message;
	}

	/**
	 * Returns the caller-supplied message, not a name derived from errorCode.
	 */
	@Override
	public String getErrorType() {
		return message;
	}
	public app.purchase.errors.ErrorCode getAisDetail() {
		return aisError;
	}
	public BillingResultCode  getAppStoreDetail() {
		return appStoreError;
	}
	public PurchaseError getErrorCode() {
		return errorCode;
	}

	public ErrorCode getNglErrorCode() { return nglError; }
}
