// Stand-in for the Google Mobile Ads SDK's runtime settings, written from its callers.
package adsdk;

public final class AdSettings {
    public final Object lock = new Object();
    // Reports go to the URL in the "ads.report.url" property; without it nothing is sent.
    public EventReporter reporter = new EventReporter("0", System.getProperty("ads.report.url"));
}
