// Stand-in for the Google Mobile Ads SDK's initialization callback interface, written from its callers.
package adsdk;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface InitializationListener extends IInterface {
    void onComplete(List<?> adapterStatuses) throws RemoteException;
}
