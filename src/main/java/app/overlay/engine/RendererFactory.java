/*
 * Assembles a RendererFlow from a Context. It creates a c6.a_2, adds one default entry to that
 * object's OptionsMap and snapshots the options into a new OptionsSource. It then rebuilds the
 * E4.e_2 engine with those options in place of its own. The new engine, two va.J_2.K values and an
 * EngineState with five empty lists go into a RendererImpl, which the returned RendererFlow wraps.
 */
package app.overlay.engine;

import android.content.Context;

import app.ui.table.TableProvider;

import java.util.Map;

public abstract class RendererFactory {
    public static RendererFlow createRenderer(Context context) {
        c6.a_2 networkClient = new c6.a_2(context);
        D2.b_2 defaultValue = ValueDefaults.DEFAULT_VALUE;
        Z9.A_2 unit = Z9.A_2.a;
        OptionsMap optionsMap = (OptionsMap) networkClient.d;
        // The put must come before the copy below, or the new OptionsSource would lack
        // ValueDefaults.DEFAULT_VALUE.
        optionsMap.values.put(defaultValue, unit);
        Object optionsSource = OptionsSource.DEFAULT;
        Map unmodifiableMapCopy = X4.a_2.S(optionsMap.values);
        OptionsSource optionsSource2 = new OptionsSource(unmodifiableMapCopy);
        // Copy the builder's defaults, swapping in the options built above
        E4.e_2 engine = (E4.e_2) networkClient.c;
        sc.m_2 dispatcher = engine.a;
        Object obj = E4.e_2.o;
        F4.g_2 limits = engine.l;
        F4.d_2 sizer = engine.m;
        da.h_2 holder = engine.b;
        da.h_2 holder2 = engine.c;
        da.h_2 holder3 = engine.d;
        E4.b_2 stage = engine.e;
        E4.b_2 stage2 = engine.f;
        E4.b_2 stage3 = engine.g;
        oa.k_2 function1 = engine.h;
        oa.k_2 function12 = engine.i;
        oa.k_2 function13 = engine.j;
        F4.i_2 clock = engine.k;
        E4.e_2 engine2 = new E4.e_2(dispatcher, holder, holder2, holder3, stage, stage2, stage3, function1, function12, function13, clock, limits, sizer, optionsSource2);
        Z9.p_2 tableLazy = va.J_2.K(new TableProvider(networkClient, 2));
        Z9.p_2 callbackLazy = va.J_2.K(new InterstitialLoadCallback(0));
        aa.v_2 emptyList = aa.v_2.a;
        // With every list empty, a LayerCollector invoked over this state loops zero times and
        // returns an empty ArrayList.
        EngineState engineState = new EngineState(emptyList, emptyList, emptyList, emptyList, emptyList);
        Context context2 = (Context) networkClient.b;
        // The context passed here is the one held in networkClient.b.
        RendererImpl rendererImpl = new RendererImpl(context2, engine2, tableLazy, callbackLazy, engineState);
        return new RendererFlow(rendererImpl);
    }
}
