/*
 * Suspension state for ConfigRepository.load. Resuming stores the result in value, sets the sign
 * bit of labelState and passes this continuation back into load.
 */
package app.home;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigReadContinuation extends ContinuationImpl {
    public final ConfigRepository configSource;
    public Object value;
    public int labelState;

    public ConfigReadContinuation(ConfigRepository configSource, Continuation completion) {
        super(completion);
        this.configSource = configSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.configSource.load(this);
    }
}
