/*
 * Three D2.b_2 constants, built from 4, t4.m_2.b and Boolean.TRUE.
 */
package app.overlay.engine;

public abstract class Defaults {
    public static final D2.b_2 DEFAULT_SIZE = new D2.b_2(4);
    public static final D2.b_2 DEFAULT_MODE = new D2.b_2(t4.m_2.b);
    public static final D2.b_2 DEFAULT_ENABLED = new D2.b_2(Boolean.TRUE);
}
