/*
 * A Throwable subclass whose message defaults to fixed sign-in text, though callers may pass null.
 */
package com.evtevia.skypicker.exceptions

class UserNotSignedInException(message: String? = "User is not signed in") : Throwable(message)
