/*
 * Wraps each read value in a LongValue for the stored Function1 and always returns 0, ignoring the
 * int argument.
 */
package app.gamedetail;

import callbacks.ReadCallback;
import functions.Function1;
import values.LongValue;

public final class DelayedCallbackAdapter implements ReadCallback {
    public final Function1 delayedCallback;

    public DelayedCallbackAdapter(Function1 delayedCallback) {
        this.delayedCallback = delayedCallback;
    }

    @Override
    public final long onRead(int i, long value) {
        LongValue longValue = new LongValue(value);
        // Whatever the callback returns is discarded.
        this.delayedCallback.invoke(longValue);
        return 0L;
    }
}
