// Stand-in for the ads-identifier library's parcel helper, whose field the proxy reads to load the class.
package app.advertising;

public final class ParcelDefaults {
    public static int value;
}
