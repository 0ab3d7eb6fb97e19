package y5

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** UMP's FormError under its minified name: [a] its code, [b] its message. */
class h_2(@JvmField val a: Int, @JvmField val b: String?)

/** UMP's OnConsentFormDismissedListener under its minified name; [a] hears the form's error. */
fun interface b_2 : ConsentForm.OnConsentFormDismissedListener {
    fun a(error: h_2?)

    override fun onConsentFormDismissed(error: FormError?) = a(error?.let { h_2(it.errorCode, it.message) })
}
