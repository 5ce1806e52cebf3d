// Stand-in for the Google Mobile Ads SDK's app event listener interface, written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface AppEventCallback extends IInterface {
}
