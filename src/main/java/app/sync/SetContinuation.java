package app.sync;

import java.util.Set;

/**
 * Holds the state of KeySetUpdater.update while it is suspended: the index, the key set and the
 * label bits. Resuming passes 0 as the int argument.
 */
public final class SetContinuation extends fa.c_2 {
   public int index;
   public Object result;
   public Set keys;
   public int labelBits;
   public final KeySetUpdater owner;

   public SetContinuation(KeySetUpdater owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      return KeySetUpdater.update(this.owner, 0, this);
   }
}
