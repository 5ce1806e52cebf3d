// Stand-in for Google Mobile Ads' initialization listener (OnInitializationCompleteListener): the
// callback that MobileAds.initialize calls once the ads SDK is ready.
package adsetup;

public interface ReadyCallback {

    void onReady();
}
