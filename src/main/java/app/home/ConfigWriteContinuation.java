package app.home;

import config.ConfigSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigWriteContinuation extends ContinuationImpl {
    public final ConfigSource configSource;
    public Object value;
    public int labelState;

    public ConfigWriteContinuation(ConfigSource configSource, Continuation completion) {
        this.configSource = configSource;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        // Despite the name, this resumes configSource.load with a null first argument, just as
        // ConfigReadContinuation does.
        return this.configSource.load(null, this);
    }
}
