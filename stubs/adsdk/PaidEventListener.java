// Stand-in for the Google Mobile Ads SDK's paid event listener interface, written from its callers.
package adsdk;

import android.os.IInterface;

public interface PaidEventListener extends IInterface {
}
