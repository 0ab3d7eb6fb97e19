/*
 * Wraps one LinkedHashMap of options, either empty or built from an OptionsSource's values through
 * aa.A_2.h0.
 */
package app.overlay.engine;

import java.util.LinkedHashMap;

public final class OptionsMap {
    public final LinkedHashMap values;

    public OptionsMap() {
        this.values = new LinkedHashMap();
    }

    public OptionsMap(OptionsSource optionsSource) {
        this.values = aa.A_2.h0(optionsSource.values);
    }
}
