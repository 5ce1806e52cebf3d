// Stand-in for the Google Mobile Ads SDK's ad load error, written from its callers.
package adloading;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
