package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind this context. A sheet or dialog's compose view has its own themed wrapper
 * around the activity as its context, so a plain cast finds none there.
 */
fun Context.findActivity(): Activity? = generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
