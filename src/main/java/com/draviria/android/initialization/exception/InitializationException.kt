package com.draviria.android.initialization.exception

/**
 * Exception that occurs during the application initialization process.
 *
 * @param message error description or id.
 */
class InitializationException(override val message: String) : Exception(message) {

    /**
     * Equality rests on message alone, so instances with the same message are equal whatever their
     * stack trace.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is InitializationException &&
                message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "InitializationException(message=$message)"
    }
}
