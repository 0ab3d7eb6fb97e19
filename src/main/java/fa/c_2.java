package fa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl, the frame of a suspended call, under its minified name. */
public abstract class c_2 extends ContinuationImpl {
   public c_2(Continuation<Object> completion) {
      super(completion);
   }
}
