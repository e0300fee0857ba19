/*
 * Starts playback of a stored Media from the detail fragment when a remote sends play or
 * play/pause. Only the key-up of those two keys is consumed. Both kinds run the same check and
 * call, and return false for other keys or actions so the view's default key handling still runs.
 */
package app.detail;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import fr.teltaria.network.model.Media;

public final class MediaKeyListener implements View.OnKeyListener {
    public final int kind;
    public final DetailFragment fragment;
    public final Media media;

    public MediaKeyListener(DetailFragment fragment, Media media, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(media, "$media");
                // Key-down is ignored so a press triggers playback once, on release. For example,
                // ACTION_DOWN of KEYCODE_MEDIA_PLAY returns false, and the matching ACTION_UP
                // plays the media.
                if (event.getAction() != KeyEvent.ACTION_UP || (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    handled = false;
                } else {
                    DetailFragment detailFragment = fragment;
                    Media media2 = media;
                    int contentType = detailFragment.contentType;
                    // contentType 2222 passes 2 and anything else passes 3, the same mapping
                    // ClickDispatcher uses.
                    detailFragment.onMediaClick(media2, contentType == 2222 ? 2 : 3);
                    handled = true;
                }
                return handled;
            default:
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(media, "$media");
                if (event.getAction() != KeyEvent.ACTION_UP || (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    handled = false;
                } else {
                    DetailFragment detailFragment2 = fragment;
                    Media media3 = media;
                    int contentType2 = detailFragment2.contentType;
                    detailFragment2.onMediaClick(media3, contentType2 == 2222 ? 2 : 3);
                    handled = true;
                }
                return handled;
        }
    }
}
