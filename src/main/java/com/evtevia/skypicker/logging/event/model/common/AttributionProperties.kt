/*
 * Holds thirteen optional attribution strings: affilid plus six utm_ and seven mkt_ values. Each
 * property name is used unchanged as its JSON key, and AttributionPropertiesJsonAdapter reads and
 * writes exactly these keys.
 */
package com.evtevia.skypicker.logging.event.model.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributionProperties(
                    val affilid: String?,
				    val utm_source: String?,
                    val utm_medium: String?,
                    val utm_content: String?,
                    val utm_campaign: String?,
                    val utm_term: String?,
                    val mkt_agency: String?,
                    val mkt_campaign: String?,
                    val mkt_form: String?,
                    val mkt_email: String?,
                    val mkt_route: String?,
                    val mkt_origin: String?,
                    val mkt_postback: String?
)
