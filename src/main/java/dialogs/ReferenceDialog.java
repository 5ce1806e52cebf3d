package dialogs;

/**
 * The library's cover dialog. Arguments: "header" (the book's title), "body" (the book code as
 * text, not shown) and "summary" (shown as the message).
 */
public final class ReferenceDialog extends ReferenceDialogFragment {
}
