/*
 * One D2.b_2 constant over Z9.A_2.a, which RendererFactory puts into the options map.
 */
package app.overlay.engine;

public abstract class ValueDefaults {
    public static final D2.b_2 DEFAULT_VALUE = new D2.b_2(Z9.A_2.a);
}
