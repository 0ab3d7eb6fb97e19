package A0

/** Compose's KeyEvent under a minified name: [a] the platform event. */
class c_2(@JvmField val a: android.view.KeyEvent)
