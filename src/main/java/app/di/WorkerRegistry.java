package app.di;

import app.views.DefaultPolicy;

import java.util.List;

import m7.i_2;

public abstract class WorkerRegistry {

    public static final List workers;

    static {
        // Both modules are built once, at class load, each with a false flag. The list order is
        // primary, then secondary.
        DefaultPolicy primary = DefaultPolicy.primaryModule;
        p9.a_2 firstModule = new p9.a_2(false);
        primary.c(firstModule);
        DefaultPolicy secondary = DefaultPolicy.secondaryModule;
        p9.a_2 secondModule = new p9.a_2(false);
        secondary.c(secondModule);
        workers = i_2.l0(new p9.a_2[]{firstModule, secondModule});
    }
}
