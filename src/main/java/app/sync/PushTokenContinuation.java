package app.sync;

import com.selterex.domain.model.push.PushToken;

/**
 * Holds getCurrentToken's state while it is suspended. The raw String it returns is wrapped in a
 * PushToken, and a null token stays null.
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
      // The suspended marker must be passed on unchanged. Otherwise the String cast below would
      // fail.
      if (token == ea.a_2.COROUTINE_SUSPENDED) {
         return token;
      } else {
         String tokenValue = (String)token;
         return tokenValue != null ? PushToken.box_impl(tokenValue) : null;
      }
   }
}
