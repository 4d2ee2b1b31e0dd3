/*
 * Throwable signalling missing connectivity, with a default message when none is given.
 */
package com.draviria.android.exception

class InternetNotAvailableException(message: String = "Internet is not available") : Throwable(message)
