/*
 * Defines a Binder interface through which one process can log in, refresh a session, report login
 * errors, query login state and fetch a user profile from an authentication service in another
 * process. Callers get an AuthService from AuthServiceStub.asInterface, which returns the service
 * object itself when it lives in the same process and otherwise wraps the binder in
 * AuthServiceProxy. The proxy writes an interface token and then each argument into a Parcel and
 * transacts with a fixed code. The stub's onTransact checks the token, reads the arguments back in
 * the same order, calls the real implementation and writes a no-exception marker plus any result.
 * Both sides must agree on the descriptor, the transaction codes and the field order of every
 * call.
 */
package app.auth.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthLoginParams;
import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthServiceUserProfile;
import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

/**
 * Every method may throw RemoteException when the service runs in another process and the call
 * fails in transit.
 */
public interface AuthService extends IInterface {

	void login(
			AdobeAuthLoginParams params,
			LoginCallback loginCallback) throws RemoteException;

	void registerCallback(
			LogoutCallback logoutCallback) throws RemoteException;

	AdobeAuthServiceUserProfile getUserProfile() throws RemoteException;

	boolean isLoggedIn() throws RemoteException;

	void refreshSession(
			AdobeAuthLoginParams params,
			LoginCallback loginCallback) throws RemoteException;

	void reportLoginError(
			AdobeAuthErrorCode adobeAuthErrorCode,
			AdobeAuthLoginParams params,
			LoginCallback callback) throws RemoteException;

	/**
	 * On the service side, a concrete subclass supplies the six methods, and this class decodes
	 * incoming transactions into calls on them.
	 */
	public static abstract class AuthServiceStub extends Binder implements AuthService {

		/**
		 * The proxy writes this token at the start of each call and the stub checks it, so both
		 * processes must use the identical string or calls are rejected.
		 */
		private static final String DESCRIPTOR = "com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthService";

		/**
		 * Codes start at FIRST_CALL_TRANSACTION (1), so isLoggedIn is 1 and reportLoginError is 6.
		 * Their order differs from the method order above and must match the peer process, not the
		 * declarations.
		 */
		public static final int TRANSACTION_isLoggedIn = (IBinder.FIRST_CALL_TRANSACTION + 0);
		public static final int TRANSACTION_getUserProfile = (IBinder.FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_login = (IBinder.FIRST_CALL_TRANSACTION + 2);
		public static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 3);
		public static final int TRANSACTION_refreshSession = (IBinder.FIRST_CALL_TRANSACTION + 4);
		public static final int TRANSACTION_reportLoginError = (IBinder.FIRST_CALL_TRANSACTION + 5);

		public AuthServiceStub() {
			// Registers this object under the descriptor so that queryLocalInterface finds it and
			// same-process callers skip parceling.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static AuthService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// A non-null result means the binder belongs to this process, so the object is
			// returned directly and calls run without a transaction.
			IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof AuthService) {
				return (AuthService) iin;
			}
			// For a remote binder, every call goes through the proxy's parcels.
			return new AuthServiceProxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Each case mirrors one proxy method. The token is checked first, then arguments are read
		 * in exactly the order the proxy wrote them, because one misplaced read shifts every later
		 * one. Codes not handled here go to Binder's default handling.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Answers callers that ask which interface this binder implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_isLoggedIn: {
					data.enforceInterface(DESCRIPTOR);
					boolean _result = this.isLoggedIn();
					reply.writeNoException();
					// Booleans travel as an int: 1 for true, 0 for false.
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_getUserProfile: {
					data.enforceInterface(DESCRIPTOR);
					AdobeAuthServiceUserProfile _result = this.getUserProfile();
					reply.writeNoException();
					// A leading 1 or 0 says whether a profile follows, so a null result reaches
					// the caller as null.
					if ((_result != null)) {
						reply.writeInt(1);
						// Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
						// return value.
						_result.writeToParcel(reply, 1);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_login: {
					data.enforceInterface(DESCRIPTOR);
					AdobeAuthLoginParams _arg0;
					// Reads the presence flag written by the proxy; 0 means the caller passed null
					// params.
					if ((0 != data.readInt())) {
						_arg0 = AdobeAuthLoginParams.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					LoginCallback _arg1;
					// The callback arrives as a binder, and asInterface turns it into a local
					// object or a proxy back to the caller. A null binder yields a null callback.
					_arg1 = LoginCallback.Stub.asInterface(data.readStrongBinder());
					this.login(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_registerCallback: {
					data.enforceInterface(DESCRIPTOR);
					LogoutCallback _arg0;
					_arg0 = LogoutCallback.Stub.asInterface(data.readStrongBinder());
					this.registerCallback(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_refreshSession: {
					data.enforceInterface(DESCRIPTOR);
					AdobeAuthLoginParams _arg0;
					if ((0 != data.readInt())) {
						_arg0 = AdobeAuthLoginParams.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					LoginCallback _arg1;
					_arg1 = LoginCallback.Stub.asInterface(data.readStrongBinder());
					this.refreshSession(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_reportLoginError: {
					data.enforceInterface(DESCRIPTOR);
					AdobeAuthErrorCode _arg0;
					if ((0 != data.readInt())) {
						_arg0 = AdobeAuthErrorCode.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					AdobeAuthLoginParams _arg1;
					if ((0 != data.readInt())) {
						_arg1 = AdobeAuthLoginParams.CREATOR.createFromParcel(data);
					}
					else {
						_arg1 = null;
					}
					LoginCallback _arg2;
					_arg2 = LoginCallback.Stub.asInterface(data.readStrongBinder());
					this.reportLoginError(_arg0, _arg1, _arg2);
					reply.writeNoException();
					// the error code is sent back to the caller as an in-out argument
					if ((_arg0 != null)) {
						reply.writeInt(1);
						_arg0.writeToParcel(reply, 1);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * On the client side, each method call becomes a synchronous transaction on the remote
		 * binder.
		 */
		public static class AuthServiceProxy implements AuthService {

			private IBinder remote;

			public AuthServiceProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public void login(
					AdobeAuthLoginParams params,
					LoginCallback loginCallback) throws RemoteException {
				// Parcels come from a pool and are returned in the finally block, even when
				// transact or readException throws.
				Parcel data_ = Parcel.obtain();
				Parcel reply_ = Parcel.obtain();
				try {
					data_.writeInterfaceToken(DESCRIPTOR);
					// Null params are sent as a single 0 so the stub can rebuild them as null.
					if ((params != null)) {
						data_.writeInt(1);
						params.writeToParcel(data_, 0);
					}
					else {
						data_.writeInt(0);
					}
					data_.writeStrongBinder((loginCallback != null) ?
							loginCallback.asBinder() : null);
					// Flags of 0 make the call synchronous, so the thread blocks until the stub
					// has written its reply.
					this.remote.transact(TRANSACTION_login, data_, reply_, 0);
					// Rethrows any exception the service side reported, before any result is read.
					reply_.readException();
				}
				finally {
					reply_.recycle();
					data_.recycle();
				}
			}

			@Override
			public void registerCallback(LogoutCallback callback) throws RemoteException {
				Parcel data_ = Parcel.obtain();
				Parcel reply_ = Parcel.obtain();
				try {
					data_.writeInterfaceToken(DESCRIPTOR);
					data_.writeStrongBinder((callback != null) ? callback.asBinder() : null);
					this.remote.transact(TRANSACTION_registerCallback, data_, reply_, 0);
					reply_.readException();
				}
				finally {
					reply_.recycle();
					data_.recycle();
				}
			}

			@Override
			public AdobeAuthServiceUserProfile getUserProfile() throws RemoteException {
				Parcel data_ = Parcel.obtain();
				Parcel reply_ = Parcel.obtain();
				AdobeAuthServiceUserProfile _result;
				try {
					data_.writeInterfaceToken(DESCRIPTOR);
					this.remote.transact(TRANSACTION_getUserProfile, data_, reply_, 0);
					reply_.readException();
					// Reads the presence flag the stub wrote; 0 gives a null profile.
					if ((0 != reply_.readInt())) {
						_result = AdobeAuthServiceUserProfile.CREATOR.createFromParcel(reply_);
					}
					else {
						_result = null;
					}
				}
				finally {
					reply_.recycle();
					data_.recycle();
				}
				return _result;
			}

			@Override
			public IBinder asBinder() {
				// Returns the wrapped remote binder, so passing this proxy on hands over the
				// original service binder.
				return remote;
			}

			@Override
			public boolean isLoggedIn() throws RemoteException {
				Parcel data_ = Parcel.obtain();
				Parcel reply_ = Parcel.obtain();
				boolean _result;
				try {
					data_.writeInterfaceToken(DESCRIPTOR);
					this.remote.transact(TRANSACTION_isLoggedIn, data_, reply_, 0);
					reply_.readException();
					// Any nonzero int is read as true.
					_result = (0 != reply_.readInt());
				}
				finally {
					reply_.recycle();
					data_.recycle();
				}
				return _result;
			}

			@Override
			public void refreshSession(
					AdobeAuthLoginParams params,
					LoginCallback callback) throws RemoteException {
				Parcel data_ = Parcel.obtain();
				Parcel reply_ = Parcel.obtain();
				try {
					data_.writeInterfaceToken(DESCRIPTOR);
					if ((params != null)) {
						data_.writeInt(1);
						params.writeToParcel(data_, 0);
					}
					else {
						data_.writeInt(0);
					}
					data_.writeStrongBinder((callback != null) ? callback.asBinder() : null);
					this.remote.transact(TRANSACTION_refreshSession, data_, reply_, 0);
					reply_.readException();
				}
				finally {
					reply_.recycle();
					data_.recycle();
				}
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void reportLoginError(
					AdobeAuthErrorCode adobeAuthErrorCode,
					AdobeAuthLoginParams params,
					LoginCallback callback) throws RemoteException {
				Parcel data_ = Parcel.obtain();
				Parcel reply_ = Parcel.obtain();
				try {
					data_.writeInterfaceToken(DESCRIPTOR);
					if ((adobeAuthErrorCode != null)) {
						data_.writeInt(1);
						adobeAuthErrorCode.writeToParcel(data_, 0);
					}
					else {
						data_.writeInt(0);
					}
					if ((params != null)) {
						data_.writeInt(1);
						params.writeToParcel(data_, 0);
					}
					else {
						data_.writeInt(0);
					}
					data_.writeStrongBinder((callback != null) ? callback.asBinder() : null);
					this.remote.transact(TRANSACTION_reportLoginError, data_, reply_, 0);
					reply_.readException();
					// The stub echoes the error code only when it received a non-null one, so this
					// flag is 1 only when a code was sent. The service's copy is then read into
					// the caller's own object in place.
					if ((0 != reply_.readInt())) {
						adobeAuthErrorCode.readFromParcel(reply_);
					}
				}
				finally {
					reply_.recycle();
					data_.recycle();
				}
			}
		}
	}
}
