/*
 * Home screen of the app. onCreateView inflates the layout and checks every required child view
 * into a ScreenBinding. initViews then sets up the header, replays, theme, filters and live
 * RecyclerViews on that binding. initObservers routes each HomeViewModel LiveData to a handler.
 * The first access to the view model creates it, and its constructor starts the five home
 * requests. Adapter clicks come back through the ItemClickListener methods, which either build
 * detail or show-all intents through ViewFactory, using codes 2222, 3333 and 4444, or start
 * playback with the lazily resolved VideoTokenApi. onCreateView must run before initViews, because
 * every binding read throws while binding is null.
 */
package app.replay.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.adapters.FilterCategoryAdapter;
import app.adapters.HomeShowAdapter;
import app.adapters.LiveAdapter;
import app.adapters.ReplayAdapter;
import app.adapters.ThemeListAdapter;
import app.base.BaseFragment;
import app.core.CallbackObserver;
import app.core.ViewFactory;
import app.databinding.ScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.decoration.EdgeSpacingDecoration;
import ui.decoration.HorizontalSpacingDecoration;
import app.detail.KoinLazyProvider;
import app.detail.LiveDataObserver;
import app.detail.ViewModelFactoryProvider;
import app.detail.ViewModelStoreProvider;
import app.grid.GridSpanLookup;
import app.hits.FunctionWrapper;
import app.listeners.ItemClickListener;
import app.listeners.RetryListener;
import app.network2.VideoTokenApi;
import app.views.ModuleLambda;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.FilterCategory;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Show;
import fr.teltaria.network.model.Video;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class HomeFragment extends BaseFragment implements ItemClickListener, RetryListener {
    /**
     * Stays null until onCreateView has found all required views. Every read in initViews
     * re-checks it and throws UninitializedPropertyAccessException while it is unset.
     */
    public ScreenBinding binding;

    /**
     * Resolved from Koin on the first getValue, under a lock because of SYNCHRONIZED. Only the two
     * playback handlers use it, so it is created on the first play.
     */
    public final Lazy tokenApi;

    /**
     * The view model is created or fetched from the store on the first getValue. Because
     * HomeViewModel's constructor calls loadHome, that first access also starts the network
     * requests.
     */
    public final ViewModelLazy viewModel;
    public boolean refreshing;

    public static final int NO_SELECTION;

    /**
     * factoryAccessor returns this fragment. It is passed to both the factory provider, together
     * with the fragment's Koin scope, and the store provider, so the view model is scoped to this
     * fragment. Nothing is built until getViewModel is first called.
     */
    public HomeFragment() {
        super();
        this.tokenApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this, 2));

        Function0 factoryAccessor = () -> this;
        Scope owner = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(factoryAccessor, owner, 1);

        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(factoryAccessor, 1);
        KClass modelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        this.viewModel = new ViewModelLazy(modelClass, storeProvider, factoryProvider, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final void initObservers() {
        // Each LiveData is observed with this fragment as the lifecycle owner. The
        // HomeScreenLambda index picks the handler, so indexes 0 to 6 must stay matched to the
        // field they are paired with here. errorState alone goes through CallbackObserver.
        HomeViewModel vm = this.getViewModel();
        vm.shows.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 0), 1));
        HomeViewModel vm1 = this.getViewModel();
        vm1.configuration.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 1), 1));
        HomeViewModel vm2 = this.getViewModel();
        vm2.replays.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 2), 1));
        HomeViewModel vm3 = this.getViewModel();
        vm3.videos.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 3), 1));
        HomeViewModel vm4 = this.getViewModel();
        // errorState carries the 1 that HomeCallback.onError posts. Unlike the other fields, it is
        // handed to CallbackObserver with the fragment itself.
        vm4.errorState.observe(this, new CallbackObserver(2, this));
        HomeViewModel vm5 = this.getViewModel();
        vm5.filters.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 4), 1));
        HomeViewModel vm6 = this.getViewModel();
        vm6.lives.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 5), 1));
        HomeViewModel vm7 = this.getViewModel();
        vm7.selectedReplay.observe(this, new LiveDataObserver(new HomeScreenLambda(this, 6), 1));
    }

    /**
     * The first call creates the view model and so starts loadHome. Later calls return the same
     * instance for as long as its store lives.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    /**
     * Left empty because loading starts in HomeViewModel's constructor and again in onRetry.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void initViews() {
        ScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String version = this.getResources().getString(R.string.version);
        Intrinsics.checkNotNullExpressionValue(version, "getString(R.string.version)");
        // version name and build number
        Object[] args = new Object[]{"4.0.0", "187"};
        // The version resource must hold a format string whose placeholders take the two arguments
        // in order. For example, "v%1$s (%2$s)" would give "v4.0.0 (187)".
        String formatted = String.format(version, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        binding.version.setText(formatted);
        // The result is discarded. requireContext throws IllegalStateException when the fragment
        // is not attached, so setup stops here in that case.
        this.requireContext();
        // Two rows that scroll sideways. GridSpanLookup decides how many of the two rows each
        // position spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 2, RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(1));

        ScreenBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.headerRecycler.setLayoutManager(layoutManager);

        ScreenBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String allProgramsText = this.getResources().getString(R.string.all_programs);
        Intrinsics.checkNotNullExpressionValue(allProgramsText, "getString(R.string.all_programs)");
        // The fragment is the adapter's listener, and the all-programs label is resolved once
        // here.
        RecyclerView.Adapter adapter = new HomeShowAdapter(this, allProgramsText);
        binding4.headerRecycler.setAdapter(adapter);

        ScreenBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getDimension returns pixels as a float, and the int cast drops the fraction: 12.75
        // becomes 12.
        int margin1 = (int) this.getResources().getDimension(R.dimen.home_header_list_item_padding);
        int margin2 = (int) this.getResources().getDimension(R.dimen.home_subitem_list_item_padding);
        RecyclerView.ItemDecoration decoration = new HorizontalSpacingDecoration(margin1, margin2);
        binding7.headerRecycler.addItemDecoration(decoration);

        ScreenBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.requireContext();
        // A one-row horizontal grid lays items out like a horizontal list. The filters and live
        // recyclers use the same setup.
        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(this.requireContext(), 1, RecyclerView.HORIZONTAL, false);
        binding10.replaysRecycler.setLayoutManager(layoutManager2);

        ScreenBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter2 = new ReplayAdapter(this, 0, "", false);
        binding13.replaysRecycler.setAdapter(adapter2);

        ScreenBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int margin3 = (int) this.getResources().getDimension(R.dimen.show_all_list_item_padding);
        // The same show_all padding is reused for the filters row further down.
        RecyclerView.ItemDecoration decoration2 = new EdgeSpacingDecoration(margin3, false);
        binding16.replaysRecycler.addItemDecoration(decoration2);

        ScreenBinding binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.requireContext();
        // Theme sections stack vertically, unlike the four horizontal rows.
        RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false);
        binding19.themeRecycler.setLayoutManager(layoutManager3);

        ScreenBinding binding22 = this.binding;
        if (binding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter3 = new ThemeListAdapter(this);
        binding22.themeRecycler.setAdapter(adapter3);

        ScreenBinding binding25 = this.binding;
        if (binding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.requireContext();
        RecyclerView.LayoutManager layoutManager4 = new GridLayoutManager(this.requireContext(), 1, RecyclerView.HORIZONTAL, false);
        binding25.filtersRecycler.setLayoutManager(layoutManager4);

        ScreenBinding binding28 = this.binding;
        if (binding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Category taps from this adapter arrive in onFilterClick.
        RecyclerView.Adapter adapter4 = new FilterCategoryAdapter(this);
        binding28.filtersRecycler.setAdapter(adapter4);

        ScreenBinding binding31 = this.binding;
        if (binding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int margin4 = (int) this.getResources().getDimension(R.dimen.show_all_list_item_padding);
        RecyclerView.ItemDecoration decoration3 = new EdgeSpacingDecoration(margin4, false);
        binding31.filtersRecycler.addItemDecoration(decoration3);

        final ScreenBinding binding34 = this.binding;
        if (binding34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.requireContext();
        RecyclerView.LayoutManager layoutManager5 = new GridLayoutManager(this.requireContext(), 1, RecyclerView.HORIZONTAL, false);
        // Items from the lives LiveData are shown here, and taps on them go to onLiveClick.
        binding34.liveRecycler.setLayoutManager(layoutManager5);

        final ScreenBinding binding37 = this.binding;
        if (binding37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter5 = new LiveAdapter(this);
        binding37.liveRecycler.setAdapter(adapter5);
    }

    @Override
    public final void onShowAllClick(final int filterId, final int textResId, final String titlePart) {
        Context requireContext = this.requireContext();
        Intent intent = ViewFactory.createShowAllIntent(requireContext, filterId, textResId, titlePart);
        this.startActivity(intent);
    }

    @Override
    public final void onReplayClick(final Replay replay) {
        Context requireContext = this.requireContext();
        // onShowClick passes the same 2222 code, so a replay opened from the list and a
        // show's latest replay reach the detail screen the same way.
        Intent intent = ViewFactory.createDetailIntent(requireContext, 2222, replay.getId());
        this.startActivity(intent);
    }

    @Override
    public final void onMediaClick(final Media media, final int offset) {
        Intrinsics.checkNotNullParameter(media, "media");
        FragmentActivity requireActivity = this.requireActivity();
        VideoTokenApi tokenApi = (VideoTokenApi) this.tokenApi.getValue();
        ViewFactory.playMedia(requireActivity, tokenApi, media, offset);
    }

    @Override
    public final void onLiveClick(final Live live) {
        FragmentActivity requireActivity = this.requireActivity();
        VideoTokenApi tokenApi = (VideoTokenApi) this.tokenApi.getValue();
        Media media = live.getMedia();
        ViewFactory.playMedia(requireActivity, tokenApi, media, 1);
    }

    @Override
    public final void onFilterClick(final FilterCategory category) {
        Context requireContext = this.requireContext();
        int id = category.getId();
        String title = category.getTitle();
        Intent intent = ViewFactory.createShowAllIntent(requireContext, 3333, id, title);
        this.startActivity(intent);
    }

    @Override
    public final void onVideoClick(final Video video) {
        Context requireContext = this.requireContext();
        Intent intent = ViewFactory.createDetailIntent(requireContext, 4444, video.getId());
        this.startActivity(intent);
    }

    @Override
    public final void onRetry() {
        this.refreshing = false;
        this.getViewModel().loadHome();
    }

    @Override
    public final void onShowClick(final Show show) {
        // When a show has no latest replay id, the tap does nothing.
        Number replayId = show.getLatestReplayId();
        if (replayId != null) {
            int id = replayId.intValue();
            Context requireContext = this.requireContext();
            Intent intent = ViewFactory.createDetailIntent(requireContext, 2222, id);
            this.startActivity(intent);
        }
    }

    @Override
    public final void onShowPlay(final Show show) {
        // The same null rule applies as in onShowClick. The fetched replay is published to
        // selectedReplay, which initObservers routes to handler 6, instead of opening a screen
        // here.
        Number replayId = show.getLatestReplayId();
        if (replayId != null) {
            HomeViewModel vm = this.getViewModel();
            final int id = replayId.intValue();

            Observable replaySource = vm.repository.getReplay(id);
            // Errors go to ModuleLambda.ignoreError, and onErrorResumeNext then completes the
            // stream empty. A failed fetch therefore posts nothing to errorState, unlike the
            // requests in loadHome.
            FunctionWrapper filtered = new FunctionWrapper(ModuleLambda.ignoreError, 29);
            Observable observable = replaySource.doOnError(filtered).onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            // Kind 0 casts each emitted value to Replay and posts it to selectedReplay.
            HomeCallback onNext = new HomeCallback(vm, 0);
            ConsumerCallback consumer = new ConsumerCallback(onNext, 0);
            Disposable observer = observable.subscribe(consumer);
            // The subscription belongs to the view model's disposables, so it is cancelled in
            // onCleared and not when this view is destroyed.
            CompositeDisposable disposables = vm.disposables;
            disposables.add(observer);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater) {
        // the fragment's cached inflater, or a freshly obtained one
        LayoutInflater inflater = layoutInflater;
        if (inflater == null) {
            inflater = this.getLayoutInflater();
        }
        // The view is inflated without a parent and not attached; the fragment framework attaches
        // the returned root.
        View inflatedView = inflater.inflate(R.layout.fragment_home, null, false);
        // missingId always holds the id being looked up, so when a lookup returns null, the
        // exception names that id. Views are checked in this fixed order, and the first missing
        // one stops the chain.
        int missingId = R.id.filterTitle;
        TextView filterTitle = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.filterTitle);
        if (filterTitle != null) {
            missingId = R.id.filtersRecycler;
            RecyclerView filtersRecycler = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.filtersRecycler);
            if (filtersRecycler != null) {
                missingId = R.id.headerRecycler;
                RecyclerView headerRecycler = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.headerRecycler);
                if (headerRecycler != null) {
                    missingId = R.id.homeContainer;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(inflatedView, R.id.homeContainer);
                    if (scrollView != null) {
                        missingId = R.id.liveRecycler;
                        RecyclerView liveRecycler = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.liveRecycler);
                        if (liveRecycler != null) {
                            missingId = R.id.liveTitle;
                            TextView liveTitle = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.liveTitle);
                            if (liveTitle != null) {
                                missingId = R.id.loadingView;
                                LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.loadingView);
                                if (loadingView != null) {
                                    missingId = R.id.replaysHeaderTitle;
                                    TextView replaysHeaderTitle = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.replaysHeaderTitle);
                                    if (replaysHeaderTitle != null) {
                                        missingId = R.id.replaysRecycler;
                                        RecyclerView replaysRecycler = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.replaysRecycler);
                                        if (replaysRecycler != null) {
                                            missingId = R.id.themeRecycler;
                                            RecyclerView themeRecycler = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.themeRecycler);
                                            if (themeRecycler != null) {
                                                missingId = R.id.version;
                                                TextView version = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.version);
                                                if (version != null) {
                                                    // The layout root must be a FrameLayout, otherwise
                                                    // this cast throws ClassCastException.
                                                    FrameLayout fragmentView = (FrameLayout) inflatedView;
                                                    ScreenBinding screenBinding = new ScreenBinding(fragmentView, filterTitle, filtersRecycler, headerRecycler, scrollView, liveRecycler, liveTitle, loadingView, replaysHeaderTitle, replaysRecycler, themeRecycler, version);
                                                    // Setting binding here is what makes the later
                                                    // initViews reads succeed.
                                                    this.binding = screenBinding;
                                                    Intrinsics.checkNotNullExpressionValue(fragmentView, "binding.root");
                                                    return fragmentView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name. For example, if liveTitle is
        // absent, the message ends with the name of R.id.liveTitle.
        String missingName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    static {
        NO_SELECTION = 0;
    }
}
