/*
 * Zero-argument function that fetches a dependency from the Koin scope of the given Android
 * component each time it is invoked, so it can serve as a lazy initializer. Kind 1 returns the
 * Picasso instance. Every other kind, 0, 2, 3 and anything else, returns the VideoTokenApi.
 */
package app.detail;

import android.content.ComponentCallbacks;

import app.network2.VideoTokenApi;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public KoinLazyProvider(ComponentCallbacks componentCallbacks, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The lookup is by Kotlin class with no qualifier and no parameters, so it
                // resolves whatever single definition the scope holds for that type.
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(VideoTokenApi.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(Picasso.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(VideoTokenApi.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(VideoTokenApi.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(VideoTokenApi.class), null, null);
        }
    }
}
