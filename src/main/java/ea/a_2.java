package ea;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine markers under their minified name: what a suspended call returns. */
public final class a_2 {
   public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
