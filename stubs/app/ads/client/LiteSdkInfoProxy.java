// Stand-in for the Google Mobile Ads SDK's lite SDK info proxy, written from LiteSdkInfoStub (codes 1 and 2).
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import adsdk.AdapterCreator;
import signin.BinderWrapper;
import signin.ParcelHelper;

public final class LiteSdkInfoProxy extends BinderWrapper implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public SdkVersionParcel getLiteSdkVersion() {
        Parcel reply = call(1);
        SdkVersionParcel version = ParcelHelper.readTyped(reply, SdkVersionParcel.CREATOR);
        reply.recycle();
        return version;
    }

    @Override
    public AdapterCreator getAdapterCreator() {
        Parcel reply = call(2);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }

    /**
     * A failed transaction is rethrown unchecked here, unlike the SDK's ILiteSdkInfo proxy, whose
     * methods declare and throw RemoteException.
     */
    private Parcel call(int code) {
        try {
            return transact(obtainRequest(), code);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
