package app.sync;

/**
 * Holds fetchPushToken's state while it is suspended: the resumed result, the key it was handling
 * and the label bits.
 */
public final class FetchContinuation extends fa.c_2 {
   public Object result;
   public String key;
   public int labelBits;
   public final com.selterex.domain.model.push.PushTokenProvider owner;

   public FetchContinuation(com.selterex.domain.model.push.PushTokenProvider owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchPushToken(this);
   }
}
