/*
 * Suspension state for TeamRepository.saveTeams. Resuming stores the result in value, sets the
 * sign bit of labelState and calls saveTeams with this continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TeamSaveContinuation extends ContinuationImpl {
    public final TeamRepository repository;
    public Object value;
    public int labelState;

    public TeamSaveContinuation(TeamRepository repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.saveTeams(this);
    }
}
