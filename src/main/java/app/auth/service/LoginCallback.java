/*
 * Defines a two-method callback that carries a login result between processes over binder, with
 * both sides of the marshalling. Stub is the receiving side: a Binder whose onTransact unpacks
 * incoming requests and dispatches them to onLogin or onError, which a subclass implements. Proxy
 * is the sending side: it wraps a remote IBinder and packs each call into a Parcel sent with
 * transact. Both sides must agree on the descriptor, the transaction numbers and the field order
 * in each Parcel, or calls are rejected or decoded wrongly.
 */
package app.auth.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthServiceUserProfile;

public interface LoginCallback
        extends IInterface {

    /**
     * Over binder the profile is an in/out argument: the receiver may change it, and the changes
     * are copied back into the caller's object.
     */
    public abstract void onLogin(AdobeAuthServiceUserProfile userprofile)
            throws RemoteException;

    public abstract void onError(int errorCode) throws RemoteException;

    public static abstract class Stub extends Binder
            implements LoginCallback {

        /**
         * Interface token written first in every request and checked on arrival. It is also the
         * key attached in the constructor for same-process lookup.
         */
        private static final String DESCRIPTOR = "com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback";
        /**
         * onTransact and Proxy use the literals 1 and 2, so they must stay in step with these
         * constants.
         */
        public static final int TRANSACTION_onLogin = 1;
        public static final int TRANSACTION_onError = 2;

        /**
         * Returns null for a null binder. If the binder was registered in this process under the
         * descriptor, the object itself is returned and calls are direct Java calls. Any other
         * binder gets a Proxy that parcels every call.
         */
        public static LoginCallback asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface("com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback");
            if (iinterface != null && iinterface instanceof LoginCallback) {
                return (LoginCallback) iinterface;
            } else {
                return new app.auth.service.LoginCallback.Stub.Proxy(ibinder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel1, j);

                // The framework's interface-descriptor query code; the reply tells the caller
                // which interface this binder implements.
                case 1598968902:
                    parcel1.writeString("com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback");
                    return true;

                case 1: // '\001'
                    // Rejects a request whose interface token differs, before any payload is read.
                    parcel.enforceInterface("com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback");
                    AdobeAuthServiceUserProfile adobeauthserviceuserprofile;
                    // The sender writes an int marker before the profile: nonzero means a
                    // parcelled profile follows, 0 means null.
                    if (parcel.readInt() != 0) {
                        adobeauthserviceuserprofile = AdobeAuthServiceUserProfile.CREATOR.createFromParcel(parcel);
                    } else {
                        adobeauthserviceuserprofile = null;
                    }
                    onLogin(adobeauthserviceuserprofile);
                    // Reply layout is the no-exception header, then the same marker and the
                    // possibly changed profile. The flag 1 marks it as a return value, and
                    // Proxy.onLogin reads the fields in this order.
                    parcel1.writeNoException();
                    if (adobeauthserviceuserprofile != null) {
                        parcel1.writeInt(1);
                        adobeauthserviceuserprofile.writeToParcel(parcel1, 1);
                    } else {
                        parcel1.writeInt(0);
                    }
                    return true;

                case 2: // '\002'
                    parcel.enforceInterface("com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback");
                    int k = parcel.readInt();
                    onError(k);
                    parcel1.writeNoException();
                    return true;
            }
        }

        /**
         * Holds only the remote binder. Each method is a synchronous transact (flags 0) that
         * blocks until the other side replies.
         */
        public static class Proxy
                implements LoginCallback {

            private IBinder remote;

            public IBinder asBinder() {
                return remote;
            }

            public void onLogin(AdobeAuthServiceUserProfile userprofile)
                    throws RemoteException {
                // Both Parcels come from the framework pool and are returned in finally, even if
                // transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback");
                    if (userprofile != null) {
                        parcel.writeInt(1);
                        userprofile.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    remote.transact(1, parcel, parcel1, 0);
                    // Rethrows on this side any exception the receiver reported in the reply
                    // header.
                    parcel1.readException();
                    // A nonzero marker means the receiver sent the profile back, and its fields
                    // are read into the caller's own object.
                    if (parcel1.readInt() != 0) {
                        userprofile.readFromParcel(parcel1);
                    }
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
                    parcel.writeInterfaceToken("com.adobe.creativesdk.foundation.adobeinternal.auth.service.IAdobeAuthLoginCallback");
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
         * Registering under the descriptor lets asInterface in this process find this object and
         * skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
    }

}
