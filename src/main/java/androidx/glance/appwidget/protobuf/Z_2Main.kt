package androidx.glance.appwidget.protobuf

/** checkNotNull, as MainViewModel.processRoutes calls it on the app config. */
fun Z_2.a0(value: app.home.SettingsViewModel?) {
    checkNotNull(value)
}
