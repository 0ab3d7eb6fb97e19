/*
 * Implements y5.b_2 by logging each error passed to a through the owner repository's logger. A
 * null error is logged with null for both the code and the message.
 */
package app.home;

import java.util.logging.Logger;

import logging.Logs;

public final class ConsentFormListener implements y5.b_2 {
    public final ConfigRepository owner;

    public ConsentFormListener(ConfigRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void a(y5.h_2 error) {
        Logger logger = Logs.loggerFor(this.owner);
        // Reads the code and message only when error is non-null, so a null error gives the text
        // "code: null, null" and does not throw.
        Integer code = error != null ? Integer.valueOf(error.a) : null;
        String message = error != null ? error.b : null;
        Logs.logMessage(logger, "loadConsentForm error code: " + code + ", " + message, false);
    }
}
