/*
 * Holds the layer, overlay and pending lists, plus two values built with va.J_2.K over
 * LayerCollector types 0 and 1, which read pendingFrames and pendingUpdates.
 */
package app.overlay.engine;

import java.util.List;

public final class EngineState {
    public final List dynamicLayers;
    public final Z9.p_2 flattenedFrames;
    public final Z9.p_2 flattenedUpdates;
    public final List overlays;
    /**
     * Not final, because LayerCollector replaces these lists with aa.v_2.a after reading them.
     */
    public List pendingFrames;
    public List pendingUpdates;
    public final List staticLayers;

    public EngineState(List list, List list2, List list3, List list4, List list5) {
        this.staticLayers = list;
        this.dynamicLayers = list2;
        this.overlays = list3;
        this.pendingFrames = list4;
        this.pendingUpdates = list5;
        flattenedFrames = va.J_2.K(new LayerCollector(this, 0));
        flattenedUpdates = va.J_2.K(new LayerCollector(this, 1));
    }
}
