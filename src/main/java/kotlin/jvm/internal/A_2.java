package kotlin.jvm.internal;

/** Kotlin's Ref.BooleanRef under its minified name. */
public final class A_2 {
    public boolean a;
}
