package app.sync;

/**
 * Holds RemoteConfig.fetch's state while it is suspended. Resuming calls fetch again with 0 and
 * this object.
 */
public final class IndexContinuation extends fa.c_2 {
   public int index;
   public Object result;
   public int labelBits;
   public final RemoteConfig owner;

   public IndexContinuation(RemoteConfig owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetch(0, this);
   }
}
