// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (the banner view that the
// layouts hold). Plain stand-in: no network; once a request is loaded it shows a plain
// placeholder box with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adrequest.AdRequest;

public class AdView extends FrameLayout {
    private TextView placeholder;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    // The stand-in neither refreshes nor fetches, so pausing and resuming have nothing to stop
    // or restart.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        if (placeholder != null) {
            removeView(placeholder);
            placeholder = null;
        }
    }
}
