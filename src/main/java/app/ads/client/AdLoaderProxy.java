/*
 * Client-side binder proxy for the remote ad loader interface: loadAd writes the request
 * parcelable into a fresh request parcel and dispatches it as transaction code 1.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import signin.BinderWrapper;
import adsdk.ParcelHelper;

public final class AdLoaderProxy extends BinderWrapper implements AdLoader {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel request) {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeParcelable(parcel, request);
        dispatch(parcel, 1);
    }
}
