// Stand-in for the Google Mobile Ads SDK's ad info parcel, written from its callers (AdInfoCreator builds it).
package app.ads.client;

public final class AdInfo {
    public final int kind;
    public final int status;
    public final long timeMillis;
    public final String label;

    public AdInfo(int kind, int status, long timeMillis, String label) {
        this.kind = kind;
        this.status = status;
        this.timeMillis = timeMillis;
        this.label = label;
    }
}
