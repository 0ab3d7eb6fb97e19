package o7

import m.S0_2
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The kotlinx-serialization converter factory for contentType. */
fun a_2(contentType: MediaType, serializer: S0_2): Converter.Factory = serializer.a.asConverterFactory(contentType)
