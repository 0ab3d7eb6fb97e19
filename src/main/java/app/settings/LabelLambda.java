/*
 * Holds a modifier, a text and two int values, and when invoked with a Composer draws one of three
 * labels. The constructor used fixes kind: modifier-then-text gives 0, text-then-modifier gives 1,
 * and the five-argument form gives 2.
 */
package app.settings;

public final class LabelLambda implements functions.Action2 {

    public final int kind;
    public final ui.UiModifier modifier;
    public final String text;
    public final int changed;
    public final int defaults;

    public LabelLambda(ui.UiModifier modifier, String text, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    public LabelLambda(String text, ui.UiModifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The extra int i is dropped; only the argument count and order decide kind.
     */
    public LabelLambda(ui.UiModifier modifier, String text, int changed, int i, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the low bit of the stored changed value before update, so changed 4 becomes
                // update(5) and changed 5 stays update(5).
                int flags = composition.ChangedFlags.update(this.changed | 1);
                filterui.FilterControls.FilterLabel(flags, this.defaults, composer, this.modifier, this.text);
                return core.UnitValue.INSTANCE;
            }
            case 0: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                int flags = composition.ChangedFlags.update(this.changed | 1);
                app.bridge.Modifiers.HeaderText(flags, this.defaults, composer, this.modifier, this.text);
                return core.UnitValue.INSTANCE;
            }
            // Only kind 2 reaches here. Unlike cases 0 and 1, it calls update(1) and passes
            // changed unmodified to Label as a separate argument.
            default: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                int flags = composition.ChangedFlags.update(1);
                labels.Labels.Label(this.modifier, this.text, this.changed, composer, flags, this.defaults);
                return core.UnitValue.INSTANCE;
            }
        }
    }
}
