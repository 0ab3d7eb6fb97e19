package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/** A VIEW intent for one of the app's deep links, kept to this app's own activities. */
fun Context.newDeepLinkIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName)
