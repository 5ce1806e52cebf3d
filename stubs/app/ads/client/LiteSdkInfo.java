// Stand-in for the Google Mobile Ads SDK's lite SDK info interface (ILiteSdkInfo), written from its callers.
package app.ads.client;

import android.os.IInterface;

import adsdk.AdapterCreator;

public interface LiteSdkInfo extends IInterface {
    SdkVersionParcel getLiteSdkVersion();

    AdapterCreator getAdapterCreator();
}
