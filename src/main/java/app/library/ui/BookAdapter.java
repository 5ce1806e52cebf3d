/*
 * Binds a list of BookItem to RecyclerView rows. Each bind opens a BookStore, reads the book's
 * text and audio status from BooksTable, labels the read and listen buttons with localized strings
 * and colours alternate rows by the "day" preference. The read, listen and cover controls each get
 * a listener that passes the tap and the book to clickHandler.
 */
package app.library.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welnozo.supernaturalbooks.R;

import java.util.List;

import app.storage.BookStore;
import app.util.BookUtils;
import app.util.PreferenceStore;

public final class BookAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, so getItemCount and onBindViewHolder see later changes made
     * to it.
     */
    public final List<BookItem> books;
    /**
     * Null until the owner sets it. Each row's click listeners dereference it when tapped, so it
     * must be set first.
     */
    public BookActionListener clickHandler;
    public Context context;

    public BookAdapter(Context context, List<BookItem> books) {
        this.books = books;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return books.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_adapter, parent, false);
        return new BookViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookViewHolder holder = (BookViewHolder) viewHolder;
        BookItem book = books.get(position);

        // The book's name goes into the title view and its title into the number view.
        holder.title.setText(book.name);
        holder.bookNumber.setText(String.valueOf(book.title));
        // 8 is View.GONE. The listen button stays hidden unless the language check below shows it.
        holder.listenButton.setVisibility(8);

        // Query the book database
        BookStore bookStore = new BookStore(this.context);
        // A new BookStore is opened on every bind and closed after the last query.
        int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);

        String readQuery = "select * from BooksTable where book_code = ?";
        Cursor c_readStatus = bookStore.database.rawQuery(readQuery, new String[]{String.valueOf(book.code)});

        int readStatus;
        // With several matching rows the last row's status wins: statuses 1 then 0 give 0. No rows
        // gives 1, and any nonzero status becomes 1.
        if (c_readStatus.getCount() != 0) {
            int downloadStatus;

            // The last row's status decides
            if (c_readStatus.moveToFirst()) {
                do {
                    downloadStatus = (c_readStatus.getInt(c_readStatus.getColumnIndexOrThrow("status")));
                } while (c_readStatus.moveToNext());
            } else {
                downloadStatus = 1;
            }
            readStatus = downloadStatus == 0 ? 0 : 1;
        } else
            readStatus = 1;
        c_readStatus.close();

        // Repeats the lookup for audio, reading the status_a column with the same last-row and
        // missing-row rules.
        String audioQuery = "select * from BooksTable where book_code = ?";
        Cursor c_audioStatus = bookStore.database.rawQuery(audioQuery, new String[]{String.valueOf(book.code)});

        int audioStatus;
        if (c_audioStatus.getCount() != 0) {
            int audioDownloadStatus;

            if (c_audioStatus.moveToFirst()) {
                do {
                    audioDownloadStatus = (c_audioStatus.getInt(c_audioStatus.getColumnIndexOrThrow("status_a")));
                } while (c_audioStatus.moveToNext());
            } else {
                audioDownloadStatus = 1;
            }

            audioStatus = audioDownloadStatus == 0 ? 0 : 1;
        } else
            audioStatus = 1;
        c_audioStatus.close();

        // Only language codes 1000, 4000 and 6000 show the listen button; for any other code it
        // stays gone.
        if (languageCode == 1000 || languageCode == 4000 || languageCode == 6000)
            holder.listenButton.setVisibility(View.VISIBLE);

        holder.actionLayout.setVisibility(View.VISIBLE);
        holder.readButton.setOnClickListener(new ReadClickListener(this, book, position));
        holder.listenButton.setOnClickListener(new ListenClickListener(this, book, position));
        holder.coverImage.setOnClickListener(new ImageClickListener(this, book, position));
        holder.coverImage.setImageResource(book.imageResId);

        String query = "select * from BooksTable where id = 1";
        Cursor cursor = bookStore.database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                int index = cursor.getColumnIndexOrThrow("price");
                String bookPrice = cursor.getString(index);
            } while (cursor.moveToNext());
        }

        cursor.close();
        bookStore.close();

        BookUtils.getLocalizedText(2, languageCode, context);

        // Text id 3 labels the read button and id 26 the listen button, whichever status was
        // found.
        if (readStatus != 0) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            String readText = BookUtils.getLocalizedText(3, languageCode, context);
            holder.readButton.setText(readText);
        }

        if (audioStatus != 0) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            String listenText = BookUtils.getLocalizedText(26, languageCode, context);
            holder.listenButton.setText(listenText);
        }

        if (readStatus == 0) {
            String readLabel = BookUtils.getLocalizedText(3, languageCode, context);
            holder.readButton.setText(readLabel);
        }

        if (audioStatus == 0) {
            String listenLabel = BookUtils.getLocalizedText(26, languageCode, context);
            holder.listenButton.setText(listenLabel);
        }

        // Theme 0 gives #f5f5f5 on odd rows and white on even rows. Theme 1 gives translucent dark
        // odd rows, transparent even rows, and white (-1) title and read text. Any other value
        // leaves a recycled row's previous colours in place.
        int theme = PreferenceStore.getInstance().getInt("day", 0);
        if (theme != 0) {
            if (theme == 1) {
                if (position % 2 == 1) {
                    holder.container.setBackgroundColor(Color.parseColor("#80181818"));
                } else {
                    holder.container.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }

                holder.title.setTextColor(-1);
                holder.readButton.setTextColor(-1);
            }
        } else if (position % 2 == 1) {
            holder.container.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Looks up the row's views once per inflated row view, so binds reuse them without further
     * findViewById calls.
     */
    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView bookNumber;
        public final MaterialButton readButton;
        public final MaterialButton listenButton;
        public final ImageView coverImage;
        public final RelativeLayout actionLayout;
        public final RelativeLayout container;

        public BookViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txtBookTitle);
            bookNumber = itemView.findViewById(R.id.tvBookNumber);
            container = itemView.findViewById(R.id.rlMainUi);
            coverImage = itemView.findViewById(R.id.ivBookImage);
            readButton = itemView.findViewById(R.id.btnRead);
            listenButton = itemView.findViewById(R.id.btnListen);
            actionLayout = itemView.findViewById(R.id.rlReadPlay);
        }
    }
}
