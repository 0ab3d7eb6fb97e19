/*
 * Captures the settings state, twenty-two function objects and a changed-flags value, so the whole
 * settings screen can be drawn later by one call with a Composer. invoke passes every field to
 * SettingsScreen in the order the constructor received them. Adding or moving a callback therefore
 * means changing the constructor, the fields and that call together.
 */
package app.settings;

public final class ScreenLambda implements functions.Action2 {

    /**
     * The caller supplies these flags, and invoke feeds them through ChangedFlags.update as the
     * last argument of SettingsScreen. Unlike the other flags argument, this value is not
     * constant.
     */
    public final int changedFlags;
    public final SettingsState state;
    public final functions.Action1 onFirstChange;
    public final functions.Action0 onFirstClick;
    public final functions.Action0 onSecondClick;
    public final functions.Action0 onThirdClick;
    public final functions.Action0 onFourthClick;
    public final functions.Action1 onSecondChange;
    public final functions.Action1 onThirdChange;
    public final functions.Action1 onFourthChange;
    public final functions.Action1 onFifthChange;
    public final functions.Action1 onSixthChange;
    public final functions.Action1 onSeventhChange;
    public final functions.Action1 onEighthChange;
    public final functions.Action1 onNinthChange;
    public final functions.Action1 onTenthChange;
    public final functions.Action0 onFifthClick;
    public final functions.Action0 onSixthClick;
    public final functions.Action0 onSeventhClick;
    public final functions.Action2 content;
    public final functions.Action1 onEleventhChange;
    public final functions.Action0 onEighthClick;
    public final functions.Action0 onNinthClick;
    public final functions.Action0 onTenthClick;

    /**
     * Of the two trailing ints, only changedFlags is kept. flags is discarded, and invoke builds
     * the first flags value from the constant 1 instead.
     */
    public ScreenLambda(SettingsState state, functions.Action1 onFirstChange, functions.Action0 onFirstClick, functions.Action0 onSecondClick, functions.Action0 onThirdClick, functions.Action0 onFourthClick, functions.Action1 onSecondChange, functions.Action1 onThirdChange, functions.Action1 onFourthChange, functions.Action1 onFifthChange, functions.Action1 onSixthChange, functions.Action1 onSeventhChange, functions.Action1 onEighthChange, functions.Action1 onNinthChange, functions.Action1 onTenthChange, functions.Action0 onFifthClick, functions.Action0 onSixthClick, functions.Action0 onSeventhClick, functions.Action2 content, functions.Action1 onEleventhChange, functions.Action0 onEighthClick, functions.Action0 onNinthClick, functions.Action0 onTenthClick, int flags, int changedFlags) {
        this.state = state;
        this.onFirstChange = onFirstChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFourthChange = onFourthChange;
        this.onFifthChange = onFifthChange;
        this.onSixthChange = onSixthChange;
        this.onSeventhChange = onSeventhChange;
        this.onEighthChange = onEighthChange;
        this.onNinthChange = onNinthChange;
        this.onTenthChange = onTenthChange;
        this.onFifthClick = onFifthClick;
        this.onSixthClick = onSixthClick;
        this.onSeventhClick = onSeventhClick;
        this.content = content;
        this.onEleventhChange = onEleventhChange;
        this.onEighthClick = onEighthClick;
        this.onNinthClick = onNinthClick;
        this.onTenthClick = onTenthClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        composition.Composer composer = (composition.Composer) composerArg;
        ((Integer) num).getClass();
        // Two separate flag words go to SettingsScreen after the composer: first the one built
        // from the constant 1, then the one built from the stored changedFlags.
        int flags = composition.ChangedFlags.update(1);
        int otherFlags = composition.ChangedFlags.update(changedFlags);
        app.bridge.Modifiers.SettingsScreen(state, onFirstChange, onFirstClick, onSecondClick, onThirdClick, onFourthClick, onSecondChange, onThirdChange, onFourthChange, onFifthChange, onSixthChange, onSeventhChange, onEighthChange, onNinthChange, onTenthChange, onFifthClick, onSixthClick, onSeventhClick, content, onEleventhChange, onEighthClick, onNinthClick, onTenthClick, composer, flags, otherFlags);
        return core.UnitValue.INSTANCE;
    }
}
