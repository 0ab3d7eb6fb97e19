/*
 * Maps each ModeSetting ordinal to a case number for switch statements: Night 1, Day 2, Auto 3.
 * Any other constant keeps 0. Each store sits in its own try, so a constant missing at run time
 * leaves only its own slot unset.
 */
package app.home;

import com.selterex.domain.model.config.ModeSetting;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$config$ModeSetting;

    static {
        // Sized by the current number of ModeSetting values, so any ordinal indexes safely.
        int[] iArr = new int[ModeSetting.values().length];
        try {
            iArr[ModeSetting.Night.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ModeSetting.Day.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ModeSetting.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$selterex$domain$model$config$ModeSetting = iArr;
    }
}
