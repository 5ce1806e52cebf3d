// Stand-in for the Google Mobile Ads SDK's runtime singleton, written from its callers.
package runtime;

import adsdk.AdSettings;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdSettings settings = new AdSettings();
}
