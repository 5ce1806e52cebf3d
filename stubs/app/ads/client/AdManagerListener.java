// Stand-in for the Google Mobile Ads SDK's ad listener interface of the ad manager, written from its callers.
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdManagerListener extends IInterface {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
