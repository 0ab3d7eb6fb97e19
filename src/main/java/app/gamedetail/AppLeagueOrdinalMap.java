/*
 * Builds a lookup table from AppLeague ordinals to small case numbers, once when the class is
 * loaded, for switch statements over leagues.
 */
package app.gamedetail;

import com.selterex.domain.model.app.AppLeague;

public abstract class AppLeagueOrdinalMap {
    /**
     * Indexed by ordinal: listed leagues hold 1 to 8 (for example, NBA holds 2), and any other
     * ordinal holds 0.
     */
    public static final int[] $SwitchMap$com$selterex$domain$model$app$AppLeague;

    // Maps each league's ordinal to its switch case index; constants missing at runtime are skipped.
    static {
        // Sized by the enum's value count so that every ordinal is a valid index.
        int[] mapping = new int[AppLeague.values().length];
        try {
            mapping[AppLeague.WCBB.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.NBA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.WNBA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.CBB.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.MLB.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.NHL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.CFB.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppLeague.NFL.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        // Assigned only after all entries are filled.
        $SwitchMap$com$selterex$domain$model$app$AppLeague = mapping;
    }
}
