/*
 * A login token: either a bare magic token or a token tied to a booking id.
 */
package com.draviria.android.login.domain.model

import java.io.Serializable

sealed class Token : Serializable {

    data class MagicToken(val token: String) : Token()
    data class SimpleToken(val token: String, val bookingId: Int) : Token()
}
