// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the ad request and its
// builder). Plain stand-in: a request carries no targeting and nothing is sent over the network.
package adrequest;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
