package app.library.ui;

/**
 * One library row: the heading (name), the book's title, its code (1-6), the cover drawable and
 * the summary shown by the cover dialog.
 */
public final class BookItem {
    public final String name;
    public final String title;
    public final int code;
    public final int imageResId;
    public final String summary;

    public BookItem(String name, String title, int code, int imageResId, String summary) {
        this.name = name;
        this.title = title;
        this.code = code;
        this.imageResId = imageResId;
        this.summary = summary;
    }
}
