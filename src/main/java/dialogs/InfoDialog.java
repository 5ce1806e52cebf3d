package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.audiobook.callbacks.AudioDownloadClickRouter;

/**
 * An information dialog of the audio screens. Arguments: "header" (the title line) and "body"
 * (the text). Its close button dismisses it through AudioDownloadClickRouter (any action but 0).
 */
public final class InfoDialog extends DialogFragment {
    /** The DialogFragment style that every InfoDialog is created with. */
    public static int style = DialogFragment.STYLE_NORMAL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(style, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView header = new TextView(requireContext());
        header.setText(args.getString("header", ""));
        header.setTextSize(18);
        TextView body = new TextView(requireContext());
        body.setText(args.getString("body", ""));
        Button close = new Button(requireContext());
        close.setText(android.R.string.ok);
        close.setOnClickListener(new AudioDownloadClickRouter(1, this));
        root.addView(header);
        root.addView(body);
        root.addView(close);
        return root;
    }
}
