/*
 * Builds, once when the class loads, an int table indexed by ThemeColor ordinal that maps each
 * listed color to a number from 1 to 11 for use by switch statements. Each assignment sits in its
 * own try block. A color missing from the enum at run time raises NoSuchFieldError, which leaves
 * that slot at 0 instead of aborting class initialization.
 */
package app.settings;

import com.selterex.domain.model.theme.ThemeColor;

public abstract class ThemeColorMapping {

    /**
     * Holds the ThemeColor table once the static block has run. A color that is not listed, or
     * whose lookup failed, maps to 0.
     */
    public static final int[] $SwitchMap$app$settings$ThemeOptionColor;

    static {
        // Sized by the ThemeOptionColor enum and filled at fixed positions 0 to 10 instead of by
        // ordinal, so index n holds n + 1.
        int[] optionMap = new int[ThemeOptionColor.values().length];
        try {
            optionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeOptionColor option = ThemeOptionColor.LightBlue;
            optionMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        // Sized to the ThemeColor enum so every ordinal has a slot. For example, if Orange has
        // ordinal 2, colorMap[2] becomes 3.
        int[] colorMap = new int[ThemeColor.values().length];
        try {
            colorMap[ThemeColor.LightBlue.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Blue.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Orange.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Red.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Green.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Brown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Pink.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Purple.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Teal.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Gold.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[ThemeColor.Black.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after every slot has been set, so code reading it through
        // the class never sees a partly filled array.
        $SwitchMap$app$settings$ThemeOptionColor = colorMap;
    }
}
