/*
 * Unchecked exception extending IllegalStateException that carries an optional message and cause.
 */
package com.draviria.android.pkpassparser.exception

class PkpassParseException(
    message: String? = null,
    cause: Throwable? = null
) : IllegalStateException(message, cause)
