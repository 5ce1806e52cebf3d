/*
 * Listener, usable over binder, that receives ad response events and a session end.
 */
package app.ads.client;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onEvent(AdResponseInfo info);

    void onSessionEnd();
}
