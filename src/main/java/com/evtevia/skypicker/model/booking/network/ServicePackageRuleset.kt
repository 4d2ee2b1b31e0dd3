/*
 * Describes a service package ruleset and its rules for JSON binding. Every property has a
 * default, so any key may be absent; rulesetId falls back to -1 and the rest to null.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicePackageRuleset(
		@Json(name = "ruleset_id") val rulesetId: Int = -1,
		val level: String? = null,
		val rules: Rules? = null
) {

	@JsonClass(generateAdapter = true)
	data class Rules(
			@Json(name = "caller_priority") val callerPriority: String? = null,
			@Json(name = "cs_availability") val csAvailability: String? = null,
			val currency: String? = null,
			@Json(name = "email_support") val emailSupport: String? = null,
			@Json(name = "handling_fee") val handlingFee: String? = null
	)

}
