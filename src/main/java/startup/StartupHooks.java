package startup;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Runs before each screen's super.onCreate: vector drawables may then be used from resources.
 */
public final class StartupHooks {

    private StartupHooks() {
    }

    public static void beforeCreate() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
