/*
 * Routes a click on a list item to a handler, with kind choosing both how the stored Parcelable is
 * cast and what happens. Kind 0 plays a Video's media directly through ViewFactory.playMedia from
 * a DetailFragment. Kinds 1 to 3 forward a FilterCategory, Live or Replay to the matching
 * ItemClickListener callback, and any other kind forwards a Video to onVideoClick. The caller must
 * pair each kind with an item of the matching type, or the cast in onClick throws
 * ClassCastException.
 */
package app.detail;

import android.os.Parcelable;
import android.view.View;

import app.network2.VideoTokenApi;

import kotlin.jvm.internal.Intrinsics;

import fr.teltaria.network.model.FilterCategory;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Video;

import app.listeners.ItemClickListener;

import app.core.ViewFactory;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch taken in onClick.
     */
    public final int kind;
    public final Parcelable item;
    public final ItemClickListener listener;

    public ClickDispatcher(ItemClickListener itemClickListener, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.listener = itemClickListener;
        this.item = parcelable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the listener to be a DetailFragment, since it reads that fragment's
                // token API and contentType rather than calling a listener method.
                DetailFragment detailFragment = (DetailFragment) this.listener;
                Video video = (Video) this.item;
                Intrinsics.checkNotNullParameter(detailFragment, "");
                // A contentType of 2222 passes 2 to playMedia and any other value passes 3;
                // requireActivity throws if the fragment is detached when the click arrives.
                ViewFactory.playMedia(detailFragment.requireActivity(), (VideoTokenApi) detailFragment.tokenApi.getValue(), video.getMedia(), detailFragment.contentType == 2222 ? 2 : 3);
                return;
            case 1:
                ItemClickListener itemClickListener = this.listener;
                FilterCategory filterCategory = (FilterCategory) this.item;
                Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(filterCategory, "$genre");
                itemClickListener.onFilterClick(filterCategory);
                return;
            case 2:
                ItemClickListener itemClickListener2 = this.listener;
                Live live = (Live) this.item;
                Intrinsics.checkNotNullParameter(itemClickListener2, "$clickListener");
                Intrinsics.checkNotNullParameter(live, "");
                itemClickListener2.onLiveClick(live);
                return;
            case 3:
                ItemClickListener itemClickListener3 = this.listener;
                Replay replay = (Replay) this.item;
                Intrinsics.checkNotNullParameter(itemClickListener3, "$clickListener");
                Intrinsics.checkNotNullParameter(replay, "$replay");
                itemClickListener3.onReplayClick(replay);
                return;
            // Every kind outside 0 to 3 lands here and expects a Video.
            default:
                ItemClickListener itemClickListener4 = this.listener;
                Video video2 = (Video) this.item;
                Intrinsics.checkNotNullParameter(itemClickListener4, "$clickListener");
                Intrinsics.checkNotNullParameter(video2, "$video");
                itemClickListener4.onVideoClick(video2);
                return;
        }
    }
}
