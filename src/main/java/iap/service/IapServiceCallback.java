/*
 * Defines the one-method Binder interface through which the purchase service hands a result Bundle
 * back to the client. The client subclasses IapServiceCallbackStub and implements onResult. The
 * service wraps the binder it receives with asInterface and calls onResult on the resulting Proxy.
 * The Proxy sends the call one-way, so the service does not wait for the client.
 */
package iap.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IapServiceCallback extends IInterface {
    void onResult(Bundle data) throws RemoteException;

    abstract class IapServiceCallbackStub extends Binder implements IapServiceCallback {
        private static final String DESCRIPTOR = "com.samsung.android.iap.IAPServiceCallback";

        /**
         * FIRST_CALL_TRANSACTION is the lowest code available for user-defined calls. The Proxy
         * sends it, and onTransact matches it.
         */
        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public IapServiceCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same lookup as IapConnectorStub.asInterface: null for a null binder, the local object in
         * the same process, and otherwise a Proxy.
         */
        public static IapServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IapServiceCallback) {
                return (IapServiceCallback) iInterface;
            }
            return new IapServiceCallbackStub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
                    // No reply is written, because the Proxy sends this call one-way with a null
                    // reply Parcel. A presence flag of 0 delivers a null Bundle.
                    onResult(data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IapServiceCallback {
            private IBinder remote;

            public Proxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public void onResult(Bundle data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Flag 1 is FLAG_ONEWAY. transact returns without waiting, no reply Parcel is
                    // needed, and exceptions thrown by the client's onResult never reach the
                    // service.
                    remote.transact(TRANSACTION_onResult, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
