package app.ui;

/**
 * Mutable holder for an id string and a text string.
 */
public final class StringPair {
    public String id;
    public String text;

    public StringPair(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
