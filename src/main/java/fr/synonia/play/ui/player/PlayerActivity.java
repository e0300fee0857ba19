/*
 * Full-screen video player screen that plays one Media passed in the intent and reports audience
 * events while it plays. onCreate binds the views by hand, puts a new PlayerManager into the
 * static PlayerManager.instance, reads the extras, creates an AudienceTracker and calls
 * startPlayback. startPlayback rebuilds the audience tag only when the media URL changes, adds the
 * token to the URL, registers listeners once, wires key handlers and loads or rewinds the media.
 * onPause and onResume toggle play-when-ready. onDestroy stops tracking, detaches listeners and
 * releases the ExoPlayer held by the static manager.
 */
package fr.synonia.play.ui.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.trackers.StateTrackerListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import fr.synonia.nrj12.R;

import fr.teltaria.network.model.Media;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Map;

import app.analytics.ParamKey;
import app.binding.PlayerBinding;
import app.detail.KoinLazyProvider;

import app.player.ControlsVisibilityUpdater;
import app.player.PlaybackStateListener;
import app.player.PlayerActionCallback;
import app.player.PlayerKeyListener;
import app.player.PlayerManager;
import app.player.VideoPlayer;

import app.tracking.AudienceTracker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerActivity extends AppCompatActivity {

    /** Read by the callers that open or drive the player; it carries no value of its own. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Built on first access under a lock, so concurrent first reads share one value.
     */
    public final kotlin.Lazy tokenApi = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this, 3));
    public PlayerBinding binding;
    public Media media;
    /**
     * The video type picks the token query in startPlayback: 2 gives "?token=", 1 gives "?hdnts=",
     * and any other value adds no query. It matches the default used when the extra is absent.
     */
    public int videoType = 2;
    /**
     * onCreate never leaves this null. A missing token therefore still appends an empty query
     * value, such as "…/v.mp4?token=".
     */
    public String token = "";
    public PlayerManager videoPlayerManager;
    public AudienceTracker playbackTracker;

    /**
     * These listeners are created once per activity so the contains checks in startPlayback find
     * the same instances and never register them twice.
     */
    public final ControlsVisibilityUpdater exoPlayerListener = new ControlsVisibilityUpdater(0, this);
    public final PlaybackStateListener playerEventListener = new PlaybackStateListener(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and becomes the content view itself, so its root
        // must be the ConstraintLayout cast below.
        View view = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        // id always holds the view currently being looked up, so the error thrown below names the
        // first required view that is missing.
        int id = R.id.errorTextView;
        TextView errorTextView = (TextView) ViewBindings.findChildViewById(view, R.id.errorTextView);
        if (errorTextView != null) {
            id = R.id.exoPlayerView;
            PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.exoPlayerView);
            if (exoPlayerView != null) {
                id = R.id.playerError;
                ImageView playerError = (ImageView) ViewBindings.findChildViewById(view, R.id.playerError);
                if (playerError != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new PlayerBinding(root, errorTextView, exoPlayerView, playerError);
                    setContentView(root);
                    PlayerManager previousInstance = PlayerManager.instance;
                    // Each creation replaces the process-wide manager, and onDestroy later tears
                    // down whatever PlayerManager.instance holds at that time.
                    PlayerManager.instance = new PlayerManager(this);
                    // The screen is kept awake while playing, and onDestroy clears this flag.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    videoPlayerManager = PlayerManager.instance;

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

                    // Media may be null if the extra is missing, and startPlayback then does
                    // nothing.
                    media = getIntent().getParcelableExtra("EXTRA_MEDIA");
                    videoType = getIntent().getIntExtra("EXTRA_VIDEO_TYPE", 2);
                    getIntent().getLongExtra("EXTRA_POSITION", 0L);
                    String token = getIntent().getStringExtra("EXTRA_TOKEN");
                    this.token = token != null ? token : "";
                    playbackTracker = new AudienceTracker(this);
                    // Passing false makes startPlayback skip its work while
                    // isChangingConfigurations() reports true.
                    startPlayback(false);
                    return;
                }
            }
        }
        // Reached only when one of the three views is missing. The message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {

        // Stop audience tracking
        AudienceTracker tracker = playbackTracker;
        // The tracker moves to STOP once and notifies only on a real change. The cast requires the
        // current listener to be a StateTrackerListener.
        if (tracker != null) {
            app.playback.PlaybackState stopState = app.playback.PlaybackState.STOP;
            if (tracker.state != stopState) {
                tracker.state = stopState;
                app.listeners.TrackerListener streamingTag = tracker.listener;
                if (streamingTag != null)
                    ((StateTrackerListener) streamingTag).notifyState(stopState);
            }
        }

        // Playback is paused before the listeners are detached and the player is released.
        VideoPlayer currentPlayer = videoPlayerManager.videoPlayer;
        if (currentPlayer != null) {
            currentPlayer.player.setPlayWhenReady(false);
        }

        PlayerManager instance = PlayerManager.instance;
        // Removing the periodic update task keeps it from running against the player after
        // release.
        instance.handler.removeCallbacks(instance.updateTask);

        VideoPlayer videoPlayer = instance.videoPlayer;
        ControlsVisibilityUpdater uiListener = instance.uiListener;
        // The manager's own UI and state listeners are taken off the video player's lists before
        // the ExoPlayer is released.
        ArrayList positionListeners = videoPlayer.positionListeners;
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
        instance.videoPlayer.player.release();

        // This undoes the keep-screen-on flag set in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The null check covers a manager that holds no video player yet. onResume mirrors this
        // with true.
        VideoPlayer videoPlayer = videoPlayerManager.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        VideoPlayer videoPlayer = videoPlayerManager.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.player.setPlayWhenReady(true);
        }
        super.onResume();
    }

    /**
     * Looks up ExoPlayer's control views such as exo_play, which the binding does not hold, inside
     * the bound layout.
     */
    public final View findBindingView(int resId) {
        return binding.root.findViewById(resId);
    }

    public final void startPlayback(boolean restart) {
        Media currentMedia = media;
        // Runs only with media, and during a configuration change only when restart is true.
        if (currentMedia != null && (!isChangingConfigurations() || restart)) {
            AudienceTracker tracker = playbackTracker;
            if (tracker != null) {
                PlayerActionCallback playerActionCallbackListener = new PlayerActionCallback(this, 0);
                // The tag is rebuilt only for a new URL, so restarting the same media keeps the
                // existing listener and its state.
                if (!Intrinsics.areEqual(tracker.currentUrl, currentMedia.getMediaUrl())) {
                    // Clearing the state lets the new tag start fresh, and the first STOP in
                    // onDestroy is then seen as a change.
                    tracker.state = null;
                    app.listeners.TrackerListener newTag;
                    // The match ignores case, so "LIVE" and "Live" also take the live branch, with
                    // streamingType 3. Every other streaming type is built as VOD with
                    // streamingType 2.
                    if (kotlin.text.StringsKt.equals(currentMedia.getStreamingType(), "live", true)) {
                        tracker.currentUrl = currentMedia.getMediaUrl();
                        analytics.TagProvider tagProvider = tracker.tagProvider;
                        analytics.TagConfiguration tagConfiguration = tagProvider.configuration;
                        analytics.TagBuilder liveBuilder = new analytics.TagBuilder(tagConfiguration);
                        liveBuilder.serial = "SERIAL_PLACEHOLDER";
                        liveBuilder.streamingType = 3;
                        String streamName = currentMedia.getMediaName();
                        liveBuilder.streamName = streamName;
                        Map liveParams = liveBuilder.params;
                        liveParams.put(ParamKey.MEDIA_PROVIDER, "app_sampletv_android");
                        String genre = currentMedia.getMediaGenre();
                        // A null genre is sent as an empty string, while diff mode and channel are
                        // put as returned.
                        liveParams.put(ParamKey.STREAM_CATEGORY, genre != null ? genre : "");
                        String contentId = String.valueOf(currentMedia.getMediaContentId());
                        liveParams.put(ParamKey.MEDIA_CONTENT_ID, contentId);
                        String diffMode = currentMedia.getMediaDiffMode();
                        liveParams.put(ParamKey.MEDIA_DIFF_MODE, diffMode);
                        String channel = currentMedia.getMediaChannel();
                        liveParams.put(ParamKey.MEDIA_CHANNEL, channel);
                        newTag = new app.trackers.LiveTrackerListener(liveBuilder);
                    } else {
                        tracker.currentUrl = currentMedia.getMediaUrl();
                        analytics.TagProvider tagProvider = tracker.tagProvider;
                        analytics.TagConfiguration tagConfiguration = tagProvider.configuration;
                        analytics.VodTagBuilder vodBuilder = new analytics.VodTagBuilder(tagConfiguration);
                        // Only the VOD builder gets the callback, stored in playerPosition,
                        // together with the media length.
                        vodBuilder.playerPosition = playerActionCallbackListener;
                        vodBuilder.serial = "SERIAL_PLACEHOLDER";
                        vodBuilder.streamingType = 2;
                        String streamName = currentMedia.getMediaName();
                        vodBuilder.streamName = streamName;
                        Map vodParams = vodBuilder.params;
                        vodParams.put(ParamKey.MEDIA_PROVIDER, "app_sampletv_android");
                        vodBuilder.mediaLength = currentMedia.getMediaLength();
                        String genre = currentMedia.getMediaGenre();
                        vodParams.put(ParamKey.STREAM_CATEGORY, genre != null ? genre : "");
                        String contentId = String.valueOf(currentMedia.getMediaContentId());
                        vodParams.put(ParamKey.MEDIA_CONTENT_ID, contentId);
                        vodParams.put(ParamKey.CONSENT_STRING, "todo");
                        String diffMode = currentMedia.getMediaDiffMode();
                        vodParams.put(ParamKey.MEDIA_DIFF_MODE, diffMode);
                        String channel = currentMedia.getMediaChannel();
                        vodParams.put(ParamKey.MEDIA_CHANNEL, channel);
                        newTag = new app.trackers.VodTrackerListener(vodBuilder);
                    }
                    // The freshly built listener replaces the previous one, and onDestroy later
                    // notifies it.
                    tracker.listener = newTag;
                }
            }

            int type = videoType;
            String mediaUrl = currentMedia.getMediaUrl();
            String url;
            switch (type) {
                case 2:
                    String replayToken = token;
                    url = mediaUrl;
                    if (replayToken != null) {
                        url = url + "?token=" + replayToken;
                    }
                    break;
                case 1:
                    String liveToken = token;
                    url = mediaUrl;
                    if (liveToken != null) {
                        url = url + "?hdnts=" + liveToken;
                    }
                    break;
                default:
                    url = mediaUrl;
            }

            ControlsVisibilityUpdater listener = exoPlayerListener;
            ArrayList listeners = videoPlayerManager.positionListeners;

            // The contains checks keep registration idempotent when startPlayback is called again
            // with restart true.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }

            PlaybackStateListener stateListener = playerEventListener;
            ArrayList stateListeners = videoPlayerManager.observers;
            if (!stateListeners.contains(stateListener)) {
                stateListeners.add(stateListener);
            }

            PlayerView playerView = binding.playerView;
            playerView.setPlayer(videoPlayerManager.videoPlayer.player);
            // Each control view gets its own PlayerKeyListener, told apart by the index 0 to 5,
            // and all of them reach back to this activity.
            binding.playerView.setOnKeyListener(new PlayerKeyListener(0, this));
            findBindingView(R.id.exo_play).setOnKeyListener(new PlayerKeyListener(1, this));
            findBindingView(R.id.exo_pause).setOnKeyListener(new PlayerKeyListener(2, this));
            findBindingView(R.id.exo_progress).setOnKeyListener(new PlayerKeyListener(3, this));
            findBindingView(R.id.exo_duration).setOnKeyListener(new PlayerKeyListener(4, this));
            findBindingView(R.id.exo_position).setOnKeyListener(new PlayerKeyListener(5, this));

            VideoPlayer videoPlayer = videoPlayerManager.videoPlayer;
            if (videoPlayer != null) {
                ExoPlayer exoPlayer = videoPlayer.player;
                // For a new URL, setMediaItem replaces the whole playlist and the URL is recorded.
                // For the same URL, the player seeks to the start instead of reloading. Both
                // branches set the same playbackState value.
                if (!Intrinsics.areEqual(url, videoPlayer.url)) {
                    // Replace the whole playlist with the new media item
                    exoPlayer.setMediaItem(MediaItem.fromUri(url));

                    videoPlayer.playbackState = 2;
                    videoPlayer.url = url;

                } else {

                    exoPlayer.seekTo(0);
                    videoPlayer.playbackState = 2;
                }
                // The player is prepared before observers are told of the state change, so they
                // see the prepared player.
                videoPlayer.prepare();
                videoPlayer.notifyStateChanged();
            }

            VideoPlayer videoPlayer1 = videoPlayerManager.videoPlayer;

            if (videoPlayer1 != null) {
                // Playback starts as soon as the player is ready, the same as after onResume.
                videoPlayer1.player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press shows the controller and pulls focus to the player view. Returning the
        // default result still lets the key be handled normally.
        binding.playerView.showController();
        binding.playerView.requestFocus();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // This mirrors onKeyDown for key releases.
        binding.playerView.showController();
        binding.playerView.requestFocus();
        return super.onKeyUp(keyCode, event);
    }
}
