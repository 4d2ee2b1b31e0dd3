/*
 * IOException for magic sign-in failures that carries an ErrorType. When an ErrorType is given, it
 * reads as a communication failure; otherwise it reads as an invalid server response with
 * ErrorType.DEFAULT.
 */
package com.draviria.android.login.domain.model.exception

import com.draviria.android.login.domain.model.ErrorType

import java.io.IOException

class MagicSignInException : IOException {

    constructor(cause: Throwable, errorType: ErrorType) : super("Communication failure.", cause) {
        this.magicSignInErrorType = errorType
    }

    constructor(cause: Throwable) : super("Invalid server response.", cause) {
        this.magicSignInErrorType = ErrorType.DEFAULT
    }

    val magicSignInErrorType: ErrorType

    /**
     * Shows the cause and the error type instead of the fixed message.
     */
    override fun toString(): String {
        return MagicSignInException::class.java.name +
                " { cause: " + cause + ", magicSignInErrorType: " + magicSignInErrorType + " }"
    }
}
