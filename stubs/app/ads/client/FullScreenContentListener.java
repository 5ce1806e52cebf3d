// Stand-in for the Google Mobile Ads SDK's full-screen content callback interface, written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface FullScreenContentListener extends IInterface {
}
