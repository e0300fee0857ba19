/*
 * Handles a click on a replay in the detail screen in one of two ways, set by the constructor
 * used. The (DetailFragment, Replay) constructor gives kind 0, which opens a ReplayDetailDialog
 * for the replay. The (Replay, DetailFragment) constructor gives kind 1, which plays the replay's
 * media.
 */
package app.detail;

import android.view.View;

import app.network2.VideoTokenApi;

import kotlin.jvm.internal.Intrinsics;

import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;

import app.core.ViewFactory;

import ui.dialog.ReplayDetailDialog;

public final class ReplayClickListener implements View.OnClickListener {
    public final int kind;
    public final Replay replay;
    public final DetailFragment fragment;

    /**
     * This argument order yields kind 1, playback; swapping the arguments picks the other
     * constructor and the dialog behaviour.
     */
    public ReplayClickListener(Replay replay, DetailFragment detailFragment) {
        this.kind = 1;
        this.replay = replay;
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailFragment detailFragment = this.fragment;
                Replay replay = this.replay;
                Intrinsics.checkNotNullParameter(detailFragment, "");
                // Fails on a null replay before any dialog is built.
                Intrinsics.checkNotNullExpressionValue(replay, "replay");
                new ReplayDetailDialog(detailFragment.requireContext(), replay).show();
                return;
            default:
                DetailFragment detailFragment2 = this.fragment;
                Replay replay3 = this.replay;
                Intrinsics.checkNotNullParameter(detailFragment2, "");
                Media media = replay3.getMedia();
                // A replay without media makes the click do nothing.
                if (media != null) {
                    // contentType 2222 maps to playback mode 2, any other value to 3.
                    ViewFactory.playMedia(detailFragment2.requireActivity(), (VideoTokenApi) detailFragment2.tokenApi.getValue(), media, detailFragment2.contentType == 2222 ? 2 : 3);
                    return;
                }
                return;
        }
    }

    public ReplayClickListener(DetailFragment detailFragment, Replay replay) {
        kind = 0;
        this.fragment = detailFragment;
        this.replay = replay;
    }
}
