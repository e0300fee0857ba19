/*
 * Shows one replay or video and its related items, with both drawn from DetailViewModel.
 * onCreateView inflates the layout and builds the binding that the other methods read. initData
 * takes the type and id from the launching activity's intent and starts the load. initObservers
 * subscribes to the view model's LiveData and sets focus listeners on the play and resume buttons.
 * It needs binding set first, or the binding checks throw. Item clicks open new screens through
 * ViewFactory, and onMediaClick passes a media and the lazily resolved token API to
 * ViewFactory.playMedia.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.base.BaseFragment;
import app.core.CallbackObserver;
import app.core.ViewFactory;
import app.network2.VideoTokenApi;
import databinding.DetailBinding;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.picasso.Picasso;
import fr.synonia.nrj12.R;
import fr.teltaria.network.model.FilterCategory;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Show;
import fr.teltaria.network.model.Video;
import app.listeners.ItemClickListener;
import app.listeners.RetryListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import ui.decoration.EdgeSpacingDecoration;

/**
 * Detail screen for one item chosen by type: 2222 loads a replay through loadReplay and 4444 a video
 * through loadVideo. Only video, replay and show-all clicks navigate; the other list callbacks do
 * nothing.
 */
public final class DetailFragment extends BaseFragment implements ItemClickListener, RetryListener {
    /**
     * Equals the default initData passes for a missing EXTRA_TYPE. A type of 0 matches neither
     * 2222 nor 4444, so nothing is loaded.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Only onCreateView assigns this. Every reader checks it for null and throws an
     * uninitialized-property exception instead, so any method that touches the views must run
     * after inflation.
     */
    public DetailBinding binding;
    /**
     * onRetry resets this to false before it repeats the load.
     */
    public boolean playPending;
    /**
     * Read from EXTRA_TYPE in initData and read again by onRetry, so a retry repeats the same kind
     * of load. Any value other than 2222 or 4444 makes both methods skip loading.
     */
    public int contentType;
    /**
     * Taken from EXTRA_ID, default 0, and passed unchanged to loadReplay or loadVideo on the first
     * load and on each retry.
     */
    public int itemId;
    /**
     * Resolved on the first getValue. The SYNCHRONIZED mode runs the initializer once even if
     * several threads read it at the same time. onMediaClick casts the result to VideoTokenApi.
     */
    public final Lazy tokenApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this, 0));
    /**
     * Assigned in the constructor, but the view model is built only on the first getValue.
     */
    public final ViewModelLazy viewModel;
    /**
     * Resolved once on first access, with the same locking mode as tokenApi.
     */
    public final Lazy<Picasso> picasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this, 1));

    public DetailFragment() {
        // The store provider and the factory provider both receive ownerProvider, which returns
        // this fragment. The factory provider also gets the fragment's Koin scope.
        Function0 ownerProvider = () -> this;
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(ownerProvider, scope, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DetailViewModel.class), new ViewModelStoreProvider(ownerProvider, 0), factoryProvider, this::getDefaultViewModelCreationExtras);
    }

    // Moves the focus to the play button and lets both play buttons react to keys for the given media.
    public static final void bindPlayActions(DetailFragment detailFragment, Media media) {
        DetailBinding detailBinding = detailFragment.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus moves to play before the key listeners are attached. The binding is re-read and
        // re-checked before each use.
        detailBinding.play.requestFocus();
        DetailBinding detailBinding2 = detailFragment.binding;
        if (detailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The resume and play listeners hold the same fragment and media. The trailing 0 or 1 is
        // the only difference between them.
        detailBinding2.resume.setOnKeyListener(new MediaKeyListener(detailFragment, media, 0));
        DetailBinding detailBinding3 = detailFragment.binding;
        if (detailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        detailBinding3.play.setOnKeyListener(new MediaKeyListener(detailFragment, media, 1));
    }

    /**
     * The first call creates the DetailViewModel through the lazy, and later calls return that
     * same instance. initData, onRetry and initObservers therefore all work on one view model.
     */
    public final DetailViewModel getViewModel() {
        return (DetailViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onFilterClick(FilterCategory category) {
    }

    @Override
    public final void onLiveClick(Live live) {
    }

    @Override
    public final void onShowClick(Show show) {
    }

    @Override
    public final void onShowPlay(Show show) {
    }

    @Override
    public final void onVideoClick(Video video) {
        // Opens another detail screen with type 4444, the type that initData and onRetry route to
        // loadVideo, and with the clicked video's id.
        startActivity(ViewFactory.createDetailIntent(requireContext(), 4444, video.getId()));
    }

    @Override
    public final void initObservers() {
        // The observers are bound to this fragment's lifecycle, so LiveData stops delivering to
        // them once the fragment is destroyed.
        getViewModel().loading.observe(this, new CallbackObserver(1, this));
        DetailBinding detailBinding = binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getDimension returns pixels as a float and the cast drops the fraction, so 12.75 becomes
        // 12.
        EdgeSpacingDecoration edgeSpacingDecoration = new EdgeSpacingDecoration((int) getResources().getDimension(R.dimen.show_all_list_item_padding), false);
        detailBinding.dataRecycler.addItemDecoration(edgeSpacingDecoration);
        // The three streams share LiveDataObserver and ReplayVideoBinder and differ only in the
        // binder index 0, 1 or 2. In the view model, replays is filled by the replay callback and
        // videos by the video callback.
        getViewModel().replays.observe(this, new LiveDataObserver(new ReplayVideoBinder(this, 0), 0));
        getViewModel().videos.observe(this, new LiveDataObserver(new ReplayVideoBinder(this, 1), 0));
        getViewModel().events.observe(this, new LiveDataObserver(new ReplayVideoBinder(this, 2), 0));
        DetailBinding detailBinding2 = binding;
        if (detailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The play and resume focus listeners differ only in their index, 0 or 1.
        detailBinding2.play.setOnFocusChangeListener(new ItemFocusListener(this, 0));
        DetailBinding detailBinding3 = binding;
        if (detailBinding3 != null) {
            detailBinding3.resume.setOnFocusChangeListener(new ItemFocusListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onReplayClick(Replay replay) {
        // Type 2222 is the value that initData and onRetry route to loadReplay.
        startActivity(ViewFactory.createDetailIntent(requireContext(), 2222, replay.getId()));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onShowAllClick(int type, int id, String title) {
        // type, id and title are passed through unchanged.
        startActivity(ViewFactory.createShowAllIntent(requireContext(), type, id, title));
    }

    @Override
    public final void onRetry() {
        // Reset before the load is repeated. contentType and itemId are reused as stored by
        // initData, not read again from the intent.
        this.playPending = false;
        int contentType = this.contentType;
        if (contentType == 2222) {
            getViewModel().loadReplay(this.itemId);
        } else if (contentType == 4444) {
            getViewModel().loadVideo(this.itemId);
        }
    }

    @Override
    public final void initData() {
        // Both extras default to 0 when absent. A missing EXTRA_TYPE loads nothing, and a missing
        // EXTRA_ID with a valid type requests id 0.
        this.contentType = requireActivity().getIntent().getIntExtra("EXTRA_TYPE", 0);
        this.itemId = requireActivity().getIntent().getIntExtra("EXTRA_ID", 0);
        int contentType = this.contentType;
        if (contentType == 2222) {
            getViewModel().loadReplay(this.itemId);
        } else if (contentType == 4444) {
            getViewModel().loadVideo(this.itemId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater) {
        // The fragment's own inflater is used, not the one passed in.
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent and not attached. The returned root is the view this fragment
        // shows.
        View view = inflater.inflate(R.layout.fragment_detail, null, false);
        // Each required child is looked up by id, and when it is absent, missingView builds the
        // exception. The lookup order only decides which missing id is reported first.
        TextView availableUntil = (TextView) ViewBindings.findChildViewById(view, R.id.availableUntil);
        if (availableUntil == null) {
            throw missingView(view, R.id.availableUntil);
        }
        ImageView blurBg = (ImageView) ViewBindings.findChildViewById(view, R.id.blurBg);
        if (blurBg == null) {
            throw missingView(view, R.id.blurBg);
        }
        ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.channelLogo);
        if (channelLogo == null) {
            throw missingView(view, R.id.channelLogo);
        }
        ImageView csaReplay = (ImageView) ViewBindings.findChildViewById(view, R.id.csaReplay);
        if (csaReplay == null) {
            throw missingView(view, R.id.csaReplay);
        }
        ImageView csaVideo = (ImageView) ViewBindings.findChildViewById(view, R.id.csaVideo);
        if (csaVideo == null) {
            throw missingView(view, R.id.csaVideo);
        }
        TextView dataCategoryTextView = (TextView) ViewBindings.findChildViewById(view, R.id.dataCategoryTextView);
        if (dataCategoryTextView == null) {
            throw missingView(view, R.id.dataCategoryTextView);
        }
        RecyclerView dataRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.dataRecycler);
        if (dataRecycler == null) {
            throw missingView(view, R.id.dataRecycler);
        }
        TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, R.id.dateTextView);
        if (dateTextView == null) {
            throw missingView(view, R.id.dateTextView);
        }
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description == null) {
            throw missingView(view, R.id.description);
        }
        ConstraintLayout detailFragment = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.detailFragment);
        if (detailFragment == null) {
            throw missingView(view, R.id.detailFragment);
        }
        TextView duration = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
        if (duration == null) {
            throw missingView(view, R.id.duration);
        }
        // guide and separator must exist, but they are not kept, because DetailBinding takes no
        // argument for them.
        if (ViewBindings.findChildViewById(view, R.id.guide) == null) {
            throw missingView(view, R.id.guide);
        }
        LinearLayout loader = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loader);
        if (loader == null) {
            throw missingView(view, R.id.loader);
        }
        CardView play = (CardView) ViewBindings.findChildViewById(view, R.id.play);
        if (play == null) {
            throw missingView(view, R.id.play);
        }
        ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.playIcon);
        if (playIcon == null) {
            throw missingView(view, R.id.playIcon);
        }
        TextView playText = (TextView) ViewBindings.findChildViewById(view, R.id.playText);
        if (playText == null) {
            throw missingView(view, R.id.playText);
        }
        LinearLayout recyclerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recyclerContainer);
        if (recyclerContainer == null) {
            throw missingView(view, R.id.recyclerContainer);
        }
        TextView recyclerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.recyclerTitle);
        if (recyclerTitle == null) {
            throw missingView(view, R.id.recyclerTitle);
        }
        LinearLayout replayContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.replayContainer);
        if (replayContainer == null) {
            throw missingView(view, R.id.replayContainer);
        }
        TextView replaySubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.replaySubtitle);
        if (replaySubtitle == null) {
            throw missingView(view, R.id.replaySubtitle);
        }
        TextView replayTitle = (TextView) ViewBindings.findChildViewById(view, R.id.replayTitle);
        if (replayTitle == null) {
            throw missingView(view, R.id.replayTitle);
        }
        CardView resume = (CardView) ViewBindings.findChildViewById(view, R.id.resume);
        if (resume == null) {
            throw missingView(view, R.id.resume);
        }
        ImageView resumeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.resumeIcon);
        if (resumeIcon == null) {
            throw missingView(view, R.id.resumeIcon);
        }
        TextView resumeText = (TextView) ViewBindings.findChildViewById(view, R.id.resumeText);
        if (resumeText == null) {
            throw missingView(view, R.id.resumeText);
        }
        if (ViewBindings.findChildViewById(view, R.id.separator) == null) {
            throw missingView(view, R.id.separator);
        }
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (thumbnail == null) {
            throw missingView(view, R.id.thumbnail);
        }
        TextView videotitle = (TextView) ViewBindings.findChildViewById(view, R.id.videotitle);
        if (videotitle == null) {
            throw missingView(view, R.id.videotitle);
        }
        // Assumes the layout's root is a LinearLayout. A root of any other type throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        // The arguments follow DetailBinding's constructor order: root first, then the kept
        // children sorted by id name. Swapping two views of the same type would still compile but
        // bind the wrong widget.
        binding = new DetailBinding(root, availableUntil, blurBg, channelLogo, csaReplay, csaVideo,
                dataCategoryTextView, dataRecycler, dateTextView, description, detailFragment,
                duration, loader, play, playIcon, playText, recyclerContainer, recyclerTitle,
                replayContainer, replaySubtitle, replayTitle, resume, resumeIcon, resumeText,
                thumbnail, videotitle);
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Builds the error thrown when a required view of the layout is absent.
    private static NullPointerException missingView(View view, int id) {
        // getResourceName returns the name in package:type/entry form and throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onMediaClick(Media media, int videoType) {
        // A null media throws here before playback starts. videoType is passed through unchanged.
        Intrinsics.checkNotNullParameter(media, "media");
        // Reading tokenApi here can be its first use, which is when it is resolved.
        ViewFactory.playMedia(requireActivity(), (VideoTokenApi) tokenApi.getValue(), media, videoType);
    }
}
