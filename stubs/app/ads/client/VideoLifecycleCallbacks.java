// Stand-in for the Google Mobile Ads SDK's video lifecycle callbacks interface (IVideoLifecycleCallbacks), written from its callers.
package app.ads.client;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
}
