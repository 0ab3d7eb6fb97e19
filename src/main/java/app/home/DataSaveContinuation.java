/*
 * Suspension state for the static AppMigrations.migrate, saving a key between steps. Resuming
 * stores the result, sets the sign bit of labelState and calls migrate with the repository and
 * itself.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataSaveContinuation extends ContinuationImpl {
    public final AppMigrations repository;
    public Object result;
    public int labelState;
    public java.lang.String key;

    public DataSaveContinuation(AppMigrations repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return AppMigrations.migrate(this.repository, this);
    }
}
