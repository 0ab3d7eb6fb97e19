package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSaveContinuation extends ContinuationImpl {
    public final RemoteConfiguration configSource;
    public Object result;
    public int labelState;
    public java.lang.String token;

    public ConfigSaveContinuation(RemoteConfiguration configSource, ContinuationImpl completion) {
        this.configSource = configSource;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, removeKey treats this as a resume and continues from this
        // object's saved state.
        this.labelState |= Integer.MIN_VALUE;
        return this.configSource.removeKey(null, this);
    }
}
