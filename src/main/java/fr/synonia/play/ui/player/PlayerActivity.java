package fr.synonia.play.ui.player;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.d2_2;
import b2.j0_2;
import b2.l0_2;
import b2.l1_2;
import b2.o2_2;
import b2.q0_2;
import b2.v0_2;
import b2.y0_2;
import b2.y1_2;

import b4.u;

import b6.b_2;

import c4.e0_2;
import c4.i0_2;
import c4.n_2;

import com.google.android.exoplayer2.ui.PlayerView;

import e3.d1_2;
import e3.s_2;

import e8.i_2;

import coroutine.job.x_2;

import fr.synonia.nrj12.R;

import fr.teltaria.network.model.Media;

import h.o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import l7.f_2;

import app.detail.KoinLazyProvider;

import p3.c_2;

import app.collections.o0_2;
import app.collections.o1;

import app.player.ControlsVisibilityUpdater;
import app.player.PlaybackStateListener;
import app.player.PlayerActionCallback;
import app.player.PlayerKeyListener;
import app.player.PlayerManager;
import app.player.VideoPlayer;

import app.tracking.AudienceTracker;

import y3.d_2;

public final class PlayerActivity extends o_2 {

    public final l7.e_2 injectedService = x_2.I(f_2.SYNCHRONIZED, new KoinLazyProvider(this, 3));
    public k.g_2 binding;
    public Media media;
    /**
     * Default 2 matches the intent default read in onCreate. In startPlayback, type 2 appends
     * "?token=", type 1 appends "?hdnts=", and any other value uses the URL as is.
     */
    public int videoType = 2;
    public String token = "";
    public PlayerManager videoPlayerManager;
    public AudienceTracker playbackTracker;

    /**
     * These are created once per activity, so the contains checks in startPlayback find the same
     * objects and never register them twice.
     */
    public final ControlsVisibilityUpdater exoPlayerListener = new ControlsVisibilityUpdater(0, this);
    public final PlaybackStateListener playerEventListener = new PlaybackStateListener(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        // id always holds the view looked up last, so the exception below names the first one that
        // is missing.
        int id = R.id.errorTextView;
        TextView errorTextView = (TextView) v7.a_2.C(view, R.id.errorTextView);
        if (errorTextView != null) {
            id = R.id.exoPlayerView;
            PlayerView exoPlayerView = (PlayerView) v7.a_2.C(view, R.id.exoPlayerView);
            if (exoPlayerView != null) {
                id = R.id.playerError;
                ImageView playerError = (ImageView) v7.a_2.C(view, R.id.playerError);
                if (playerError != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new k.g_2(root, errorTextView, exoPlayerView, playerError);
                    setContentView(root);
                    PlayerManager previousInstance = PlayerManager.instance;
                    // Each activity installs a new global PlayerManager. onDestroy tears down
                    // whatever PlayerManager.instance holds at that time.
                    PlayerManager.instance = new PlayerManager(this);
                    // This flag is cleared again in onDestroy once the player is released.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    videoPlayerManager = PlayerManager.instance;

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

                    media = getIntent().getParcelableExtra("EXTRA_MEDIA");
                    videoType = getIntent().getIntExtra("EXTRA_VIDEO_TYPE", 2);
                    getIntent().getLongExtra("EXTRA_POSITION", 0L);
                    String token = getIntent().getStringExtra("EXTRA_TOKEN");
                    // A missing token becomes "", so the null checks in startPlayback never skip
                    // the suffix. With an empty token, "a.m3u8" becomes "a.m3u8?token=" for type
                    // 2.
                    this.token = token != null ? token : "";
                    playbackTracker = new AudienceTracker(this);
                    startPlayback(false);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {

        // Stop audience tracking
        AudienceTracker tracker = playbackTracker;
        if (tracker != null) {
            i5.a_2 stopState = i5.a_2.STOP;
            // STOP is forwarded only once; a tracker already in STOP sends nothing again.
            if (tracker.playbackState != stopState) {
                tracker.playbackState = stopState;
                y5.a_2 streamingTag = tracker.streamingTag;
                if (streamingTag != null)
                    ((b_2) streamingTag).a(stopState);
            }
        }

        VideoPlayer currentPlayer = videoPlayerManager.videoPlayer;
        if (currentPlayer != null) {
            currentPlayer.player.L(false);
        }

        PlayerManager instance = PlayerManager.instance;
        // The scheduled update task is removed first, so it cannot run against a released player.
        instance.handler.removeCallbacks(instance.updateTask);

        VideoPlayer videoPlayer = instance.videoPlayer;
        ControlsVisibilityUpdater uiListener = instance.uiListener;
        ArrayList positionListeners = videoPlayer.positionListeners;
        // Both listeners are detached before release, so no callback reaches this activity during
        // teardown.
        if (positionListeners.contains(uiListener)) {
            positionListeners.remove(uiListener);
        }

        videoPlayer = instance.videoPlayer;
        PlaybackStateListener stateListener = instance.stateListener;
        ArrayList stateListeners = videoPlayer.stateListeners;
        if (stateListeners.contains(stateListener)) {
            stateListeners.remove(stateListener);
        }

        // Release the underlying ExoPlayer
        j0_2 exoPlayer = instance.videoPlayer.player;
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [ExoPlayerLib/2.19.1] [").append(i0_2.e).append("] [");
        HashSet registeredModuleSet = q0_2.a;
        String registeredModules;
        synchronized (q0_2.class) {
            registeredModules = q0_2.b;
        }
        n_2.f("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
        exoPlayer.S();
        // Below API 21 an extra AudioTrack is held to keep the audio session id. It is released
        // and cleared here so it does not outlive the player.
        if (i0_2.a < 21) {
            AudioTrack keepSessionIdAudioTrack = exoPlayer.O;
            if (keepSessionIdAudioTrack != null) {
                keepSessionIdAudioTrack.release();
                exoPlayer.O = null;
            }
        }
        exoPlayer.z.e(false);
        exoPlayer.B.d(false);
        exoPlayer.C.d(false);
        b2.e_2 audioFocusManager = exoPlayer.A;
        audioFocusManager.c = null;
        audioFocusManager.a();
        if (!exoPlayer.k.y()) {
            exoPlayer.l.l(10, new n0.h_2(4));
        }
        exoPlayer.l.k();
        exoPlayer.i.a.removeCallbacksAndMessages(null);
        b4.e_2 bandwidthMeter = exoPlayer.t;
        c2.a_2 analyticsCollector = exoPlayer.r;
        ((u) bandwidthMeter).b.G(analyticsCollector);
        d2_2 playbackInfo = exoPlayer.f0;
        if (playbackInfo.o) {
            exoPlayer.f0 = playbackInfo.a();
        }
        d2_2 idlePlaybackInfo = exoPlayer.f0.f(1);
        exoPlayer.f0 = idlePlaybackInfo;
        d2_2 resetPlaybackInfo = idlePlaybackInfo.b(idlePlaybackInfo.b);
        exoPlayer.f0 = resetPlaybackInfo;
        resetPlaybackInfo.p = resetPlaybackInfo.r;
        exoPlayer.f0.q = 0L;
        c2.x_2 defaultAnalyticsCollector = (c2.x_2) exoPlayer.r;
        e0_2 collectorHandler = defaultAnalyticsCollector.x;
        d_2.v(collectorHandler);
        collectorHandler.c(new c.b_2(8, defaultAnalyticsCollector));
        exoPlayer.h.a();
        exoPlayer.J();
        Surface ownedSurface = exoPlayer.Q;
        // The surface is nulled after release, so it is never released twice.
        if (ownedSurface != null) {
            ownedSurface.release();
            exoPlayer.Q = null;
        }
        exoPlayer.a0 = c_2.s;

        // This matches the flag added in onCreate. super.onDestroy runs last, after all teardown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Mirrors onResume, which passes true to the same call.
        VideoPlayer videoPlayer = videoPlayerManager.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.player.L(false);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        VideoPlayer videoPlayer = videoPlayerManager.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.player.L(true);
        }
        super.onResume();
    }

    public final View findBindingView(int resId) {
        return ((ConstraintLayout) binding.q).findViewById(resId);
    }

    /**
     * Does nothing without media, or while the activity is being recreated for a configuration
     * change unless restart is true.
     */
    public final void startPlayback(boolean restart) {
        Media currentMedia = media;
        if (currentMedia != null && (!isChangingConfigurations() || restart)) {
            AudienceTracker tracker = playbackTracker;
            if (tracker != null) {
                PlayerActionCallback playerActionCallbackListener = new PlayerActionCallback(this, 0);
                // The tag is rebuilt only when the media URL changes. Replaying the same URL keeps
                // the current tag and its state.
                if (!v7.a_2.c(tracker.currentUrl, currentMedia.getMediaUrl())) {
                    // Clearing the state lets the next STOP in onDestroy be forwarded to the new
                    // tag.
                    tracker.playbackState = null;
                    y5.a_2 newTag;
                    // A "live" streaming type gets the live tag; every other value falls through
                    // to the VOD tag.
                    if (i_2.U0(currentMedia.getStreamingType(), "live", true)) {
                        tracker.currentUrl = currentMedia.getMediaUrl();
                        c5.a_2 tagProvider = tracker.tagProvider;
                        q5.e_2 tagConfiguration = tagProvider.a;
                        a6.a_2 liveBuilder = new a6.a_2(tagConfiguration);
                        liveBuilder.c = "SERIAL_PLACEHOLDER";
                        liveBuilder.d = 3;
                        String streamName = currentMedia.getMediaName();
                        liveBuilder.e = streamName;
                        Map liveParams = liveBuilder.h;
                        liveParams.put(k5.b_2.MEDIA_PROVIDER, "app_sampletv_android");
                        String genre = currentMedia.getMediaGenre();
                        // A null genre is sent as "". Diff mode and channel are put unchanged,
                        // even when null.
                        liveParams.put(k5.b_2.STREAM_CATEGORY, genre != null ? genre : "");
                        String contentId = String.valueOf(currentMedia.getMediaContentId());
                        liveParams.put(k5.b_2.MEDIA_CONTENT_ID, contentId);
                        String diffMode = currentMedia.getMediaDiffMode();
                        liveParams.put(k5.b_2.MEDIA_DIFF_MODE, diffMode);
                        String channel = currentMedia.getMediaChannel();
                        liveParams.put(k5.b_2.MEDIA_CHANNEL, channel);
                        newTag = new b6.a_2(liveBuilder);
                    } else {
                        tracker.currentUrl = currentMedia.getMediaUrl();
                        c5.a_2 tagProvider = tracker.tagProvider;
                        q5.e_2 tagConfiguration = tagProvider.a;
                        a6.b_2 vodBuilder = new a6.b_2(tagConfiguration);
                        // Only the VOD tag gets the action callback and the media length.
                        vodBuilder.i = playerActionCallbackListener;
                        vodBuilder.c = "SERIAL_PLACEHOLDER";
                        vodBuilder.d = 2;
                        String streamName = currentMedia.getMediaName();
                        vodBuilder.e = streamName;
                        Map vodParams = vodBuilder.h;
                        vodParams.put(k5.b_2.MEDIA_PROVIDER, "app_sampletv_android");
                        vodBuilder.j = currentMedia.getMediaLength();
                        String genre = currentMedia.getMediaGenre();
                        vodParams.put(k5.b_2.STREAM_CATEGORY, genre != null ? genre : "");
                        String contentId = String.valueOf(currentMedia.getMediaContentId());
                        vodParams.put(k5.b_2.MEDIA_CONTENT_ID, contentId);
                        vodParams.put(k5.b_2.CONSENT_STRING, "todo");
                        String diffMode = currentMedia.getMediaDiffMode();
                        vodParams.put(k5.b_2.MEDIA_DIFF_MODE, diffMode);
                        String channel = currentMedia.getMediaChannel();
                        vodParams.put(k5.b_2.MEDIA_CHANNEL, channel);
                        newTag = new b6.c_2(vodBuilder);
                    }
                    tracker.streamingTag = newTag;
                }
            }

            int type = videoType;
            String mediaUrl = currentMedia.getMediaUrl();
            String url;
            // Example with token "abc": type 2 turns "a.m3u8" into "a.m3u8?token=abc", type 1 into
            // "a.m3u8?hdnts=abc", and other types get no token.
            switch (type) {
                case 2:
                    String liveToken = token;
                    url = mediaUrl;
                    if (liveToken != null) {
                        url = url + "?token=" + liveToken;
                    }
                    break;
                case 1:
                    String vodToken = token;
                    url = mediaUrl;
                    if (vodToken != null) {
                        url = url + "?hdnts=" + vodToken;
                    }
                    break;
                default:
                    url = mediaUrl;
            }

            ControlsVisibilityUpdater listener = exoPlayerListener;
            ArrayList listeners = videoPlayerManager.frameListeners;

            // Listeners are added only if absent, so calling startPlayback again does not register
            // one twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }

            PlaybackStateListener stateListener = playerEventListener;
            ArrayList stateListeners = videoPlayerManager.stateChangeListeners;
            if (!stateListeners.contains(stateListener)) {
                stateListeners.add(stateListener);
            }

            PlayerView playerView = (PlayerView) binding.s;
            playerView.setPlayer(videoPlayerManager.videoPlayer.player);
            ((PlayerView) binding.s).setOnKeyListener(new PlayerKeyListener(0, this));
            findBindingView(R.id.exo_play).setOnKeyListener(new PlayerKeyListener(1, this));
            findBindingView(R.id.exo_pause).setOnKeyListener(new PlayerKeyListener(2, this));
            findBindingView(R.id.exo_progress).setOnKeyListener(new PlayerKeyListener(3, this));
            findBindingView(R.id.exo_duration).setOnKeyListener(new PlayerKeyListener(4, this));
            findBindingView(R.id.exo_position).setOnKeyListener(new PlayerKeyListener(5, this));

            VideoPlayer videoPlayer = videoPlayerManager.videoPlayer;
            if (videoPlayer != null) {
                j0_2 exoPlayer = videoPlayer.player;
                // A new URL replaces the whole playlist. With the same URL the loaded item is kept
                // rather than rebuilt.
                if (!v7.a_2.c(url, videoPlayer.url)) {
                    // Replace the whole playlist with the new media item
                    y0_2 mediaItemBuilder = new y0_2();
                    mediaItemBuilder.b = Uri.parse(url);
                    l1_2 mediaItem = mediaItemBuilder.a();
                    o1 mediaItems = o0_2.o(mediaItem);

                    exoPlayer.S();
                    ArrayList mediaSources = new ArrayList();

                    for (int i = 0; i < mediaItems.t; i++) {
                        l1_2 item = (l1_2) mediaItems.get(i);
                        mediaSources.add(exoPlayer.q.a(item));
                    }

                    exoPlayer.S();
                    exoPlayer.y(exoPlayer.f0);
                    exoPlayer.v();
                    exoPlayer.G++;
                    ArrayList mediaSourceHolders = exoPlayer.o;
                    if (!mediaSourceHolders.isEmpty()) {
                        int size = mediaSourceHolders.size();

                        // Holders are removed from the end, so the indexes still to be removed
                        // stay valid.
                        for (int i = size - 1; i >= 0; i--) {
                            mediaSourceHolders.remove(i);
                        }

                        d1_2 shuffleOrder = exoPlayer.L;
                        int removedCount = size + 0;
                        int[] oldShuffleOrder = shuffleOrder.b;
                        int[] newShuffleOrder = new int[oldShuffleOrder.length - removedCount];
                        int removedSeen = 0;

                        // Entries in 0..size-1 are dropped, higher ones shift down by size, and
                        // negatives stay. Example: size 2, order [2, 0, 3, 1] becomes [0, 1].
                        for (int i = 0; i < oldShuffleOrder.length; i++) {
                            int value = oldShuffleOrder[i];
                            if (value >= 0 && value < size) {
                                removedSeen++;
                            } else {
                                newShuffleOrder[i - removedSeen] = value >= 0 ? value - removedCount : value;
                            }
                        }

                        // The new order's Random is seeded from the old one, so each order follows
                        // from the first seed.
                        long seed = shuffleOrder.a.nextLong();
                        Random random = new Random(seed);
                        exoPlayer.L = new d1_2(newShuffleOrder, random);
                    }

                    ArrayList holders = new ArrayList();

                    for (int i = 0; i < mediaSources.size(); i++) {
                        e3.a_2 mediaSource = (e3.a_2) mediaSources.get(i);
                        boolean useLazyPreparation = exoPlayer.p;
                        y1_2 holder = new y1_2(mediaSource, useLazyPreparation);
                        holders.add(holder);
                        Object uid = holder.b;
                        s_2 maskingTimeline = holder.a.E;
                        // Each holder goes in at index i, keeping the new items in mediaSources
                        // order.
                        mediaSourceHolders.add(i + 0, new b2.i0_2(maskingTimeline, uid));
                    }

                    exoPlayer.L = exoPlayer.L.a(holders.size());
                    o2_2 timeline = new o2_2(mediaSourceHolders, exoPlayer.L);

                    boolean timelineEmpty = timeline.r();
                    int windowCount = timeline.w;
                    if (!timelineEmpty && -1 >= windowCount) {
                        throw new v0_2();
                    }

                    int startWindowIndex = timeline.a(exoPlayer.F);
                    d2_2 newPlaybackInfo = exoPlayer.E(exoPlayer.f0, timeline, exoPlayer.F(timeline, startWindowIndex, -9223372036854775807L));
                    // With index -1 or a current state of 1, the current state is kept. Otherwise
                    // the state is 2 if the index is inside the timeline, else 4. Example: one
                    // window, index 0, state 3 gives 2.
                    int currentState = newPlaybackInfo.e;
                    int maskingState = 4;
                    if (startWindowIndex != -1 && currentState != 1) {
                        if (!timeline.r() && startWindowIndex < windowCount) {
                            maskingState = 2;
                        }
                    } else {
                        maskingState = currentState;
                    }

                    d2_2 maskedPlaybackInfo = newPlaybackInfo.f(maskingState);
                    long startPositionUs = i0_2.O(-9223372036854775807L);
                    d1_2 currentShuffleOrder = exoPlayer.L;

                    exoPlayer.k.x.a(17, new l0_2(holders, currentShuffleOrder, startWindowIndex, startPositionUs)).a();
                    exoPlayer.Q(maskedPlaybackInfo, 0, 1, !exoPlayer.f0.b.a.equals(maskedPlaybackInfo.b.a) && !exoPlayer.f0.a.r(), 4, exoPlayer.w(maskedPlaybackInfo), -1, false);
                    exoPlayer.H();

                    // Both branches set state 2 before prepare, and listeners are told only after
                    // prepare.
                    videoPlayer.playbackState = 2;
                    videoPlayer.url = url;

                } else {

                    exoPlayer.g(exoPlayer.t(), 0L, false);
                    videoPlayer.playbackState = 2;
                }
                videoPlayer.prepare();
                videoPlayer.notifyStateChanged();
            }

            VideoPlayer videoPlayer1 = videoPlayerManager.videoPlayer;

            if (videoPlayer1 != null) {
                videoPlayer1.player.L(true);
            }
        }
    }

    /**
     * Every key press, down or up, first moves focus back to the player view, then gets the
     * default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ((PlayerView) binding.s).f();
        ((PlayerView) binding.s).requestFocus();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        ((PlayerView) binding.s).f();
        ((PlayerView) binding.s).requestFocus();
        return super.onKeyUp(keyCode, event);
    }
}
