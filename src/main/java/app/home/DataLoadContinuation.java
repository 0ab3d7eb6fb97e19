/*
 * Suspension state for AppMigrations.migrateScheduleFilters, saving a url and a key between steps.
 * Resuming stores the result, sets the sign bit of labelState and calls migrateScheduleFilters
 * with this continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object result;
    public final AppMigrations repository;
    public int labelState;
    public java.lang.String url;
    public java.lang.String key;

    public DataLoadContinuation(AppMigrations repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.migrateScheduleFilters(this);
    }
}
