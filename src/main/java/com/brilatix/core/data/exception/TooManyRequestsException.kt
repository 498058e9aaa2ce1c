package com.brilatix.core.data.exception

/**
 * The server answered HTTP 429; the splash shows the connection popup instead of starting up.
 */
class TooManyRequestsException(message: String, cause: Throwable?) : IllegalStateException(message, cause)
