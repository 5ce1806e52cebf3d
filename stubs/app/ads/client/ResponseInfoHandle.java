// Stand-in for the Google Mobile Ads SDK's response info interface, written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface ResponseInfoHandle extends IInterface {
}
