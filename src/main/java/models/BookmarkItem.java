package models;

/**
 * One bookmarked paragraph row as BookMarks reads it: the columns _id, _text, _chapter, _image,
 * _ref, _book, _bookmark_title, _bookmark_timestamp and _image_text, in that order. The list shows
 * only the id, text, chapter, name (title) and date, so the other four are not kept.
 */
public final class BookmarkItem {
    public final String id;
    public final String text;
    public final String chapter;
    public final String name;
    public final String date;

    public BookmarkItem(String id, String text, String chapter, String image, String reference, String book, String name, String date, String imageText) {
        this.id = id;
        this.text = text;
        this.chapter = chapter;
        this.name = name;
        this.date = date;
    }
}
