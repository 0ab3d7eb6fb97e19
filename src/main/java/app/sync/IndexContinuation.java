package app.sync;

/**
 * Holds WeekRepository.fetchWeeks's state while it is suspended. Resuming calls fetchWeeks again with 0 and
 * this object.
 */
public final class IndexContinuation extends fa.c_2 {
   public int index;
   public Object result;
   public int labelBits;
   public final WeekRepository owner;

   public IndexContinuation(WeekRepository owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchWeeks(0, this);
   }
}
