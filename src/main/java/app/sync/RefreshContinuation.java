package app.sync;

/**
 * Holds refreshIfStale's state while it is suspended. Resuming stores the result and calls
 * refreshIfStale again with this object.
 */
public final class RefreshContinuation extends fa.c_2 {
   public Object result;
   public int labelBits;
   public final GameStaleRefresher owner;

   public RefreshContinuation(GameStaleRefresher owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.refreshIfStale(this);
   }
}
