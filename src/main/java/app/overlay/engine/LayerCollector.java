/*
 * Computes the values that EngineState hands to va.J_2.K: type 0 reads pendingFrames and any other
 * type reads pendingUpdates.
 */
package app.overlay.engine;

import java.util.ArrayList;
import java.util.List;

public final class LayerCollector implements oa.a_2 {
    public final int type;
    public final EngineState owner;

    public LayerCollector(EngineState engineState, int i) {
        this.type = i;
        this.owner = engineState;
    }

    // Flattens the pending lists once, then releases them.
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                EngineState engineState = this.owner;
                List list = engineState.pendingFrames;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each element must be an oa.a_2 whose invoke returns a List, or the casts
                    // throw ClassCastException; that List and arrayList are then passed to
                    // aa.t_2.Y.
                    aa.t_2.Y((List) ((oa.a_2) list.get(i)).invoke(), arrayList);
                }
                // Replacing the field means a second invoke sees aa.v_2.a rather than the original
                // entries.
                engineState.pendingFrames = aa.v_2.a;
                return arrayList;
            default:
                EngineState engineState2 = this.owner;
                List list2 = engineState2.pendingUpdates;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    aa.t_2.Y((List) ((oa.a_2) list2.get(i2)).invoke(), arrayList2);
                }
                engineState2.pendingUpdates = aa.v_2.a;
                return arrayList2;
        }
    }
}
