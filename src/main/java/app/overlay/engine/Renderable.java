/*
 * Drawing contract: paint onto a Canvas, and report size, duration and whether the content
 * animates.
 */
package app.overlay.engine;

import android.graphics.Canvas;

public interface Renderable {
    void draw(Canvas canvas);

    long getDuration();

    int getHeight();

    int getWidth();

    boolean isAnimated();
}
