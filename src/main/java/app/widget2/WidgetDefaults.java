package app.widget2;

/**
 * Holds one shared ComposableLambda, built once at class load from false, 210339358 and
 * WidgetContentLambda.INSTANCE.
 */
public abstract class WidgetDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultState = new androidx.compose.runtime.internal.ComposableLambda(false, 210339358, WidgetContentLambda.INSTANCE);
}
