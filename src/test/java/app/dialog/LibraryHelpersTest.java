/*
 * Checks three dialog helpers: ResponseCodeNames.codeToName, MaterialAlertDialogBuilder's
 * backgroundInsets, and OutsideTouchListener. The insets helper builds a themed context whose
 * Resources uses the given locale's layout direction and reports 7 px for the start inset only.
 * That lets the right-to-left test tell whether start and end trade places. The touch test puts a
 * Dialog subclass that records the action it receives behind the listener.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;

import billing.ResponseCodeNames;
import com.welnozo.supernaturalbooks.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Response code names, the Material dialog builder's insets and its outside-touch listener. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void responseCodesHaveNames() {
        assertEquals("USER_CANCELED", ResponseCodeNames.codeToName(10));
        // A code with no name comes back as the string "null", not a Java null.
        assertEquals("null", ResponseCodeNames.codeToName(42));
    }

    /** The builder's insets, with a start inset of 7 px unlike the end one. */
    private static Rect insets(Locale locale) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // A copy, so changing the direction leaves the application's own configuration as it was.
        Configuration config = new Configuration(base.getConfiguration());
        // A right-to-left locale such as Arabic gives a right-to-left layout direction.
        config.setLayoutDirection(locale);
        Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), config) {
            @Override
            public int getDimensionPixelSize(int id) {
                // 7 is the only value replaced; every other dimension comes from the real
                // resources.
                return id == R.dimen.mtrl_alert_dialog_background_inset_start ? 7 : super.getDimensionPixelSize(id);
            }
        };
        // The builder reads dimensions through this context, so overriding getResources is what
        // routes it to res.
        Context themed = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light) {
            @Override
            public Resources getResources() { return res; }
        };
        return new MaterialAlertDialogBuilder(themed, R.style.Theme_AppCompat_Light_Dialog_Alert).backgroundInsets;
    }

    @Test
    public void dialogBuilderSwapsStartAndEndInRightToLeft() {
        Rect ltr = insets(Locale.ENGLISH), rtl = insets(new Locale("ar"));
        assertEquals(7, ltr.left);
        assertNotEquals(7, ltr.right);
        // If left-to-right gives (7, t, e, b), right-to-left must give (e, t, 7, b): start and end
        // swap, top and bottom stay.
        assertEquals(new Rect(ltr.right, ltr.top, ltr.left, ltr.bottom), rtl);
    }

    @Test
    public void dialogBuilderReadsEachInsetFromItsOwnAttribute() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        Resources res = themed.getResources();
        Rect expected = new Rect(res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start),
                res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top),
                res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end),
                res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // With theme id 0 the builder keeps the context's theme, and each side must equal its own
        // dimension.
        assertEquals(expected, new MaterialAlertDialogBuilder(themed, 0).backgroundInsets);
    }

    @Test
    public void touchOutsideTheContentBecomesAnOutsideEvent() {
        // An array, so the anonymous Dialog can write to it.
        int[] action = {-1};
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                action[0] = event.getAction();
                return true;
            }
        };
        // The rectangle holds insets of 10 and 20 around the content area.
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(10, 20, 10, 20));
        // The test expects the point (500, 500) to fall outside the content bounds.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 500, 0);
        assertTrue(listener.onTouch(dialog.getWindow().getDecorView(), up));
        // The listener consumed the touch and passed the dialog an event whose action is
        // ACTION_OUTSIDE.
        assertEquals(MotionEvent.ACTION_OUTSIDE, action[0]);
    }
}
