/*
 * Server-side binder stub for the lite SDK info interface. asInterface returns the local
 * implementation when the binder belongs to this process and otherwise wraps it in a proxy.
 * dispatchTransaction maps code 1 to getLiteSdkVersion and code 2 to getAdapterCreator, writing
 * the result after a no-exception marker.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import adsdk.AdapterCreator;
import adsdk.BinderStub;
import adsdk.ParcelHelper;

public abstract class LiteSdkInfoStub extends BinderStub implements LiteSdkInfo {
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public static LiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder yields null instead of a proxy.
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        return queryLocalInterface instanceof LiteSdkInfo ? (LiteSdkInfo) queryLocalInterface : new LiteSdkInfoProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                // Any code other than 1 or 2 is reported as unhandled by returning false.
                return false;
            }
            AdapterCreator adapterCreator = getAdapterCreator();
            // The marker goes before the result, following the AIDL reply layout in which the
            // caller reads the exception header first.
            reply.writeNoException();
            ParcelHelper.writeBinder(reply, adapterCreator);
        } else {
            SdkVersionParcel liteSdkVersion = getLiteSdkVersion();
            reply.writeNoException();
            ParcelHelper.writeReturnValue(reply, liteSdkVersion);
        }
        return true;
    }
}
