package Ic

import retrofit2.Converter

/** Retrofit's BuiltInConverters; Retrofit.Builder puts the real ones first, so this one converts nothing. */
class c_2(kind: Int) : Converter.Factory()
