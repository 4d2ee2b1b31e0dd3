package com.draviria.android.messaging.model

import com.squareup.moshi.JsonClass

/**
 * POJO holding push notification messaging token
 *
 * @property authorizedEntity authorized entity id
 * @property scope authorized entity must hold the scope parameter
 * @property token messaging token
 * @property id ID of token POJO
 * @property isMessagingTokenRegistrationPending if messaging token is waiting for
 *           registration/unregistration
 * @property isMessagingTokenUpdatePending if messaging token is updated locally
 *           and locally stored and remote token does not match
 * @property isUserTokenRegistrationPending is messaging token waiting for registration/unregistration for user
 */
@JsonClass(generateAdapter = true)
data class MessagingToken(
    val authorizedEntity: String = "",
    val scope: String = "",
    val token: String = "",
    val id: Int = ID_UNDEFINED,
    val isMessagingTokenRegistrationPending: Boolean = true,
    val isMessagingTokenUpdatePending: Boolean = false,
    val isUserTokenRegistrationPending: Boolean = true
) {

    companion object {
        // -1 marks an undefined id
        const val ID_UNDEFINED: Int = -1
    }
    
    /**
     * Only the three strings and id are checked, and the pending flags are ignored. So
     * MessagingToken() counts as empty even with its flags true, and so does a copy with changed
     * flags.
     */
    fun isEmpty() : Boolean {
        return authorizedEntity.isEmpty() && scope.isEmpty() && token.isEmpty() && id == ID_UNDEFINED
    }
}
