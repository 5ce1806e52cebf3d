// Stand-in for WorkManager's logger tag helper, written from its callers.
package logging;

public final class Logger {
    // Android log tags are at most 23 characters long.
    public static final int MAX_TAG_LENGTH = 23;

    public static String makeTag(String name) {
        String tag = "WM-" + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
