/*
 * Defines the Binder interface for querying an in-app purchase service and registering result
 * callbacks, in the usual AIDL stub-and-proxy form. A client wraps the service's IBinder with
 * IapConnectorStub.asInterface. In the same process it gets the local object back; otherwise it
 * gets a Proxy. The Proxy writes the interface token and the arguments into a Parcel, calls
 * transact with a numeric code, then reads an exception marker and the result. On the service
 * side, onTransact checks the token, reads the arguments in the same order and dispatches to the
 * abstract methods. Both sides must agree on codes 1 to 5 and on the order of arguments.
 */
package iap.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IapConnector extends IInterface {

    boolean registerCallback(IapServiceCallback callback, Bundle data) throws RemoteException;

    Bundle getPurchaseItems(String itemGroupId, String itemType, int apiVersion, int allowAutoPay) throws RemoteException;

    Bundle getPurchaseHistory(String itemGroupId, String itemType, int apiVersion, int allowAutoPay) throws RemoteException;

    Bundle getItemInfo(String itemGroupId, String itemId, int apiVersion) throws RemoteException;

    boolean unregisterCallback(IapServiceCallback callback) throws RemoteException;

    abstract class IapConnectorStub extends Binder implements IapConnector {
        /**
         * Every Proxy call writes this descriptor as the interface token, and enforceInterface in
         * onTransact checks it. Processes that use different descriptor values cannot call each
         * other.
         */
        private static final String DESCRIPTOR = "com.samsung.android.iap.IAPConnector";
        /**
         * Codes travel over Binder as plain ints, so renumbering any of them breaks compatibility
         * with the peer process. onTransact and the Proxy use these names in some places and the
         * literals 4 and 5 in others for the same codes.
         */
        public static final int TRANSACTION_registerCallback = 1;
        public static final int TRANSACTION_unregisterCallback = 2;
        public static final int TRANSACTION_getPurchaseHistory = 3;
        public static final int TRANSACTION_getPurchaseItems = 4;
        public static final int TRANSACTION_getItemInfo = 5;

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface can
         * hand it straight to callers in the same process.
         */
        public IapConnectorStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the local object when the binder lives in this
         * process and implements IapConnector. Otherwise returns a new Proxy that marshals each
         * call across processes.
         */
        public static IapConnector asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IapConnector) {
                return ((IapConnector) iInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the Binder query for the descriptor, and it is answered
                // without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the callback binder is read
                    // before the Bundle flag, matching the Proxy's write order. A flag of 0 gives
                    // a null Bundle.
                    boolean result = registerCallback(IapServiceCallback.IapServiceCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null);
                    // writeNoException marks success, so the Proxy's readException returns
                    // normally and the result int can be read next.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result02 = unregisterCallback(IapServiceCallback.IapServiceCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result02 ? 1 : 0);
                    return true;
                case TRANSACTION_getPurchaseHistory:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle history = getPurchaseHistory(data.readString(), data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    if (history != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the Bundle that it is being written
                        // as a return value.
                        history.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 4 equals TRANSACTION_getPurchaseItems, and code 5 below equals
                // TRANSACTION_getItemInfo.
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle itemList = getPurchaseItems(data.readString(), data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    if (itemList != null) {
                        reply.writeInt(1);
                        itemList.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    // getItemInfo takes two strings and one int, unlike the two purchase queries
                    // with four arguments, so its Proxy writes three values.
                    Bundle item = getItemInfo(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    if (item != null) {
                        reply.writeInt(1);
                        item.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that holds the remote binder. Each method obtains a request
         * Parcel and a reply Parcel and recycles both in finally, even when transact or
         * readException throws.
         */
        public static class Proxy implements IapConnector {
            private IBinder remote;

            public Proxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public boolean registerCallback(IapServiceCallback callback, Bundle data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the service side turns back
                    // into null through asInterface.
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (data != null) {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Flag 0 makes this a synchronous call that blocks until the service replies.
                    remote.transact(TRANSACTION_registerCallback, parcel, reply, 0);
                    // readException rethrows any exception the service reported, before the result
                    // int is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Bundle getPurchaseItems(String itemGroupId, String itemType, int apiVersion, int allowAutoPay) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(itemGroupId);
                    parcel.writeString(itemType);
                    parcel.writeInt(apiVersion);
                    parcel.writeInt(allowAutoPay);
                    remote.transact(4, parcel, reply, 0);
                    reply.readException();
                    // The reply starts with a 1 or 0 presence flag. With 0 the method returns null
                    // instead of reading a Bundle.
                    return reply.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so the Proxy can be passed on or wrapped
                // again.
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Bundle getItemInfo(String itemGroupId, String itemId, int apiVersion) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(itemGroupId);
                    parcel.writeString(itemId);
                    parcel.writeInt(apiVersion);
                    // Code 5 is the getItemInfo transaction, and it must match the case that
                    // onTransact handles for that code.
                    remote.transact(5, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Bundle getPurchaseHistory(String itemGroupId, String itemType, int apiVersion, int allowAutoPay) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(itemGroupId);
                    parcel.writeString(itemType);
                    parcel.writeInt(apiVersion);
                    parcel.writeInt(allowAutoPay);
                    remote.transact(TRANSACTION_getPurchaseHistory, parcel, reply, 0);
                    reply.readException();
                    // Decoded the same way as getPurchaseItems: a presence flag, then the Bundle
                    // only when the flag is non-zero.
                    return reply.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean unregisterCallback(IapServiceCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback binder is written. The reply carries the service's boolean
                    // as 1 or 0.
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterCallback, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
