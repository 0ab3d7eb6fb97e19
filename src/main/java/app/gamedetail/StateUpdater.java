/*
 * Holds every argument of one AppearanceMode.apply call: a UiState, the Function1 and BinaryAction
 * callbacks, ten Option values and an int of flags. Each invoke repeats that call with the
 * Composer it is given, so the same inputs can be applied again. The stored values are final, so
 * every repeat sees the inputs captured at construction.
 */
package app.gamedetail;

import base.Unit;
import functions.BinaryAction;
import functions.Function1;
import options.Option;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Implements BinaryAction so it can be stored and later invoked with two arguments.
 */
public final class StateUpdater implements BinaryAction {
    public final UiState repository;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function1 onDismiss;
    public final BinaryAction onLoad;
    public final Function1 onError;
    public final BinaryAction onCombine;
    public final Function1 onClear;
    public final Function1 onReset;
    public final Option option1;
    public final Option option2;
    public final Option option3;
    public final Option option4;
    public final Option option5;
    public final Option option6;
    public final Option option7;
    public final Option option8;
    public final Option option9;
    public final Option option10;
    /**
     * Flags passed in by the caller; invoke sets their lowest bit before handing them on.
     */
    public final int flags;

    public StateUpdater(UiState repository, Function1 onSelect, Function1 onRefresh, Function1 onDismiss, BinaryAction onLoad, Function1 onError, BinaryAction onCombine, Function1 onClear, Function1 onReset, Option option1, Option option2, Option option3, Option option4, Option option5, Option option6, Option option7, Option option8, Option option9, Option option10, int flags) {
        this.repository = repository;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onCombine = onCombine;
        this.onClear = onClear;
        this.onReset = onReset;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.flags = flags;
    }

    // Calls AppearanceMode.apply again with the captured arguments and updated changed flags.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Only the first argument is used; changedValue is ignored.
        Composer composer = (Composer) composerValue;
        // The lowest bit is forced on before the update, so flags 6 become 7 and flags 7 stay 7,
        // and the result of updateChangedFlags is what apply receives.
        int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        UiState repository = this.repository;
        Function1 onSelect = this.onSelect;
        Function1 onRefresh = this.onRefresh;
        Function1 onDismiss = this.onDismiss;
        BinaryAction onLoad = this.onLoad;
        Function1 onError = this.onError;
        BinaryAction onCombine = this.onCombine;
        Function1 onClear = this.onClear;
        Function1 onReset = this.onReset;
        Option option1 = this.option1;
        Option option2 = this.option2;
        Option option3 = this.option3;
        Option option4 = this.option4;
        Option option5 = this.option5;
        Option option6 = this.option6;
        Option option7 = this.option7;
        Option option8 = this.option8;
        Option option9 = this.option9;
        Option option10 = this.option10;
        // The argument order here must match apply's parameters exactly, since many share the
        // types Function1 or Option and a swap would still compile.
        AppearanceMode.apply(repository, onSelect, onRefresh, onDismiss, onLoad, onError, onCombine, onClear, onReset, option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
