// Stand-in for the Google Mobile Ads SDK's ad metadata listener interface, written from its callers.
package adsdk;

import android.os.IInterface;

public interface AdMetadataListener extends IInterface {
}
