/*
 * Describes a login analytics event whose only serialized field is the sign-in method, routed to
 * Firebase.
 */
package com.draviria.mobile.events.account.login

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LoginEvent(val method: SignInMethod) : Event {
    /**
     * Transient keeps these fixed module, category, action and destination values out of the
     * encoded payload.
     */
    @Transient override val module: String = "account"
    @Transient override val category: String = "login"
    @Transient override val action: String = "login"
    @Transient override val destinations: List<Destination> = listOf(Destination.Firebase)
}
