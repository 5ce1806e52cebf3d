// Stand-in for the ads-identifier service interface (IAdvertisingIdService), written from its callers.
package app.advertising;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    boolean isAdTrackingEnabled() throws RemoteException;
}
