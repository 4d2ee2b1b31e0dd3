/*
 * Models the delete-account reply as a required deleteAccount object that holds a nullable
 * deletedUserID string.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountResponse(
    val deleteAccount: DeleteAccount
) : JsonObject() {
    @JsonClass(generateAdapter = true)
    data class DeleteAccount(
        val deletedUserID: String?
    )
}
