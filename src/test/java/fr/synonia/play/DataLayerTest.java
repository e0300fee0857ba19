package fr.synonia.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import org.robolectric.RuntimeEnvironment;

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

import fr.teltaria.network.model.GeolocGroup;
import fr.teltaria.network.model.PushGeoloc;

import java.util.Arrays;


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
import org.robolectric.RobolectricTestRunner;

import stubs.StandInServer;

/** The start: the Application starts Koin once, with the definitions that the screens take. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopKoin() throws Exception {
        // Without this, the next test's application start would fail with
        // KoinAppAlreadyStartedException, the same error the first test expects from a second
        // start.
        TestApp.stop();
    }

    @Test
    public void theApplicationStartsKoinOnceWithTheNineDefinitions() {
        // Robolectric creates the application before the test body runs, so Koin has already been
        // started when GlobalContext is read here.
        Koin koin = GlobalContext.INSTANCE.get();
        for (Class<?> type : new Class<?>[] {ContentRepository.class, ShowListRepository.class, VideoTokenApi.class,
                HomeRepository.class, OkHttpClient.class, Picasso.class}) {
            // Koin's get takes a KClass, a qualifier and parameters; null for both asks for the
            // unqualified definition of that class.
            assertNotNull(koin.get(JvmClassMappingKt.getKotlinClass(type), null, null));
        }
        // The int given to viewModel goes unchanged to both providers; the test uses 0, 1 and 2,
        // one for each view model.
        assertNotNull(viewModel(DetailViewModel.class, 0));
        assertNotNull(viewModel(HomeViewModel.class, 1));
        assertNotNull(viewModel(ShowAllViewModel.class, 2));
        // A fresh application's onCreate tries to start Koin a second time and must throw, which
        // shows the real start happens only once.
        assertThrows(KoinAppAlreadyStartedException.class, () -> new PlayTvApplication().onCreate());
    }

    @Test
    public void aGeolocPushKeepsItsGroupsThroughAParcel() {
        GeolocGroup group = new GeolocGroup();
        group.setName("Paris");
        group.getTags().add("idf");
        PushGeoloc push = new PushGeoloc();
        push.getGroups().add(group);
        Parcel parcel = Parcel.obtain();
        push.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it goes back to 0 for CREATOR to
        // read from the start.
        parcel.setDataPosition(0);
        GeolocGroup read = PushGeoloc.CREATOR.createFromParcel(parcel).getGroups().get(0);
        assertEquals("Paris", read.getName());
        // The tags must come back as a list equal to one holding just "idf".
        assertEquals(Arrays.asList("idf"), read.getTags());
    }

    /** The view model as the screens get it: a ViewModelLazy over the owner's store and Koin's factory. */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Class<T> type, int kind) {
        // A new store on each call, so every view model is created afresh rather than found in a
        // store from an earlier call.
        ViewModelStore store = new ViewModelStore();
        // The outer lambda is the Function0 the providers call; the inner one is the
        // ViewModelStoreOwner, whose single method returns the store.
        Function0<ViewModelStoreOwner> owner = () -> () -> store;
        // getValue resolves the lazy at once, asking the store provider for the store and the
        // factory provider for Koin's factory, both with the same kind.
        return (T) new ViewModelLazy(JvmClassMappingKt.getKotlinClass(type), new ViewModelStoreProvider(owner, kind),
                new ViewModelFactoryProvider(owner, AndroidKoinScopeExtKt.getKoinScope(RuntimeEnvironment.getApplication()), kind)).getValue();
    }
}
