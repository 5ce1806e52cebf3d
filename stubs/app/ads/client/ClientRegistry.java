// Stand-in for the Google Mobile Ads SDK's client singleton registry, written from its callers.
package app.ads.client;

import adsdk.MainThread;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final MainThread mainThread = new MainThread();
}
