/*
 * Packs the arguments of one of five screen-rendering calls into a single Action2 object, so the
 * call can be replayed later with a Composer. The constructors store their arguments in the shared
 * untyped fields subject, onChange, detail, extra and trailing. invoke casts those fields back to
 * the types that the branch chosen by kind expects. Which argument lands in which field depends on
 * the constructor: detail holds insets for the first constructor, a selection callback for the
 * second and a title for the third.
 */
package app.settings;

public final class DispatchLambda implements functions.Action2 {

    public final int kind;
    public final Object subject;
    public final functions.Action1 onChange;
    public final Object detail;
    public final Object extra;
    public final Object trailing;

    /**
     * The caller supplies kind. The field layout matches cases 2, 3 and default, which read insets
     * from detail, the second callback from extra and content from trailing. The int i is not
     * stored.
     */
    public DispatchLambda(androidx.lifecycle.g0_2 model, layout.InsetsValues insets, functions.Action1 onChange, functions.Action1 onOtherChange, functions.Action2 content, int i, int kind) {
        this.kind = kind;
        this.subject = model;
        this.detail = insets;
        this.onChange = onChange;
        this.extra = onOtherChange;
        this.trailing = content;
    }

    /**
     * Fixes kind at 1, so invoke calls GroupPanel. onChange, onSelect, content and onToggle go
     * into onChange, detail, extra and trailing, and case 1 reads them back in that order.
     */
    public DispatchLambda(groups.GroupModel model, functions.Action1 onChange, functions.Action1 onSelect, functions.Action2 content, functions.Action1 onToggle, int i) {
        this.kind = 1;
        this.subject = model;
        this.onChange = onChange;
        this.detail = onSelect;
        this.extra = content;
        this.trailing = onToggle;
    }

    /**
     * Fixes kind at 0, which selects SelectionRow. Title, value and items go into detail, extra
     * and trailing, and case 0 casts them back to String, String and ItemCollection.
     */
    public DispatchLambda(ui.DefaultModifier modifier, String title, String value, collections.ItemCollection items, functions.Action1 onChange, int i) {
        this.kind = 0;
        this.subject = modifier;
        this.detail = title;
        this.extra = value;
        this.trailing = items;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                app.bridge.Modifiers.SelectionRow((ui.DefaultModifier) this.subject, (String) this.detail, (String) this.extra, (collections.ItemCollection) this.trailing, this.onChange, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            }
            case 1: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                panels.Panels.GroupPanel((groups.GroupModel) this.subject, this.onChange, (functions.Action1) this.detail, (functions.Action2) this.extra, (functions.Action1) this.trailing, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            }
            case 2: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                androidx.glance.appwidget.protobuf.Z_2.t((onboarding.OnboardingModel) this.subject, (layout.InsetsValues) this.detail, this.onChange, (functions.Action1) this.extra, (functions.Action2) this.trailing, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            }
            case 3: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                components.Components.AccountScreen((accounts.AccountModel) this.subject, (layout.InsetsValues) this.detail, this.onChange, (functions.Action1) this.extra, (functions.Action2) this.trailing, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            }
            default: {
                composition.Composer composer = (composition.Composer) obj;
                ((Integer) obj2).getClass();
                deviceui.DeviceContent.DeviceScreen((devices.DeviceModel) this.subject, (layout.Insets) this.detail, this.onChange, (functions.Action1) this.extra, (functions.Action2) this.trailing, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            }
        }
    }
}
