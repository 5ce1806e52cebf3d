/*
 * Runs each of the app's launcher entries under Robolectric with native graphics and records what
 * it shows. start queries the entries and follows at most one forwarded activity per entry. launch
 * clears the dialog record and then builds the activity through its full setup. show draws the
 * decor view and the latest showing dialog into one bitmap, prints the visible texts through the
 * recursive print and writes the PNG.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start example: does the host's part as Android would. It starts each launcher entry
 * that the package manager resolves for the app, follows the activity that an entry starts, prints
 * the texts on screen and saves a screenshot: target/start.png for the first entry,
 * target/start-NAME.png for the others. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package limits the query to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        for (ResolveInfo entry : entries) {
            // Copies the launcher intent and pins it to this entry's component, so launch can load
            // the class by name.
            Intent next = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            System.out.println("Launcher entry: " + entry.loadLabel(app.getPackageManager()));
            Activity screen = launch(next);
            // Only one hop is followed: if the launched activity started another, that one is
            // shown instead, but an activity it starts in turn is not.
            Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                screen = launch(started);
            }
            // Entries after the first are named by the final screen's class, so two entries that
            // end on the same class write the same file.
            show(screen, entry == entries.get(0) ? "target/start.png" : "target/start-" + screen.getClass().getSimpleName() + ".png");
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Clearing the recorded dialogs makes getLatestDialog in show see only dialogs opened by
        // this launch.
        ShadowDialog.reset();
        // Needs an explicit component; an intent without one gives null from getComponent and
        // throws here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void show(Activity screen, String png) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a view of zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            print(dialogRoot);
            // Centres the dialog on the screen. For example, a 1080x1920 root and a 900x600 dialog
            // shift the canvas by (90, 660).
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }

    /**
     * Depth-first walk that prints only shown TextViews with non-empty text; button labels print
     * as well, since buttons are TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
