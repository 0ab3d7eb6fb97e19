/*
 * Suspension state for ConfigRepository.removeKey: the repository, the last result, a label word
 * and a saved token. Resuming stores the result, sets the sign bit and calls removeKey with null
 * and this continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSaveContinuation extends ContinuationImpl {
    public final ConfigRepository configSource;
    public Object result;
    public int labelState;
    public java.lang.String token;

    public ConfigSaveContinuation(ConfigRepository configSource, ContinuationImpl completion) {
        super(completion);
        this.configSource = configSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.configSource.removeKey(null, this);
    }
}
