package app.di;

import app.views.DefaultPolicy;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AppModules {

    public static final List modules;

    static {
        // Both modules are built once, at class load, each with a false flag. The list order is
        // primary, then secondary.
        DefaultPolicy primary = DefaultPolicy.primaryModule;
        Module firstModule = new Module(false);
        primary.invoke(firstModule);
        DefaultPolicy secondary = DefaultPolicy.secondaryModule;
        Module secondModule = new Module(false);
        secondary.invoke(secondModule);
        modules = CollectionsKt.listOf(new Module[]{firstModule, secondModule});
    }
}
