package actions;

import android.app.Dialog;
import android.view.View;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import app.ui.SettingsBottomSheet;

/**
 * Kind 1: target is a dialog, which the click dismisses (the bookmark dialog's cancel button).
 * Any other kind: target is the SettingsBottomSheet, whose Remove ads starts the purchase of
 * "adfreeversion" through the reader's billing connector (none is held offline or ad-free).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((Dialog) this.target).dismiss();
                break;
            default:
                ScrollReader reader = (ScrollReader) ((SettingsBottomSheet) this.target).getActivity();
                if (reader.interstitialAdController != null) {
                    reader.interstitialAdController.purchase(reader, "adfreeversion");
                }
                break;
        }
    }
}
