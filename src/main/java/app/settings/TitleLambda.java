/*
 * Stores a modifier and a title, and when invoked with a Composer draws them with Title for kind 0
 * or with Heading for any other kind.
 */
package app.settings;

public final class TitleLambda implements functions.Action2 {

    public final int kind;
    public final ui.UiModifier modifier;
    public final String title;

    public TitleLambda(ui.UiModifier modifier, String title, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        composition.Composer composer = (composition.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                app.bridge.Modifiers.Title(this.modifier, this.title, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            default:
                // The heading path passes update(7) where the title path passes update(1). obj2
                // must still be a non-null Integer.
                textui.TextViews.Heading(this.modifier, this.title, composer, composition.ChangedFlags.update(7));
                return core.UnitValue.INSTANCE;
        }
    }
}
