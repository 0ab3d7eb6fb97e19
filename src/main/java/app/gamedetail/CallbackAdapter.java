/*
 * Adapts a Function1 to ReadCallback by boxing each read value in a LongValue and passing it on.
 */
package app.gamedetail;

import callbacks.ReadCallback;
import functions.Function1;
import values.LongValue;

public final class CallbackAdapter implements ReadCallback {
    public final Function1 callback;

    public CallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final long onRead(int i, long value) {
        // The int argument is ignored, and 0 is always returned.
        LongValue longValue = new LongValue(value);
        this.callback.invoke(longValue);
        return 0L;
    }
}
