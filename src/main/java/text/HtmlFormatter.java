package text;

import androidx.core.text.HtmlCompat;

/**
 * Paragraph and bookmark texts are stored with simple HTML markup.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    public static CharSequence format(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
