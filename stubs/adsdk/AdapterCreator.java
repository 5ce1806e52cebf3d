// Stand-in for the Google Mobile Ads SDK's mediation adapter creator interface, written from its callers.
package adsdk;

import android.os.IInterface;

public interface AdapterCreator extends IInterface {
}
