package app.sync;

import com.selterex.domain.model.push.PushToken;

/**
 * Holds getCurrentToken's state while it is suspended. The PushToken it returns, or null, is passed
 * on as it is.
 */
public final class PushTokenContinuation extends fa.c_2 {
   public Object result;
   public int labelBits;
   public final PushTokenRepository owner;

   public PushTokenContinuation(PushTokenRepository owner, fa.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as resumed so the owner continues its state machine
      this.labelBits |= Integer.MIN_VALUE;
      Object token = this.owner.getCurrentToken(this);
      // The suspended marker is passed on unchanged, and so is the token.
      if (token == ea.a_2.COROUTINE_SUSPENDED) {
         return token;
      } else {
         return (PushToken)token;
      }
   }
}
