/*
 * Stores one string, and when invoked with a Composer draws it as a section label for kind 0 or as
 * a caption for any other kind.
 */
package app.settings;

public final class TextLambda implements functions.Action2 {

    public final int kind;
    public final String text;

    public TextLambda(String text, int i, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        composition.Composer composer = (composition.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                app.bridge.Modifiers.SectionLabel(this.text, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            default:
                texts.Texts.Caption(this.text, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
        }
    }
}
