// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError / LoadAdError (the error that
// a failed load or a failed full-screen show reports).
package adrequest;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
