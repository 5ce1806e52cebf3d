package app.ui;

/**
 * One paragraph row of a language table: _id, _text (title), _ref (reference), _image_text
 * (imageDescription), _image (photoName) and _bookmark_title (bookmark). Absent columns are null.
 */
public final class ParagraphItem {
    public final String id;
    public final String title;
    public final String reference;
    public final String imageDescription;
    public final String photoName;
    public final String bookmark;

    public ParagraphItem(String id, String title, String reference, String imageDescription, String photoName, String bookmark) {
        this.id = id;
        this.title = title;
        this.reference = reference;
        this.imageDescription = imageDescription;
        this.photoName = photoName;
        this.bookmark = bookmark;
    }
}
