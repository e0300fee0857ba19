package app.detail;

import android.content.ComponentCallbacks;

import app.network2.VideoTokenApi;

import config.ConfigApi;

import functions.ValueProvider;

import injection.KoinContext;

import runtime.LambdaBase;
import runtime.Reflection;

public final class KoinLazyProvider extends LambdaBase implements ValueProvider {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public KoinLazyProvider(ComponentCallbacks componentCallbacks, int kind) {
        super(0);
        this.kind = kind;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return KoinContext.koinOf(this.callbacks).get(null, Reflection.kotlinClass(VideoTokenApi.class), null);
            case 1:
                return KoinContext.koinOf(this.callbacks).get(null, Reflection.kotlinClass(ConfigApi.class), null);
            case 2:
                return KoinContext.koinOf(this.callbacks).get(null, Reflection.kotlinClass(VideoTokenApi.class), null);
            case 3:
                return KoinContext.koinOf(this.callbacks).get(null, Reflection.kotlinClass(VideoTokenApi.class), null);
            default:
                return KoinContext.koinOf(this.callbacks).get(null, Reflection.kotlinClass(VideoTokenApi.class), null);
        }
    }
}
