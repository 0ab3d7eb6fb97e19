/*
 * Runs one action on a WidgetHistoryRepository, chosen by mode, and returns Unit. Mode 0 calls
 * pendingEvent's i with null, and any other mode calls loading's j with null and Boolean.FALSE.
 */
package app.widget2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

public final class DispatchAction implements Function0 {
    public final int mode;
    public final WidgetHistoryRepository repository;

    public DispatchAction(WidgetHistoryRepository repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        WidgetHistoryRepository repository = this.repository;
        // Only 0 is singled out, so values such as 1 or -5 all take the loading branch.
        switch (mode) {
            case 0:
                repository.pendingEvent.i(null);
                return Unit.INSTANCE;
            default:
                StateFlow mutableStateFlow = repository.loading;
                mutableStateFlow.j(null, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
