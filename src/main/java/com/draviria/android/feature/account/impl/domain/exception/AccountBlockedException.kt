/*
 * A rejected sign-in built from the server's user response or a message. Catching
 * InvalidLoginException also catches it.
 */
package com.draviria.android.feature.account.impl.domain.exception

import com.draviria.android.feature.account.api.domain.exception.InvalidLoginException
import com.draviria.android.feature.account.impl.network.UserResponse

class AccountBlockedException(message: String?) : InvalidLoginException(message) {

    /**
     * Reuses the server's message as this exception's message.
     */
    internal constructor(response: UserResponse) : this(response.message)
}
