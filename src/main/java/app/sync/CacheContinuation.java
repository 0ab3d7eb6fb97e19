package app.sync;

/**
 * Holds saveToken's state while it is suspended. Resuming calls saveToken with null in the token
 * position and this object as the continuation.
 */
public final class CacheContinuation extends fa.c_2 {
   public Object result;
   public String key;
   public int labelBits;
   public final PushTokenRepository owner;

   public CacheContinuation(PushTokenRepository owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.saveToken(null, this);
   }
}
