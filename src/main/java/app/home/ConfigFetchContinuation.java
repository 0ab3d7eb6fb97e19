/*
 * Suspension state for ConfigRepository.addKey: the repository, the last resumed result, a label
 * word and a saved token. On resume it stores the result, flags labelState and calls addKey again
 * with null and itself.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public final ConfigRepository configSource;
    public Object result;
    public int labelState;
    public java.lang.String token;

    public ConfigFetchContinuation(ConfigRepository configSource, ContinuationImpl completion) {
        super(completion);
        this.configSource = configSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the same sign bit as Integer.MIN_VALUE, which the sibling continuations
        // set.
        this.labelState |= 0x80000000;
        return this.configSource.addKey(null, this);
    }
}
