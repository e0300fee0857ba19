package fr.synonia.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import org.robolectric.RuntimeEnvironment;

import app.core.ViewFactory;
import app.detail.DetailViewModel;
import app.detail.ViewModelFactoryProvider;
import app.detail.ViewModelStoreProvider;
import app.network2.ContentRepository;
import app.network2.ShowListRepository;
import app.network2.VideoTokenApi;
import app.replay.ui.HomeViewModel;
import app.repository.HomeRepository;
import app.showall.ShowAllViewModel;

import com.squareup.picasso.Picasso;

import fr.synonia.play.ui.player.PlayerActivity;
import fr.teltaria.network.model.Configuration;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.ReplaySection;
import fr.teltaria.network.model.ShowList;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StandInServer;
import stubs.TokenRoute;

/** The start and the data under the screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        // Picasso keeps its singleton across Robolectric's applications; definition 8 sets it again
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @Test
    public void theApplicationStartsKoinOnceWithTheNineDefinitions() {
        Koin koin = GlobalContext.INSTANCE.get();
        for (Class<?> type : new Class<?>[] {ContentRepository.class, ShowListRepository.class, VideoTokenApi.class,
                HomeRepository.class, OkHttpClient.class, Picasso.class}) {
            assertNotNull(koin.get(JvmClassMappingKt.getKotlinClass(type), null, null));
        }
        assertNotNull(viewModel(DetailViewModel.class, 0));
        assertNotNull(viewModel(HomeViewModel.class, 1));
        assertNotNull(viewModel(ShowAllViewModel.class, 2));
        assertThrows(KoinAppAlreadyStartedException.class, () -> new PlayTvApplication().onCreate());
    }

    @Test
    public void homeViewModelFillsEveryRowFromTheCatalog() {
        HomeViewModel home = viewModel(HomeViewModel.class, 1);
        await(() -> home.shows.getValue() != null && home.configuration.getValue() != null
                && home.videos.getValue() != null && home.filters.getValue() != null && home.lives.getValue() != null);
        List<?> shows = (List<?>) home.shows.getValue();
        // the highlighted show, then the first, third and second of the show list
        assertEquals(4, shows.size());
        assertEquals(1, ((ShowList) shows.get(1)).getId());
        assertEquals(3, ((ShowList) shows.get(2)).getId());
        assertEquals(2222, ((ReplaySection) home.replays.getValue()).getList().get(0).getId());
        assertEquals("En direct", ((Configuration) home.configuration.getValue()).getTvSpace().getSectionLiveTitle());
        Theme firstTheme = (Theme) ((List<?>) home.videos.getValue()).get(0);
        assertEquals(12, firstTheme.getVideos().size());
        assertFalse(((List<?>) home.filters.getValue()).isEmpty());
        List<?> lives = (List<?>) home.lives.getValue();
        assertEquals("nrj12", ((Live) lives.get(0)).getChannelName());
        assertEquals("cherie25", ((Live) lives.get(1)).getChannelName());
        assertNull(home.errorState.getValue());
    }

    @Test
    public void homeViewModelSetsErrorStateWhenTheServerIsDown() {
        StandInServer.stop();
        HomeViewModel home = viewModel(HomeViewModel.class, 1);
        await(() -> home.errorState.getValue() != null);
        assertEquals(1, home.errorState.getValue());
    }

    @Test
    public void detailViewModelLoadsAReplayAndAVideoWithTheirRelatedItems() {
        DetailViewModel detail = viewModel(DetailViewModel.class, 0);
        detail.loadShow(2222);
        await(() -> detail.themes.getValue() != null);
        assertEquals(2222, ((Replay) detail.replays.getValue()).getId());
        List<?> related = (List<?>) detail.themes.getValue();
        assertEquals(10, related.size());
        for (Object replay : related) assertTrue(((Replay) replay).getId() != 2222);

        detail.loadVideo(4444);
        await(() -> detail.events.getValue() != null);
        assertEquals(4444, ((Video) detail.videos.getValue()).getId());
        List<?> others = (List<?>) detail.events.getValue();
        assertEquals(10, others.size());
        for (Object video : others) assertTrue(((Video) video).getId() != 4444);
    }

    @Test
    public void playingAReplayFetchesATokenAndOpensThePlayerWithIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoTokenApi api = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(VideoTokenApi.class), null, null);
        HomeRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(HomeRepository.class), null, null);
        Replay replay = (Replay) repository.getReplay(2222).blockingFirst();
        ViewFactory.playMedia(activity, api, replay.getMedia(), 2);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(TokenRoute.isValid(player.getStringExtra("EXTRA_TOKEN")));
    }

    /** The view model as the screens get it: a ViewModelLazy over the owner's store and Koin's factory. */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Class<T> type, int kind) {
        ViewModelStore store = new ViewModelStore();
        Function0<ViewModelStoreOwner> owner = () -> () -> store;
        return (T) new ViewModelLazy(JvmClassMappingKt.getKotlinClass(type), new ViewModelStoreProvider(owner, kind),
                new ViewModelFactoryProvider(owner, AndroidKoinScopeExtKt.getKoinScope(RuntimeEnvironment.getApplication()), kind)).getValue();
    }

    /** Idles the main looper until the background work has delivered, for at most ten seconds. */
    private static void await(BooleanSupplier done) {
        try {
            for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(done.getAsBoolean());
    }
}
