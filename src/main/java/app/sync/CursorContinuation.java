package app.sync;

/**
 * Holds loadConferences' state while it is suspended. The cursor field keeps its value between
 * resumes.
 */
public final class CursorContinuation extends fa.c_2 {
   public kotlinx.coroutines.flow.MutableStateFlow cursor;
   public Object result;
   public int labelBits;
   public final ConferenceRepository owner;

   public CursorContinuation(ConferenceRepository owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.loadConferences(this);
   }
}
