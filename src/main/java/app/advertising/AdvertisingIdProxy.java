/*
 * Client-side proxy for a remote advertising-id binder service. Each method builds a request
 * parcel tagged with the same interface descriptor and sends it through transactAndRead with a
 * fixed transaction code. It then decodes one value from the reply and recycles the reply.
 */
package app.advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdInterface {
    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        data.writeInt(1);
        // Uses transaction code 2, with an int argument of 1 written after the token. Any nonzero
        // int in the reply yields true.
        Parcel reply = transactAndRead(data, 2);
        boolean result = 0 != reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Uses code 1 and sends no arguments after the token. The reply carries the identifier as
        // a string, which may be null.
        Parcel reply = transactAndRead(data, 1);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Uses code 6 with no arguments; a nonzero reply int yields true.
        Parcel reply = transactAndRead(data, 6);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }
}
