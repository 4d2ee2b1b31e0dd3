/*
 * Holds an invitation error reply: the rejected email addresses and an optional message, both
 * nullable.
 */
package com.evtevia.skypicker.model.referfriend

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InvitationErrorResponse(var wrong_emails: List<String>? = null, var msg: String? = null) : JsonObject()
