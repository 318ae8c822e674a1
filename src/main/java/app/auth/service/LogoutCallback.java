/*
 * Defines a binder callback that reports a sign-out outcome between processes, with its receiving
 * Stub and sending Proxy. Stub.onTransact decodes transaction 1 to onSuccess and transaction 2 to
 * onError with an int code. Proxy packs each call into a Parcel and sends it synchronously to the
 * remote binder. Both sides must use the same descriptor and transaction numbers.
 */
package app.auth.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LogoutCallback
        extends IInterface {

    public abstract void onSuccess()
            throws RemoteException;

    public abstract void onError(int errorCode)
            throws RemoteException;

    public static abstract class Stub extends Binder
            implements LogoutCallback {

        /**
         * Interface token checked on every incoming request, and the key for same-process lookup.
         */
        private static final String DESCRIPTOR = "com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLogoutCallback";
        public static final int TRANSACTION_onSuccess = 1;
        public static final int TRANSACTION_onError = 2;

        /**
         * A binder registered in this process under the descriptor is returned directly, any other
         * binder is wrapped in a Proxy, and null gives null.
         */
        public static LogoutCallback asInterface(IBinder ibinder) {
            if (ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof LogoutCallback))
                return (LogoutCallback) iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel1, j);

                // The framework's interface-descriptor query, answered with the descriptor.
                case 1598968902:
                    parcel1.writeString(DESCRIPTOR);
                    return true;

                case 1: // '\001'
                    // Success carries no payload, so after the token check it dispatches and
                    // writes an empty no-exception reply.
                    parcel.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    parcel1.writeNoException();
                    return true;

                case 2: // '\002'
                    parcel.enforceInterface(DESCRIPTOR);
                    int k = parcel.readInt();
                    onError(k);
                    parcel1.writeNoException();
                    return true;
            }
        }

        public static class Proxy
                implements LogoutCallback {

            private IBinder remote;

            public IBinder asBinder() {
                return remote;
            }

            /**
             * Blocks until the receiver replies, then rethrows any exception it reported. Both
             * Parcels go back to the pool in finally.
             */
            public void onSuccess()
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public void onError(int i)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The int is sent unchanged; LoginService passes an enum ordinal here.
                    parcel.writeInt(i);
                    remote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public String getDescriptor() {
                return DESCRIPTOR;
            }
            public Proxy(IBinder ibinder) {
                remote = ibinder;
            }
        }


        /**
         * Attaching under the descriptor lets asInterface return this object directly within the
         * same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
    }

}
