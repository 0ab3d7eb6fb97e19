package app.widget2;

public abstract class WidgetDefaults {
    /**
     * Built once at class load and shared by every reader of defaultState.
     */
    public static final f0.d_2 defaultState = new f0.d_2(false, 210339358, WidgetContentLambda.INSTANCE);
}
