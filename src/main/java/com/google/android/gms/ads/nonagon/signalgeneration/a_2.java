package com.google.android.gms.ads.nonagon.signalgeneration;

/** String helpers under a minified name: concatenation and a toString's closing part. */
public final class a_2 {
    private a_2() {}

    public static String e(String first, String second) {
        return first + second;
    }

    public static String g(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
