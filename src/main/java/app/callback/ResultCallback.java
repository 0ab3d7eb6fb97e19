/*
 * Contract for receiving one CallbackResult through onResult.
 */
package app.callback;

import results.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
