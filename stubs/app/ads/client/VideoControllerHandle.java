// Stand-in for the Google Mobile Ads SDK's video controller interface, written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface VideoControllerHandle extends IInterface {
}
