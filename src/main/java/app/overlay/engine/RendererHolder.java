/*
 * Holds one shared AtomicReference, which is null until some code sets it.
 */
package app.overlay.engine;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RendererHolder {
    public static final AtomicReference current = new AtomicReference();
}
