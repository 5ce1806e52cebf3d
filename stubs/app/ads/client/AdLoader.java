// Stand-in for the Google Mobile Ads SDK's ad loader interface (IAdLoader), written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    void loadAd(AdRequestParcel request);
}
