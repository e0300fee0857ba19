package app.di;

import android.content.Context;

import app.network2.ContentApi;
import app.network2.ContentRepository;
import app.api.ResponseConverterFactory;
import app.api.ShowApi;
import app.network2.ShowListRepository;
import app.network2.VideoTokenApi;
import app.codes.CodeParser;
import app.data.MainUpdaterObject;
import app.detail.DetailViewModel;
import app.replay.ui.HomeViewModel;
import app.core.ViewFactory;
import app.shows.ShowListViewModel;

import b5.w_2;
import b5.y_2;

import c.v_2;

import fr.synonia.nrj12.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o7.c_2;
import o7.e_2;
import o7.f_2;
import o7.h_2;
import o7.i_2;

import s4.n_2;

import t8.b0_2;
import t8.c0_2;

import w7.p_2;

import x7.j_2;
import x7.o_2;

/**
 * One class holds sixteen two-argument functions, and the index given at construction picks the
 * branch in j. Indices 0 to 8 take a scope and parameters and build dependencies. Indices 9 to 15
 * combine or pass values through.
 */
public final class DefinitionFunction extends j_2 implements p_2 {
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
    public final int index;

    public DefinitionFunction(int i) {
        super(2);
        this.index = i;
    }

    @Override
    public final Object j(Object arg0, Object arg1) {
        // Case labels are not in numeric order. Index 15 has no case and reaches default, which
        // returns arg0 cast to j8.v_2.
        switch (this.index) {
            case 2: {
                t9.b_2 scope = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(scope, "$this$single");
                v7.a_2.n(parameters, "it");
                // The token API uses its own fixed base URL, not R.string.endpoint, but shares the
                // HTTP client resolved from the scope.
                c0_2 client = (c0_2) scope.a(null, o_2.a(c0_2.class), null);
                s4.o_2 reflectionFactory = new s4.o_2();
                // Dates are parsed with seconds precision and a numeric zone offset.
                reflectionFactory.g = "yyyy-MM-dd'T'HH:mm:ssZ";
                n_2 gson = reflectionFactory.a();
                v_2 restAdapter = new v_2();
                restAdapter.a("https://www.streaming.example");
                // ResponseConverterFactory is added to the converter list ahead of the Gson
                // converter.
                ResponseConverterFactory responseConverter = new ResponseConverterFactory(0);
                ((List) restAdapter.d).add(responseConverter);
                z9.a_2 gsonConverter = new z9.a_2(gson);
                ((List) restAdapter.d).add(gsonConverter);
                v7.a_2.k(client);
                restAdapter.b = client;
                y9.i_2 callAdapter = new y9.i_2();
                ((List) restAdapter.e).add(callAdapter);
                Object videoTokenApi = restAdapter.c().b(VideoTokenApi.class);
                v7.a_2.m(videoTokenApi, "restAdapter.create(TokenAPI::class.java)");
                return (VideoTokenApi) videoTokenApi;
            }
            case 1: {
                t9.b_2 scope = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(scope, "$this$single");
                v7.a_2.n(parameters, "it");
                // Both repositories read the base URL from R.string.endpoint and share the scope's
                // HTTP client.
                Context context = (Context) scope.a(null, o_2.a(Context.class), null);
                String baseUrl = context.getResources().getString(R.string.endpoint);
                c0_2 client = (c0_2) scope.a(null, o_2.a(c0_2.class), null);
                ShowApi showApi = (ShowApi) ViewFactory.createApi(ShowApi.class, baseUrl, client);
                return new ShowListRepository(showApi);
            }
            case 0: {
                t9.b_2 scope = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(scope, "$this$single");
                v7.a_2.n(parameters, "it");
                Context context = (Context) scope.a(null, o_2.a(Context.class), null);
                String baseUrl = context.getResources().getString(R.string.endpoint);
                c0_2 client = (c0_2) scope.a(null, o_2.a(c0_2.class), null);
                ContentApi contentApi = (ContentApi) ViewFactory.createApi(ContentApi.class, baseUrl, client);
                return new ContentRepository(contentApi);
            }
            case 3: {
                t9.b_2 dispatcherActivity = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(dispatcherActivity, "$this$viewModel");
                v7.a_2.n(parameters, "it");
                // Each view model resolves the same MainUpdaterObject definition from the scope
                // when it is created.
                Object activityIntegration = dispatcherActivity.a(null, o_2.a(MainUpdaterObject.class), null);
                HomeViewModel homeViewModel = new HomeViewModel((MainUpdaterObject) activityIntegration);
                return homeViewModel;
            }
            case 4: {
                t9.b_2 dispatcherActivity = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(dispatcherActivity, "$this$viewModel");
                v7.a_2.n(parameters, "it");
                Object updater = dispatcherActivity.a(null, o_2.a(MainUpdaterObject.class), null);
                Object repository = dispatcherActivity.a(null, o_2.a(ShowListRepository.class), null);
                ShowListViewModel showListViewModel = new ShowListViewModel((MainUpdaterObject) updater, (ShowListRepository) repository);
                return showListViewModel;
            }
            case 5: {
                t9.b_2 dispatcherActivity = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(dispatcherActivity, "$this$viewModel");
                v7.a_2.n(parameters, "it");
                Object updater = dispatcherActivity.a(null, o_2.a(MainUpdaterObject.class), null);
                DetailViewModel detailViewModel = new DetailViewModel((MainUpdaterObject) updater);
                return detailViewModel;
            }
            default: {
                return (j8.v_2) arg0;
            }
            case 14: {
                // This branch always yields null after checking arg0.
                CodeParser.checkValue(arg0);
                return null;
            }
            case 13: {
                return arg0;
            }
            case 12: {
                // The unboxing cast throws if arg0 is null or not a Boolean.
                return (boolean) arg0;
            }
            case 11: {
                h_2 acc = (h_2) arg0;
                // Index 11 falls through to the default branch of plusContext. Index 10 takes the
                // merge branch.
                return plusContext((f_2) arg1, acc);
            }
            case 10: {
                h_2 acc = (h_2) arg0;
                return plusContext((f_2) arg1, acc);
            }
            case 9: {
                String acc = (String) arg0;
                f_2 element = (f_2) arg1;
                v7.a_2.n(acc, "acc");
                v7.a_2.n(element, "element");
                // An empty accumulator takes the element alone, so the first element gets no
                // separator. For example, "" then A gives "A", and "A" then B gives "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                } else {
                    return acc + ", " + element;
                }

            }
            case 8: {
                t9.b_2 scope = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(scope, "$this$single");
                v7.a_2.n(parameters, "it");
                x9.b_2 DISPATCHER = x9.b_2.r;
                Context context = (Context) scope.a(null, o_2.a(Context.class), null);
                b5.c0_2 picassoLibrarySingleton;
                // Building and passing the image client to b5.c0_2.f happen under one lock on a
                // shared static object.
                synchronized (DISPATCHER) {
                    v7.a_2.n(context, "context");
                    b0_2 reflectionFactory = new b0_2();
                    TimeUnit nanosTime = TimeUnit.SECONDS;
                    // The image client has its own HTTP client, with 30 and 60 second timeouts,
                    // separate from the one in index 7.
                    reflectionFactory.t = u8.c_2.b(30L, nanosTime);
                    reflectionFactory.u = u8.c_2.b(60L, nanosTime);
                    reflectionFactory.s = true;
                    y_2 returningPicasso = new y_2(context.getApplicationContext());
                    w_2 okHttp3Downloader = new w_2(new c0_2(reflectionFactory));
                    // The builder is new here, so this check fails only if something set a
                    // downloader before this line.
                    if (returningPicasso.b != null) {
                        throw new IllegalStateException("Downloader already set.");
                    }
                    returningPicasso.b = okHttp3Downloader;
                    picassoLibrarySingleton = returningPicasso.a();
                    b5.c0_2.f(picassoLibrarySingleton);
                }
                return picassoLibrarySingleton;
            }
            case 7: {
                t9.b_2 scope = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(scope, "$this$single");
                v7.a_2.n(parameters, "it");
                Context context = (Context) scope.a(null, o_2.a(Context.class), null);
                v7.a_2.n(context, "context");
                File file = new File(context.getCacheDir().getAbsolutePath(), "HttpCache");
                // 30 MB disk cache
                t8.g_2 cache = new t8.g_2(file, 31457280);
                e9.b_2 interceptor = new e9.b_2();
                interceptor.a = 1;
                b0_2 reflectionFactory = new b0_2();
                reflectionFactory.i = cache;
                TimeUnit nanosTime = TimeUnit.SECONDS;
                // All three timeouts are 20 seconds.
                reflectionFactory.t = u8.c_2.b(20L, nanosTime);
                reflectionFactory.u = u8.c_2.b(20L, nanosTime);
                reflectionFactory.v = u8.c_2.b(20L, nanosTime);
                reflectionFactory.d.add(interceptor);
                reflectionFactory.s = true;
                c0_2 okHttpClient = new c0_2(reflectionFactory);
                return okHttpClient;
            }
            case 6: {
                t9.b_2 scope = (t9.b_2) arg0;
                q9.a_2 parameters = (q9.a_2) arg1;
                v7.a_2.n(scope, "$this$single");
                v7.a_2.n(parameters, "it");
                // This definition needs ContentRepository and the image client from index 8
                // registered in the same scope.
                Object repository = scope.a(null, o_2.a(ContentRepository.class), null);
                Object picasso = scope.a(null, o_2.a(b5.c0_2.class), null);
                MainUpdaterObject homeUpdater = new MainUpdaterObject((ContentRepository) repository, (b5.c0_2) picasso);
                return homeUpdater;
            }
        }
    }

    /**
     * For index 10, any entry in acc with the element's key is removed before the element is
     * added. If nothing else remains, the element alone is returned. Other indices defer to acc.R.
     */
    public final h_2 plusContext(f_2 element, h_2 acc) {
        h_2 result = element;
        switch (this.index) {
            case 10: {
                v7.a_2.n(acc, "acc");
                v7.a_2.n(element, "element");
                h_2 minusContext = acc.M(element.getKey());
                i_2 emptyContext = i_2.q;
                if (minusContext != emptyContext) {
                    x9.b_2 dispatcher = x9.b_2.s;
                    e_2 continuation = (e_2) minusContext.z(dispatcher);
                    // With no entry under the dispatcher key, the element is paired with the rest.
                    if (continuation == null) {
                        result = new c_2(element, minusContext);
                    } else {
                        h_2 left = minusContext.M(dispatcher);
                        // keep the interceptor outermost
                        result = left == emptyContext ? new c_2(continuation, element) : new c_2(continuation, new c_2(element, left));
                    }
                }
                return result;
            }
            default:
                return acc.R(element);
        }
    }
}
