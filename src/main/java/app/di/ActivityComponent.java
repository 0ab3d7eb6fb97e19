package app.di;

import app.injection.ActivityInjector;

import com.selterex.app.ui.activities.MainActivity;

public final class ActivityComponent implements ActivityInjector, T9.a_2, T9.g_2, W9.a_2 {
    public final MainActivity activity;
    public final AppComponent module;
    public final ModuleComponent parentComponent;
    public final X9.c_2 routerProvider;
    public final X9.c_2 navigatorProvider;
    public final X9.c_2 dataProvider;
    public final X9.c_2 presenterProvider;

    /**
     * Providers are built in the order 0, 2, 3, 1, each wrapped by X9.a_2.a. The last argument
     * here is always 0, while LifecycleComponent passes 1.
     */
    public ActivityComponent(AppComponent appComponent, ModuleComponent moduleComponent, MainActivity mainActivity) {
        this.module = appComponent;
        this.parentComponent = moduleComponent;
        this.activity = mainActivity;
        this.presenterProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 0, 0));
        this.navigatorProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 2, 0));
        this.dataProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 3, 0));
        this.routerProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 1, 0));
    }

    // Class-name keys of the view models available here.
    public final X9.b_2 a() {
        // The expected size of 31 equals the number of keys added below. Change both together.
        A5.r_2.c(31, "expectedSize");
        A5.J_2 mapBuilder = new A5.J_2(31, 0);
        Boolean bool = Boolean.TRUE;
        // Keys are plain strings, so they must be kept in step with the names they refer to by
        // hand. No key repeats in this list.
        mapBuilder.r("l8.c", bool);
        mapBuilder.r("b8.j", bool);
        mapBuilder.r("c8.k", bool);
        mapBuilder.r("a8.r", bool);
        mapBuilder.r("d8.C", bool);
        mapBuilder.r("s8.e", bool);
        mapBuilder.r("V7.k", bool);
        mapBuilder.r("t8.g", bool);
        mapBuilder.r("u8.q", bool);
        mapBuilder.r("v8.k", bool);
        mapBuilder.r("w8.r", bool);
        mapBuilder.r("Y7.l", bool);
        mapBuilder.r("z8.y", bool);
        mapBuilder.r("x8.h0", bool);
        mapBuilder.r("Z7.e", bool);
        mapBuilder.r("Z7.i", bool);
        mapBuilder.r("A8.i0", bool);
        mapBuilder.r("B8.s", bool);
        mapBuilder.r("E8.m", bool);
        mapBuilder.r("C8.K", bool);
        mapBuilder.r("G8.n", bool);
        mapBuilder.r("N8.m", bool);
        mapBuilder.r("H8.h", bool);
        mapBuilder.r("I8.g", bool);
        mapBuilder.r("J8.i", bool);
        mapBuilder.r("K8.K", bool);
        mapBuilder.r("L8.f", bool);
        mapBuilder.r("M8.k", bool);
        mapBuilder.r("F8.u", bool);
        mapBuilder.r("A8.s0", bool);
        mapBuilder.r("A8.w0", bool);
        // The built map goes to X9.b_2 with 0 as the first argument.
        A5.f0_2 build = mapBuilder.e();
        return new X9.b_2(0, build);
    }
}
