package app.errors

import java.io.IOException

/** True for a failure to reach the server (no connection, timeout, refused). */
fun isConnectionError(error: Throwable): Boolean = error is IOException
