/*
 * Function2 that forwards its captured text, modifier, style, preview flag, size mode, layout id
 * and two oa.k_2 handlers to Z_2.e, together with the composer passed to invoke. It returns Unit,
 * since the call itself is the work.
 */
package app.widget2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.glance.appwidget.protobuf.Z_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

public final class WidgetContentAction implements Function2 {
    public final AnnotatedString context;
    public final Modifier stateStore;
    public final TextStyle contentHolder;
    public final boolean isPreview;
    public final int sizeMode;
    public final int layoutId;
    public final oa.k_2 onClick;
    public final oa.k_2 onUpdate;

    /**
     * The arguments are kept unchanged, so every invoke sends Z_2.e the same content and only the
     * composer differs.
     */
    public WidgetContentAction(AnnotatedString context, Modifier stateStore, TextStyle contentHolder, boolean isPreview, int sizeMode, int layoutId, oa.k_2 onClick, oa.k_2 onUpdate, int i) {
        this.context = context;
        this.stateStore = stateStore;
        this.contentHolder = contentHolder;
        this.isPreview = isPreview;
        this.sizeMode = sizeMode;
        this.layoutId = layoutId;
        this.onClick = onClick;
        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // composer must be a Composer; the last argument is always X.b_2.B(1), whatever changed
        // holds.
        Z_2.e(this.context, this.stateStore, this.contentHolder, this.isPreview, this.sizeMode, this.layoutId, this.onClick, this.onUpdate, (Composer) composer, X.b_2.B(1));
        return Unit.INSTANCE;
    }
}
