/*
 * Unchecked exception whose message and cause both default to null.
 */
package com.draviria.mobile.util.exception

class ProcessedJsonDataException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
