/*
 * Generic loader callback whose onAdLoaded method receives an AdLoadError argument.
 */
package ads;

import adloading.AdLoadError;

public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
    void onAdLoaded(AdLoadError adError);
}
