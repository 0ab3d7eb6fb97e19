/*
 * Defers one of ten row or section rendering calls until a Composer is available; each call takes
 * a subject, one further object and a boolean flag. The caller sets kind, which picks the call in
 * invoke, and any value outside 0 to 8 falls to the appearance row. The two constructors differ
 * only in parameter order and in typing detail as FunctionBase, so callers can pass the boolean
 * before or after the extra object.
 */
package app.settings;

public final class FlagLambda implements functions.Action2 {

    public final int kind;
    public final Object subject;
    public final Object detail;
    /**
     * The only typed field; every branch passes it through unchanged as the boolean argument.
     */
    public final boolean enabled;

    public FlagLambda(Object subject, Object detail, boolean enabled, int i, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.detail = detail;
        this.enabled = enabled;
    }

    /**
     * Used where detail is a function object. The stored layout is the same as the other
     * constructor's, so invoke cannot tell which constructor built the instance.
     */
    public FlagLambda(Object subject, boolean enabled, core.FunctionBase detail, int i, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.enabled = enabled;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        composition.Composer composer = (composition.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                app.bridge.Modifiers.SwitchRow((String) this.subject, this.enabled, (functions.Action1) this.detail, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 1:
                themerows.ThemeRows.ReminderRow((reminders.ReminderState) this.subject, (ui.UiModifier) this.detail, this.enabled, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 2:
                androidx.glance.appwidget.protobuf.Z_2.r((ui.UiModifier) this.subject, (icons.IconState) this.detail, this.enabled, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 3:
                androidx.glance.appwidget.protobuf.Z_2.v((widgetsetup.WidgetSetupState) this.subject, this.enabled, (functions.Action0) this.detail, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 4:
                banners.BannerContent.BannerSection((banners.BannerState) this.subject, this.enabled, (functions.Action2) this.detail, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 5:
                toggleui.ToggleRows.NotificationToggleRow((notifications.NotificationToggle) this.subject, (ui.UiModifier) this.detail, this.enabled, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 6:
                textui.TextViews.NotificationChoiceRow((notifications.NotificationChoice) this.subject, (ui.UiModifier) this.detail, this.enabled, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 7:
                texts.NotificationOptionRows.NotificationOptionRow((notifications.NotificationOption) this.subject, (ui.UiModifier) this.detail, this.enabled, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 8:
                privacy.PrivacyContent.PrivacySection((privacy.PrivacyState) this.subject, this.enabled, (functions.Action0) this.detail, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            // Catches kind 9 and any other unlisted value, including negatives. Here subject is
            // the modifier and detail the state, as in case 2 and the reverse of cases 1, 5, 6 and
            // 7.
            default:
                textui.AppearanceRows.AppearanceRow((ui.UiModifier) this.subject, (appearance.AppearanceState) this.detail, this.enabled, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
        }
    }
}
