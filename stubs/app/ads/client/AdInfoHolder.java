// Stand-in for the Google Mobile Ads SDK's ad info interface, written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface AdInfoHolder extends IInterface {
}
