/*
 * Builds two Koin modules once, when the class first loads, by running the primary and then the
 * secondary ModuleLambda on a fresh Module each, and exposes them as a two-element list.
 */
package app.di;

import app.views.ModuleLambda;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AppModules {

    public static final List modules;

    static {
        ModuleLambda primary = ModuleLambda.primaryModule;
        Module firstModule = new Module(false);
        primary.invoke(firstModule);
        ModuleLambda secondary = ModuleLambda.secondaryModule;
        Module secondModule = new Module(false);
        secondary.invoke(secondModule);
        modules = CollectionsKt.listOf(new Module[]{firstModule, secondModule});
    }
}
