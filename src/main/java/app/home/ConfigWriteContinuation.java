/*
 * Suspension state for a ConfigRepository call that holds the repository, the last resumed value
 * and a label word. Resuming stores the value and sets the sign bit of labelState before passing
 * control back.
 */
package app.home;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigWriteContinuation extends ContinuationImpl {
    public final ConfigRepository configSource;
    public Object value;
    public int labelState;

    public ConfigWriteContinuation(ConfigRepository configSource, Continuation completion) {
        super(completion);
        this.configSource = configSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        // Despite the name, this resumes configSource.load, just as ConfigReadContinuation does.
        return this.configSource.load(this);
    }
}
