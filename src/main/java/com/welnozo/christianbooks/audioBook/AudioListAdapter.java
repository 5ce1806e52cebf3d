/*
 * Binds the same chapter rows as the download adapter, all worked out in onBindViewHolder from the
 * title, the saved language and the file on disk. The icon shows download when the chapter's file
 * is missing or under 100 KB, and play otherwise. The bar weights come from a per-position
 * progress fraction, and the saved day setting sets the colors. Its holder differs by wiring a
 * click listener only on the row layout, and its static itemListener has the PlayItemListener
 * type.
 */
package com.welnozo.christianbooks.audioBook;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.callbacks.MultiActionClickListener;

import com.welnozo.supernaturalbooks.R;

import java.io.File;
import java.util.List;

import playlist.PlaylistItem;

import app.storage.BookStore;

import app.util.BookUtils;
import app.util.PreferenceStore;

public final class AudioListAdapter extends RecyclerView.Adapter {

        /**
         * Kept by reference. A null list reports zero items, so binding never runs in that case.
         */
        public final List<PlaylistItem> items;

        public AudioListAdapter(List<PlaylistItem> items) {
                this.items = items;
                // Ids are the positions themselves, so an item's id is tied to its index in items.
                setHasStableIds(true);
        }

        public static final class AudioListHolder extends RecyclerView.ViewHolder {

                public final FrameLayout audioLayout;
                public final TextView title;
                public final ImageButton downloadButton;
                public final View progressView, antiProgressView;

                public AudioListHolder(View itemView) {
                        super(itemView);
                        title = itemView.findViewById(R.id.audio_title);
                        TextView textViewProgressOne = itemView.findViewById(R.id.textViewProgressOne);
                        downloadButton =  itemView.findViewById(R.id.btn_play_download);
                        RelativeLayout downloadLayout = itemView.findViewById(R.id.download_layout);
                        progressView = itemView.findViewById(R.id.song_progress_view);
                        antiProgressView = itemView.findViewById(R.id.song_anti_progress_view);
                        audioLayout = itemView.findViewById(R.id.audio_layout);
                        // Only the row layout gets a listener, created once per holder and given
                        // the holder itself. The download button gets no click handler from this
                        // holder.
                        audioLayout.setOnClickListener(new MultiActionClickListener(0,this));
                      }
                }

        /**
         * Static, so one value is shared by every instance of this adapter.
         */
        public static PlayItemListener itemListener;
        /**
         * Progress fraction for each row position. Positions never stored bind as 0, which leaves
         * the bar empty.
         */
        public final SparseArray<Float> progressByPosition = new SparseArray<>();
        /**
         * Replaced on each bind by the app storage directory plus "/Supernaturals/".
         */
        public String storagePath = Environment.getExternalStorageDirectory() + "/Supernaturals/";

        @Override
        public final int getItemCount() {
                return items == null ? 0 : items.size();
        }

        @Override
        public final long getItemId(int position) {
                return position;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                 View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item,parent,false);
                 return new AudioListHolder(root);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                AudioListHolder hold = (AudioListHolder) holder;
               String audioName = items.get(position).title;
                hold.title.setText(audioName);
                hold.itemView.setTag(items.get(position));
                Context context = hold.itemView.getContext();
                PreferenceStore.init(context);
                BookStore bookStore = new BookStore(context);
                int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
               // Title "3. Grace" yields "3.", then "3", then 3, and "10. Peace" yields 10. A
               // title shorter than two characters, or one with no digit in its first two, throws
               // here.
               int chapterIndex = Integer.parseInt(audioName.substring(0, 2).replaceAll("[^0-9]+", "")); // remove non numeric
                String fileName = bookStore.getChapterFilename(chapterIndex,languageCode);
                storagePath = BookUtils.getStorageDir(context.getApplicationContext());
                storagePath = storagePath + "/" + "Supernaturals/";
                 File path = new File(storagePath + fileName);
                // The same file is checked twice: first for existence to choose the icon, then for
                // size.
                if ( ! path.exists()) { hold.downloadButton.setImageResource(R.drawable.ic_download); }
                else {  hold.downloadButton.setImageResource(R.drawable.ic_play);
                                File validFile = new File(storagePath + fileName);
                                long fileSizeInBytes = validFile.length();
                                // Sizes are floored to whole KB, so anything from 0 to 102399
                                // bytes counts as under 100 KB. Such a file is deleted and the
                                // icon reverts to download.
                                long fileSizeInKB = fileSizeInBytes / 1024;
                    // remove files below 100 KB
                    if (fileSizeInKB < 100) {
                       validFile.delete();
                       hold.downloadButton.setImageResource(R.drawable.ic_download);
                   }
                }
                // Weights p and 1 - p always sum to 1, so the filled and empty parts together span
                // the bar. For example, 0.6 fills 60 percent.
                float progress = progressByPosition.get(position,0.0F);
                Log.d("AudioListAdapter","applyProgressPercentage() with percentage = "+progress);
                LinearLayout.LayoutParams progressViewParams = (LinearLayout.LayoutParams) hold.progressView.getLayoutParams();
                LinearLayout.LayoutParams antiProgressViewParams = (LinearLayout.LayoutParams) hold.antiProgressView.getLayoutParams();
                progressViewParams.weight = progress;
                hold.progressView.setLayoutParams(progressViewParams);
                antiProgressViewParams.weight = 1.0F - progress;
                hold.antiProgressView.setLayoutParams(antiProgressViewParams);
                int day = PreferenceStore.getInstance()
                                .getInt("day",0);
                // Values 0 and 1 alternate the background by position parity and set the title
                // color. Any other day value changes nothing, so a reused row keeps its earlier
                // colors.
                switch(day) {
                        case 0:
                                if ( position % 2 == 1 ) {
                                        hold.audioLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                                 } else {
                                        hold.audioLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                                        }
                                        hold.title.setTextColor(Color.parseColor("#424242"));
                                break;
                        case 1:
                              if ( position % 2 == 1 ) {
                                        hold.audioLayout.setBackgroundColor(Color.parseColor("#80181818"));
                                } else {
                                        hold.audioLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                                }
                                hold.title.setTextColor(Color.parseColor("#ffffff"));
                                 break;
                        default: break;
                }
        }
        public interface PlayItemListener { }
}
