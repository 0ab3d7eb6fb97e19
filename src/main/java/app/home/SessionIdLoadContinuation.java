/*
 * Suspension state for SessionRepository.loadSessionId, saving a session id string between steps.
 * Resuming stores the result, sets the sign bit of labelState, re-enters loadSessionId and boxes
 * any finished result.
 */
package app.home;

import com.selterex.domain.model.config.SessionId;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionIdLoadContinuation extends ContinuationImpl {
    public final SessionRepository repository;
    public Object result;
    public int labelState;
    public java.lang.String sessionId;

    public SessionIdLoadContinuation(SessionRepository repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        Object outcome = this.repository.loadSessionId(this);
        // If loadSessionId suspends again, the marker is passed up unchanged. Otherwise the raw
        // String is wrapped with SessionId.box_impl, and a result that is not a String fails the
        // cast.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return SessionId.box_impl((java.lang.String) outcome);
    }
}
