package a6

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Merged helpers; g0 is OkHttp's MediaType.get. */
object u0_2 {
    @JvmStatic
    fun g0(mediaType: String): MediaType = mediaType.toMediaType()
}
