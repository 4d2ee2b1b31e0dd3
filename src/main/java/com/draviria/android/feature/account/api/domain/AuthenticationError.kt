package com.draviria.android.feature.account.api.domain

/**
 * The sign-in errors the auth server names in its messages.
 */
enum class AuthenticationError {
    LOGIN_ALREADY_EXISTS,
    WRONG_PASSWORD,
    PASSWORD_HAS_PATTERN,
    PASSWORD_TOO_COMMON,
    PASSWORD_TOO_SIMPLE,
    PASSWORD_TOO_SHORT,
    NO_AUTH_CREDENTIALS,
    INVALID_AUTH_CREDENTIALS,
    USER_BLOCKED,
    LOGIN_FAILED,
    USER_IS_NOT_VERIFIED,
    INVALID_EMAIL_ADDRESS_PROVIDED,
    ERROR,
    USER_NOT_EXIST,
    UNKNOWN;

    companion object {
        /** The error [message] names (case and spaces aside), null when it names none. */
        fun resolve(message: String): AuthenticationError? {
            val name = message.trim().uppercase().replace(' ', '_').replace('-', '_')
            return entries.firstOrNull { it.name == name }
        }
    }
}
