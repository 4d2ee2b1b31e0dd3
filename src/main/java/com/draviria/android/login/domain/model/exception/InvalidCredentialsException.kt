/*
 * Login failure for wrong credentials; the response constructor keeps only the response's message.
 */
package com.draviria.android.login.domain.model.exception

import com.evtevia.skypicker.model.user.IUserResponse

class InvalidCredentialsException : InvalidLoginException {

    constructor(message: String?) : super(message)

    constructor(response: IUserResponse) : this(response.message)
}
