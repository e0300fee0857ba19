/*
 * Handles remote keys on a row's cards for five kinds of item. The variant decides which model and
 * view holder the stored item and holder are cast to: 0 gives Show with CardViewHolder, 1 Live
 * with LiveViewHolder, 2 Replay with ReplayViewHolder, 3 Show with ShowViewHolder, and any other
 * Video with VideoViewHolder. Each branch sends a play-key release to the ItemClickListener and
 * keeps focus on the first and last cards of the row.
 */
package app.focus;

import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Show;
import fr.teltaria.network.model.Video;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ShowKeyHandler implements View.OnKeyListener {
    /**
     * The variant must match the types of item and holder, or the casts in onKey throw
     * ClassCastException.
     */
    public final int variant;
    public final Parcelable item;
    /**
     * itemCount and position are fixed at construction, so the edge tests use the values from when
     * the card was bound.
     */
    public final int itemCount;
    public final int position;
    public final ViewHolder holder;
    public final ItemClickListener clickListener;

    public ShowKeyHandler(Parcelable parcelable, int itemCount, int position, ViewHolder viewHolder, ItemClickListener itemClickListener, int variant) {
        this.variant = variant;
        this.item = parcelable;
        this.itemCount = itemCount;
        this.position = position;
        this.holder = viewHolder;
        this.clickListener = itemClickListener;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int variant = this.variant;
        int position = this.position;
        int itemCount = this.itemCount;
        ItemClickListener itemClickListener = this.clickListener;
        ViewHolder viewHolder = this.holder;
        Parcelable parcelable = this.item;
        // handled starts true, so a handled play key, which skips the edge test, returns true.
        boolean handled = true;
        switch (variant) {
            case 0:
                Show show = (Show) parcelable;
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(show, "$show");
                Intrinsics.checkNotNullParameter(cardViewHolder, "this$0");
                // Play keys act on ACTION_UP only. A key-down of the same key fails both the play
                // test and the edge test, so handled becomes false and the event passes on.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    itemClickListener.onShowPlay(show);
                } else if ((keyEvent.getAction() != KeyEvent.ACTION_DOWN || itemCount != position + 1 || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || position != 0 || keyCode != KeyEvent.KEYCODE_DPAD_LEFT)) {
                    handled = false;
                } else {
                    // Focus is requested again on the same card, and returning true consumes the
                    // key, so the default focus search does not run for it.
                    cardViewHolder.itemView.requestFocus();
                }
                return handled;
            case 1:
                Live live = (Live) parcelable;
                LiveViewHolder liveViewHolder = (LiveViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(live, "$live");
                Intrinsics.checkNotNullParameter(liveViewHolder, "this$0");
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    // The live item's media goes to onMediaClick with the number 1.
                    itemClickListener.onMediaClick(live.getMedia(), 1);
                } else if ((keyEvent.getAction() != KeyEvent.ACTION_DOWN || itemCount != position + 1 || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || position != 0 || keyCode != KeyEvent.KEYCODE_DPAD_LEFT)) {
                    handled = false;
                } else {
                    liveViewHolder.itemView.requestFocus();
                }
                return handled;
            case 2:
                Replay replay = (Replay) parcelable;
                ReplayViewHolder replayViewHolder = (ReplayViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(replay, "$replay");
                Intrinsics.checkNotNullParameter(replayViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
                // Unlike the other branches, a play release counts only when the replay has media.
                // With null media the code reaches the edge test, which needs ACTION_DOWN, so it
                // returns false.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    Media media = replay.getMedia();
                    if (media != null) {
                        // Returning here skips the edge test.
                        itemClickListener.onMediaClick(media, 2);
                        return true;
                    }
                }
                if ((keyEvent.getAction() != KeyEvent.ACTION_DOWN || itemCount != position + 1 || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || position != 0 || keyCode != KeyEvent.KEYCODE_DPAD_LEFT)) {
                    handled = false;
                } else {
                    replayViewHolder.itemView.requestFocus();
                }
                return handled;
            case 3:
                // This branch matches variant 0 but uses ShowViewHolder as the holder.
                Show show2 = (Show) parcelable;
                ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(show2, "$show");
                Intrinsics.checkNotNullParameter(showViewHolder, "this$0");
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    itemClickListener.onShowPlay(show2);
                } else if ((keyEvent.getAction() != KeyEvent.ACTION_DOWN || itemCount != position + 1 || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || position != 0 || keyCode != KeyEvent.KEYCODE_DPAD_LEFT)) {
                    handled = false;
                } else {
                    showViewHolder.itemView.requestFocus();
                }
                return handled;
            default:
                // Variant 4, which VideoViewHolder passes, lands here.
                Video video = (Video) parcelable;
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(video, "$video");
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    // The video's media goes to onMediaClick with the number 3.
                    itemClickListener.onMediaClick(video.getMedia(), 3);
                } else if ((keyEvent.getAction() != KeyEvent.ACTION_DOWN || itemCount != position + 1 || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || position != 0 || keyCode != KeyEvent.KEYCODE_DPAD_LEFT)) {
                    handled = false;
                } else {
                    videoViewHolder.itemView.requestFocus();
                }
                return handled;
        }
    }

    /**
     * This constructor takes the listener first. ShowViewHolder uses this order, while
     * ReplayViewHolder and VideoViewHolder use the first constructor.
     */
    public ShowKeyHandler(ItemClickListener itemClickListener, Parcelable parcelable, int itemCount, int position, ViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.clickListener = itemClickListener;
        this.item = parcelable;
        this.itemCount = itemCount;
        this.position = position;
        this.holder = viewHolder;
    }
}
