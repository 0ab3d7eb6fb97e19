package app.sync;

/**
 * Holds findConference's state while it is suspended. Resuming calls findConference again with 0
 * as the int argument and this object.
 */
public final class IndexedContinuation extends fa.c_2 {
   public int index;
   public Object result;
   public int labelBits;
   public final ConferenceRepository owner;

   public IndexedContinuation(ConferenceRepository owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.findConference(0, this);
   }
}
