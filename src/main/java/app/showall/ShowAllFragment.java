/*
 * Shows a titled four-column grid whose content is chosen by the launching Intent. initData reads
 * EXTRA_TYPE, EXTRA_ID and EXTRA_TITLE, attaches a ShowListAdapter for the four known types, and
 * starts loading through ShowAllViewModel. Types 1111 and 3333 load as a paged LiveData, while
 * 2222 and 4444 load through an Rx request whose disposable is kept in the view model.
 * ShowAllObserver instances receive the LiveData updates and switch the views between content and
 * empty state. initViews, initData and the state helpers read binding, so onCreateView must have
 * run first.
 */
package app.showall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.adapters.ShowListAdapter;

import app.network2.VideoTokenApi;

import app.base.BaseFragment;

import app.binding.ShowAllBinding;

import app.core.CallbackObserver;
import app.core.ViewFactory;

import kotlin.jvm.internal.Intrinsics;
import ui.decoration.EdgeSpacingDecoration;

import app.listeners.ItemClickListener;
import app.listeners.RetryListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.replay.ui.ConsumerCallback;

import app.detail.KoinLazyProvider;
import app.detail.LiveDataObserver;
import app.detail.ReplayLoadLambda;
import app.detail.ViewModelFactoryProvider;
import app.detail.ViewModelStoreProvider;

import androidx.paging.LivePagedListBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import fr.teltaria.network.model.FilterCategory;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Show;
import fr.teltaria.network.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class ShowAllFragment extends BaseFragment implements ItemClickListener, RetryListener {

    public ShowAllFragment() {
        super();
        Function0 factoryProducer = () -> this;
        Scope lifecycleScope = AndroidKoinScopeExtKt.getKoinScope(this);
        // ViewModelLazy defers creating ShowAllViewModel until getViewModel first reads it; the
        // store and factory producers both get this fragment, and the factory producer also gets
        // this fragment's Koin scope.
        ViewModelFactoryProvider viewModelProducer = new ViewModelFactoryProvider(factoryProducer, lifecycleScope, 2);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ShowAllViewModel.class),
                new ViewModelStoreProvider(factoryProducer, 2),
                viewModelProducer,
                this::getDefaultViewModelCreationExtras);
    }

    public ShowAllViewModel getViewModel() {
        // Goes through the lazy each time, so every call after the first returns the same
        // instance.
        return (ShowAllViewModel) viewModel.getValue();
    }

    /**
     * Hides the list, loader and title bar and shows the no-content view; ShowAllObserver calls it
     * when a delivered list has no items.
     */
    public static void showEmptyState(ShowAllFragment fragment) {
        ShowAllBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.allRecycler.setVisibility(View.GONE);
        ShowAllBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.loader.setVisibility(View.GONE);
        ShowAllBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.titleContainer.setVisibility(View.GONE);
        ShowAllBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.noContent.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list and loader and hides the title bar and no-content view; ShowAllObserver calls
     * it before submitting a list to the adapter.
     */
    public static void showContent(ShowAllFragment fragment) {
        ShowAllBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.allRecycler.setVisibility(View.VISIBLE);
        ShowAllBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.loader.setVisibility(View.VISIBLE);
        ShowAllBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.titleContainer.setVisibility(View.GONE);
        ShowAllBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.noContent.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        // Four columns per row; the spacing comes from the show_all_list_item_padding dimension,
        // truncated to whole pixels by the int cast.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        ShowAllBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.allRecycler.setLayoutManager(layoutManager);
        ShowAllBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView allRecycler = binding2.allRecycler;
        int space = (int) getResources().getDimension(fr.synonia.nrj12.R.dimen.show_all_list_item_padding);
        allRecycler.addItemDecoration(new EdgeSpacingDecoration(space, true));
    }

    @Override
    public void initData() {
        // A missing EXTRA_TYPE yields 0, which matches none of 1111, 2222, 3333 or 4444. No
        // adapter is set and no list load starts, but the replay and status observers at the end
        // are still attached.
        this.contentType = requireActivity().getIntent().getIntExtra("EXTRA_TYPE", 0);
        int type = this.contentType;
        // Each of the four known types gets a new ShowListAdapter built with this fragment; any
        // other type gets none.
        if (type != 1111) {
            if (type != 2222 && type != 3333) {
                if (type == 4444) {
                    ShowAllBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView allRecycler = binding.allRecycler;
                    ShowListAdapter newAdapter = new ShowListAdapter(this);
                    allRecycler.setAdapter(newAdapter);
                }
            } else {
                ShowAllBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView allRecycler = binding.allRecycler;
                ShowListAdapter newAdapter = new ShowListAdapter(this);
                allRecycler.setAdapter(newAdapter);
            }
        } else {
            ShowAllBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView allRecycler = binding.allRecycler;
            ShowListAdapter newAdapter = new ShowListAdapter(this);
            allRecycler.setAdapter(newAdapter);
        }
        this.contentId = requireActivity().getIntent().getIntExtra("EXTRA_ID", 0);
        String titleText;
        String title = requireActivity().getIntent().getStringExtra("EXTRA_TITLE");
        // A missing title falls back to an empty string so setText gets a non-null value.
        if (title == null) {
            titleText = "";
        } else {
            titleText = title;
        }
        ShowAllBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.allTitle.setText(titleText);
        int currentType = this.contentType;
        LiveData observedList;
        if (currentType != 1111) {
            if (currentType != 2222) {
                if (currentType != 3333) {
                    if (currentType == 4444) {
                        ShowAllViewModel viewModel = getViewModel();
                        int id = this.contentId;
                        // Type 4444 requests the videos, and the result goes to ReplayLoadLambda
                        // together with contentId.
                        Observable request = viewModel.repository.getVideos();

                        ShowAllLoader onError = new ShowAllLoader(4, viewModel);
                        ConsumerCallback errorConsumer = new ConsumerCallback(onError, 3);
                        // doOnError passes the failure to the error consumer, then
                        // onErrorResumeNext replaces it with an empty stream, so the subscriber
                        // sees completion instead of an error. Work runs on the io scheduler and
                        // results arrive on the main thread.
                        Observable source = request.doOnError(errorConsumer)
                                .onErrorResumeNext(Observable.empty())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());

                        ReplayLoadLambda onVideos = new ReplayLoadLambda(id, viewModel);

                        ConsumerCallback resultConsumer = new ConsumerCallback(onVideos, 4);
                        Disposable sub = source.subscribe(resultConsumer);
                        // Keeping the subscription in the view model's disposables ties its
                        // lifetime to that collection rather than to this method.
                        viewModel.disposables.add(sub);

                        ShowAllViewModel observedModel = getViewModel();
                        ShowAllObserver callback = new ShowAllObserver(this, 2);
                        LiveDataObserver observer = new LiveDataObserver(callback, 2);
                        // Observer type 2 shows content and submits the list even when the list is
                        // empty.
                        observedModel.videosData.observe(this, observer);
                    }
                } else {
                    ShowAllViewModel viewModel = getViewModel();
                    int id = this.contentId;
                    // Type 3333 pages the replays for a one-element category list that holds
                    // contentId.
                    List<Integer> idList = new ArrayList<>();
                    idList.add(id);

                    ReplaysByCategoryDataSourceFactory factory =
                            new ReplaysByCategoryDataSourceFactory(viewModel, viewModel.service, idList);

                    // LivePagedListBuilder combines the factory and the view model's paging config
                    // into a LiveData of PagedList, which is stored on the view model and then
                    // read back to be observed.
                    LiveData pagedList = new LivePagedListBuilder<>(factory, viewModel.getConfig()).build();
                    Intrinsics.checkNotNullExpressionValue(pagedList, "LivePagedListBuilder<Int\u2026es), getConfig()).build()");
                    viewModel.replaysByCategoryData = pagedList;

                    observedList = getViewModel().replaysByCategoryData;
                    if (observedList != null) {
                        ShowAllObserver callback = new ShowAllObserver(this, 3);
                        LiveDataObserver observer = new LiveDataObserver(callback, 2);
                        // Observer type 3 goes through the default branch of dispatchItems, which
                        // shows the empty state for an empty list.
                        observedList.observe(this, observer);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("replaysByCategoryData");
                        throw null;
                    }
                }
            } else {
                ShowAllViewModel viewModel = getViewModel();
                int id = this.contentId;
                // Type 2222 fetches the replays of show contentId through the same error-to-empty
                // Rx pipeline used for videos.
                Observable request = viewModel.repository.getShowReplays(id);

                ShowAllLoader onError = new ShowAllLoader(0, viewModel);
                ConsumerCallback errorConsumer = new ConsumerCallback(onError, 1);

                Observable source = request.doOnError(errorConsumer)
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                ShowAllLoader onReplays = new ShowAllLoader(1, viewModel);

                ConsumerCallback resultConsumer = new ConsumerCallback(onReplays, 2);
                Disposable sub = source.subscribe(resultConsumer);
                viewModel.disposables.add(sub);

                ShowAllViewModel observedModel = getViewModel();
                ShowAllObserver callback = new ShowAllObserver(this, 1);
                LiveDataObserver observer = new LiveDataObserver(callback, 2);
                // Observer type 1 shows the empty state when replaysData delivers an empty list.
                observedModel.replaysData.observe(this, observer);
            }
        } else {
            ShowAllViewModel viewModel = getViewModel();

            // Type 1111 pages every program through AllProgramsDataSourceFactory, which is given
            // no id.
            AllProgramsDataSourceFactory factory = new AllProgramsDataSourceFactory(viewModel, viewModel.service);

            LiveData pagedList = new LivePagedListBuilder<>(factory, viewModel.getConfig()).build();
            Intrinsics.checkNotNullExpressionValue(pagedList, "LivePagedListBuilder<Int\u2026PI), getConfig()).build()");
            viewModel.allProgramsData = pagedList;

            observedList = getViewModel().allProgramsData;
            if (observedList != null) {
                ShowAllObserver callback = new ShowAllObserver(this, 0);
                LiveDataObserver observer = new LiveDataObserver(callback, 2);
                observedList.observe(this, observer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("allProgramsData");
                throw null;
            }
        }
        // Whatever the type, replayData is observed with observer type 4, which plays the media of
        // each delivered replay, and statusData is observed with a CallbackObserver on this
        // fragment.
        ShowAllViewModel viewModel = getViewModel();
        ShowAllObserver callback = new ShowAllObserver(this, 4);
        LiveDataObserver observer = new LiveDataObserver(callback, 2);
        viewModel.replayData.observe(this, observer);
        ShowAllViewModel observedModel = getViewModel();
        CallbackObserver callbackObs = new CallbackObserver(3, this);
        observedModel.statusData.observe(this, callbackObs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, and the method returns it as the
        // root view.
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater
                .inflate(fr.synonia.nrj12.R.layout.fragment_show_all, null, false);
        // missingId tracks the view being looked up, so the exception names the first view that is
        // missing.
        int missingId = fr.synonia.nrj12.R.id.allRecycler;
        RecyclerView allRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, fr.synonia.nrj12.R.id.allRecycler);
        if (allRecycler != null) {
            missingId = fr.synonia.nrj12.R.id.allTitle;
            TextView allTitle = (TextView) ViewBindings.findChildViewById(rootView, fr.synonia.nrj12.R.id.allTitle);
            if (allTitle != null) {
                missingId = fr.synonia.nrj12.R.id.errorTextView;
                TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, fr.synonia.nrj12.R.id.errorTextView);
                if (errorTextView != null) {
                    missingId = fr.synonia.nrj12.R.id.loader;
                    LinearLayout loader = (LinearLayout) ViewBindings.findChildViewById(rootView, fr.synonia.nrj12.R.id.loader);
                    if (loader != null) {
                        missingId = fr.synonia.nrj12.R.id.no_content;
                        LinearLayout noContent = (LinearLayout) ViewBindings.findChildViewById(rootView, fr.synonia.nrj12.R.id.no_content);
                        if (noContent != null) {
                            missingId = fr.synonia.nrj12.R.id.titleContainer;
                            LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, fr.synonia.nrj12.R.id.titleContainer);
                            if (titleContainer != null) {
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                // The root is cast to LinearLayout, so the layout's root must be
                                // one; the binding stored here is the one initViews, initData and
                                // the state helpers read.
                                binding = new ShowAllBinding(rootLayout, allRecycler, allTitle, errorTextView, loader, noContent, titleContainer);
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        // Reached when any lookup above returned null; the message gives that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public void onShowAllClick(int filterId, int textResId, String titlePart) {
    }

    @Override
    public void onReplayClick(Replay replay) {
        // Detail screens take a content type code and an id; replays use 2222, the same code
        // initData uses for show replays.
        startActivity(ViewFactory.createDetailIntent(requireContext(), 2222, replay.getId()));
    }

    @Override
    public void onMediaClick(Media media, int type) {
        Intrinsics.checkNotNullParameter(media, "media");
        // tokenApi is resolved through Koin on its first use here and the same instance is reused
        // afterwards.
        ViewFactory.playMedia(requireActivity(), (VideoTokenApi) tokenApi.getValue(), media, type);
    }

    @Override
    public void onLiveClick(Live live) {
    }

    @Override
    public void onShowClick(Show show) {
        // A show with no latest replay id is ignored; otherwise its latest replay opens as a 2222
        // detail screen.
        Number id = show.getLatestReplayId();
        if (id != null) {
            int replayId = id.intValue();
            startActivity(ViewFactory.createDetailIntent(requireContext(), 2222, replayId));
        }
    }

    @Override
    public void onFilterClick(FilterCategory category) {
    }

    @Override
    public void onShowPlay(Show show) {
        // Nothing happens when the show has no latest replay id; otherwise the replay is fetched
        // through the same error-to-empty Rx pipeline as in initData.
        Number id = show.getLatestReplayId();
        if (id != null) {
            int replayId = id.intValue();
            ShowAllViewModel viewModel = getViewModel();
            Observable request = viewModel.repository.getReplay(replayId);

            ShowAllLoader onError = new ShowAllLoader(2, viewModel);
            ConsumerCallback errorConsumer = new ConsumerCallback(onError, 5);

            Observable source = request.doOnError(errorConsumer)
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());

            ShowAllLoader onReplay = new ShowAllLoader(3, viewModel);

            ConsumerCallback resultConsumer = new ConsumerCallback(onReplay, 6);
            Disposable sub = source.subscribe(resultConsumer);
            viewModel.disposables.add(sub);
        }
    }

    @Override
    public void onVideoClick(Video video) {
        startActivity(ViewFactory.createDetailIntent(requireContext(), 4444, video.getId()));
    }

    @Override
    public void onRetry() {
        // Restarts the host activity with its same Intent, so initData runs again with identical
        // extras; passing 0, 0 to overridePendingTransition turns off the exit and enter
        // animations.
        this.reloadPending = false;
        requireActivity().finish();
        requireActivity().overridePendingTransition(0, 0);
        requireActivity().startActivity(requireActivity().getIntent());
        requireActivity().overridePendingTransition(0, 0);
    }

    /**
     * Null until onCreateView runs; every reader throws UninitializedPropertyAccessException while
     * it is still null.
     */
    public ShowAllBinding binding;

    public final ViewModelLazy viewModel;
    public int contentType;
    public int contentId;

    public boolean reloadPending;

    /**
     * Provides the VideoTokenApi that onMediaClick casts this value to, created on first access
     * under synchronized lazy initialization.
     */
    public final Lazy tokenApi = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new KoinLazyProvider(this, 4));

    public static final int initialCode = 0;
}
