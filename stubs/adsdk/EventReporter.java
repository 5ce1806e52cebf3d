// Stand-in for the Google Mobile Ads SDK's event pinger, written from its callers.
package adsdk;

import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.IntConsumer;

public final class EventReporter {
    public final Set<String> reportedEvents = Collections.synchronizedSet(new HashSet<>());
    public final String sdkVersion;
    public final String endpoint;

    public EventReporter(String sdkVersion, String endpoint) {
        this.sdkVersion = sdkVersion;
        this.endpoint = endpoint;
    }

    // The endpoint with the values as query parameters; its event ("ue") counts as reported.
    public String buildRequest(String endpoint, Map<String, String> values) {
        if (endpoint == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(endpoint).buildUpon();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        reportedEvents.add(values.get("ue"));
        return builder.build().toString();
    }

    // Sends a GET on a background thread; the callback, if any, gets the HTTP status (-1 on failure).
    public void send(String url, IntConsumer callback) {
        if (url == null) {
            return;
        }
        new Thread(() -> {
            int status = -1;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                status = connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                AdLog.warn("Could not send the ad event.", e);
            }
            if (callback != null) {
                callback.accept(status);
            }
        }).start();
    }
}
