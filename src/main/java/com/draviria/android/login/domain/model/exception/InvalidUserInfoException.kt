/*
 * Login failure whose message joins a response's error messages with ", "; a null response or
 * error list gives a null message.
 */
package com.draviria.android.login.domain.model.exception

import com.draviria.mobile.retrograph.model.Response

class InvalidUserInfoException : InvalidLoginException {

    constructor(message: String?) : super(message)

    constructor(response: Response<*>?) : this(response?.errors?.joinToString(separator = ", ") { it.message })
}
