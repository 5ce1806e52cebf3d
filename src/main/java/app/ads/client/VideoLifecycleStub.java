/*
 * Binder stub that decodes video lifecycle transactions and forwards them to VideoLifecycleHandler
 * methods by casting this, so a concrete subclass that is not a VideoLifecycleHandler throws on
 * dispatch. Codes 1 to 5 map to start, play, pause, end and mute, and each handled code writes a
 * no-exception reply and returns true.
 */
package app.ads.client;

import android.os.Parcel;

import adsdk.BinderStub;
import adsdk.ParcelHelper;

public abstract class VideoLifecycleStub extends BinderStub implements VideoLifecycleCallbacks {
    public VideoLifecycleStub() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            // Codes outside 1 to 5 return false without writing to the reply.
                            return false;
                        }
                        // Mute arrives as an int, and any non-zero value counts as true.
                        boolean muted = parcel.readInt() != 0;
                        ParcelHelper.enforceNoDataAvail(parcel);
                        ((VideoLifecycleHandler) this).onVideoMute(muted);
                    } else {
                        ((VideoLifecycleHandler) this).onVideoEnd();
                    }
                } else {
                    ((VideoLifecycleHandler) this).onVideoPause();
                }
            } else {
                ((VideoLifecycleHandler) this).onVideoPlay();
            }
        } else {
            ((VideoLifecycleHandler) this).onVideoStart();
        }
        // Written only after the handler returns, so an exception thrown by the handler skips it.
        parcel2.writeNoException();
        return true;
    }
}
