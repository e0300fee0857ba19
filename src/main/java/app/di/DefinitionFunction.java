/*
 * Supplies the Koin definitions that wire the network and screen layers, plus small two-argument
 * helpers over coroutine contexts and values. Index 7 builds the shared OkHttpClient with a disk
 * cache; indices 0, 1 and 2 resolve that client and the Context from the scope to build
 * Retrofit-based APIs and repositories. Index 8 builds its own image client and Picasso, and index
 * 6 combines the ContentRepository and Picasso into a HomeRepository. The view models at indices 3
 * to 5 resolve HomeRepository, and index 4 also resolves ShowListRepository. Indices 9 to 11 take
 * an accumulator and an element, the shape of a fold step over context elements.
 */
package app.di;

import android.content.Context;

import app.network2.ContentApi;
import app.network2.ContentRepository;
import app.network2.ResponseConverterFactory;
import app.network2.ReplayShowApi;
import app.network2.ShowListRepository;
import app.network2.VideoTokenApi;
import java.util.Objects;
import app.repository.HomeRepository;
import app.detail.DetailViewModel;
import app.replay.ui.HomeViewModel;
import app.core.ViewFactory;
import app.showall.ShowAllViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import fr.synonia.nrj12.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One class holds sixteen two-argument functions, and the index given at construction picks the
 * branch in invoke. Indices 0 to 8 take a scope and parameters and build dependencies. Indices 9 to 15
 * combine or pass values through.
 */
public final class DefinitionFunction extends Lambda implements Function2 {
    /**
     * Each constant is one shared instance, and its behaviour is fixed only by its index in the
     * switches of invoke and plusContext.
     */
    public static final DefinitionFunction contentRepositoryDefinition = new DefinitionFunction(0);
    public static final DefinitionFunction showListRepositoryDefinition = new DefinitionFunction(1);
    public static final DefinitionFunction tokenApiDefinition = new DefinitionFunction(2);
    public static final DefinitionFunction homeViewModelDefinition = new DefinitionFunction(3);
    public static final DefinitionFunction showListViewModelDefinition = new DefinitionFunction(4);
    public static final DefinitionFunction detailViewModelDefinition = new DefinitionFunction(5);
    public static final DefinitionFunction mainUpdaterDefinition = new DefinitionFunction(6);
    public static final DefinitionFunction httpClientDefinition = new DefinitionFunction(7);
    public static final DefinitionFunction picassoDefinition = new DefinitionFunction(8);
    public static final DefinitionFunction joinElements = new DefinitionFunction(9);
    public static final DefinitionFunction combineContexts = new DefinitionFunction(10);
    public static final DefinitionFunction plusElement = new DefinitionFunction(11);
    public static final DefinitionFunction keepBoolean = new DefinitionFunction(12);
    public static final DefinitionFunction keepAccumulator = new DefinitionFunction(13);
    public static final DefinitionFunction returnNull = new DefinitionFunction(14);
    public static final DefinitionFunction keepValue = new DefinitionFunction(15);
    /**
     * Any value other than 0 to 14 reaches the default branch of invoke, which returns arg0.
     */
    public final int index;

    public DefinitionFunction(int i) {
        // Declares an arity of 2 to the Kotlin Lambda base class.
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Case labels are not in numeric order. Index 15 has no case and reaches default, which
        // returns arg0.
        switch (this.index) {
            case 2: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The token API uses its own base URL, R.string.tokenUrl, not R.string.endpoint, but
                // shares the HTTP client resolved from the scope.
                OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                GsonBuilder gsonBuilder = new GsonBuilder();
                // The date pattern Gson uses to read and write dates in token responses.
                gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                Gson gson = gsonBuilder.create();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getString(R.string.tokenUrl));
                // Retrofit asks converter factories in the order they were added, so
                // ResponseConverterFactory gets the first chance at each type and Gson handles the
                // rest.
                ResponseConverterFactory responseConverter = new ResponseConverterFactory(0);
                retrofitBuilder.addConverterFactory(responseConverter);
                GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(gsonConverter);
                // Throws if the scope returned no client.
                Intrinsics.checkNotNull(client);
                retrofitBuilder.client(client);
                // Lets VideoTokenApi methods return RxJava 2 types.
                RxJava2CallAdapterFactory callAdapter = RxJava2CallAdapterFactory.create();
                retrofitBuilder.addCallAdapterFactory(callAdapter);
                Object videoTokenApi = retrofitBuilder.build().create(VideoTokenApi.class);
                Intrinsics.checkNotNullExpressionValue(videoTokenApi, "restAdapter.create(TokenAPI::class.java)");
                return (VideoTokenApi) videoTokenApi;
            }
            case 1: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Unlike the token API, this reads its base URL through getResources from
                // R.string.endpoint.
                String baseUrl = context.getResources().getString(R.string.endpoint);
                OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                // ViewFactory.createApi receives the interface, the base URL and the shared
                // client.
                ReplayShowApi showApi = (ReplayShowApi) ViewFactory.createApi(ReplayShowApi.class, baseUrl, client);
                return new ShowListRepository(showApi);
            }
            case 0: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                String baseUrl = context.getResources().getString(R.string.endpoint);
                OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                // Same base URL and client as the show-list branch, but for ContentApi, which is
                // then wrapped in a ContentRepository.
                ContentApi contentApi = (ContentApi) ViewFactory.createApi(ContentApi.class, baseUrl, client);
                return new ContentRepository(contentApi);
            }
            case 3: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Each view model resolves the same HomeRepository definition from the scope
                // when it is created.
                Object homeRepository = scope.get(Reflection.getOrCreateKotlinClass(HomeRepository.class), null, null);
                HomeViewModel homeViewModel = new HomeViewModel((HomeRepository) homeRepository);
                return homeViewModel;
            }
            case 4: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Object homeRepository = scope.get(Reflection.getOrCreateKotlinClass(HomeRepository.class), null, null);
                // This is the only view model here that also needs ShowListRepository.
                Object repository = scope.get(Reflection.getOrCreateKotlinClass(ShowListRepository.class), null, null);
                ShowAllViewModel showListViewModel = new ShowAllViewModel((HomeRepository) homeRepository, (ShowListRepository) repository);
                return showListViewModel;
            }
            case 5: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Object homeRepository = scope.get(Reflection.getOrCreateKotlinClass(HomeRepository.class), null, null);
                // Needs only HomeRepository, like the home view model.
                DetailViewModel detailViewModel = new DetailViewModel((HomeRepository) homeRepository);
                return detailViewModel;
            }
            default: {
                // Indices outside 0 to 14 land here too.
                return arg0;
            }
            case 14: {
                // Throws NullPointerException on a null arg0. arg1 is ignored and the result is
                // always null.
                Objects.requireNonNull(arg0);
                return null;
            }
            case 13: {
                // Returns the accumulator unchanged and ignores arg1, so index 13 behaves the same
                // as index 15.
                return arg0;
            }
            case 12: {
                // Casts arg0 to Boolean and unboxes it, so a null or non-Boolean arg0 throws. arg1
                // is ignored.
                return (boolean) arg0;
            }
            case 11: {
                CoroutineContext acc = (CoroutineContext) arg0;
                // plusContext takes its default branch for index 11, so this is a plain
                // acc.plus(element).
                return plusContext((CoroutineContext.Element) arg1, acc);
            }
            case 10: {
                CoroutineContext acc = (CoroutineContext) arg0;
                // For index 10, plusContext merges the two contexts by hand, removing any
                // duplicate key and keeping the interceptor last.
                return plusContext((CoroutineContext.Element) arg1, acc);
            }
            case 9: {
                String acc = (String) arg0;
                CoroutineContext.Element element = (CoroutineContext.Element) arg1;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Builds a comma-separated list: starting from "", elements X then Y give "X" and
                // then "X, Y".
                if (acc.length() == 0) {
                    return element.toString();
                } else {
                    return acc + ", " + element;
                }

            }
            case 8: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Class picassoLock = Picasso.class;
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Picasso picasso;
                // Building and passing the image client to Picasso.setSingletonInstance happen under one lock on a
                // shared static object.
                synchronized (picassoLock) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit seconds = TimeUnit.SECONDS;
                    // A 30-second connect timeout and a 60-second read timeout, with no disk
                    // cache. The image client is separate from the shared client built at index 7.
                    clientBuilder.connectTimeout(30L, seconds);
                    clientBuilder.readTimeout(60L, seconds);
                    clientBuilder.retryOnConnectionFailure(true);
                    Picasso.Builder picassoBuilder = new Picasso.Builder(context.getApplicationContext());
                    OkHttp3Downloader okHttp3Downloader = new OkHttp3Downloader(new OkHttpClient(clientBuilder));
                    picassoBuilder.downloader(okHttp3Downloader);
                    picasso = picassoBuilder.build();
                    // Picasso throws IllegalStateException if a singleton instance already exists,
                    // so this branch can succeed only once per process.
                    Picasso.setSingletonInstance(picasso);
                }
                return picasso;
            }
            case 7: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Intrinsics.checkNotNullParameter(context, "context");
                // The cache lives in an "HttpCache" folder inside the app cache directory.
                File file = new File(context.getCacheDir().getAbsolutePath(), "HttpCache");
                // 30 MB disk cache
                Cache cache = new Cache(file, 31457280);
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // At level NONE the interceptor logs nothing.
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.cache(cache);
                TimeUnit seconds = TimeUnit.SECONDS;
                // Connect, read and write each time out after 20 seconds.
                clientBuilder.connectTimeout(20L, seconds);
                clientBuilder.readTimeout(20L, seconds);
                clientBuilder.writeTimeout(20L, seconds);
                clientBuilder.addInterceptor(interceptor);
                clientBuilder.retryOnConnectionFailure(true);
                OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
                return okHttpClient;
            }
            case 6: {
                Scope scope = (Scope) arg0;
                ParametersHolder parameters = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Resolving the repository and Picasso here runs their definitions first, if the
                // scope has not built them yet.
                Object repository = scope.get(Reflection.getOrCreateKotlinClass(ContentRepository.class), null, null);
                Object picasso = scope.get(Reflection.getOrCreateKotlinClass(Picasso.class), null, null);
                HomeRepository homeRepository = new HomeRepository((ContentRepository) repository, (Picasso) picasso);
                return homeRepository;
            }
        }
    }

    /**
     * Index 10 reproduces the standard context merge. Any other index, including 11, delegates to
     * acc.plus.
     */
    public final CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext acc) {
        CoroutineContext result = element;
        switch (this.index) {
            case 10: {
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing element's key first means the new element replaces any existing one
                // with the same key.
                CoroutineContext minusContext = acc.minusKey(element.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // If nothing is left after removing the key, the result is element alone.
                if (minusContext != emptyContext) {
                    ContinuationInterceptor.Key dispatcher = ContinuationInterceptor.Key;
                    ContinuationInterceptor continuation = minusContext.get(dispatcher);
                    if (continuation == null) {
                        result = new CombinedContext(minusContext, element);
                    } else {
                        // For example, acc [A, Dispatcher] plus B gives left [A] and then the
                        // result ((A, B), Dispatcher). If left is empty, the result is (B,
                        // Dispatcher).
                        CoroutineContext left = minusContext.minusKey(dispatcher);
                        // keep the interceptor outermost
                        result = left == emptyContext ? new CombinedContext(element, continuation) : new CombinedContext(new CombinedContext(left, element), continuation);
                    }
                }
                return result;
            }
            default:
                return acc.plus(element);
        }
    }
}
