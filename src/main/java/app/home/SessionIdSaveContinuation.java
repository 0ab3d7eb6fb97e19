/*
 * Suspension state for SessionRepository.saveSessionId. Resuming keeps the resumed value in
 * sessionId, sets the sign bit of labelState, re-enters saveSessionId and boxes any finished
 * result.
 */
package app.home;

import com.selterex.domain.model.config.SessionId;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionIdSaveContinuation extends ContinuationImpl {
    public final SessionRepository repository;
    public int labelState;
    public Object sessionId;

    public SessionIdSaveContinuation(SessionRepository repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.sessionId = result;
        this.labelState |= Integer.MIN_VALUE;
        Object outcome = this.repository.saveSessionId(this);
        // A suspension marker goes up untouched; any other outcome must be a String, which is
        // wrapped through SessionId.box_impl.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return SessionId.box_impl((java.lang.String) outcome);
    }
}
