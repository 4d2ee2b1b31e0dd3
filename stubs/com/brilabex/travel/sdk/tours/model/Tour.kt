// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.tours.model.Tour (not served here): a bookable
// tour of a partner, its price in US dollars and its longest duration when the partner gives one.
package com.brilabex.travel.sdk.tours.model

import java.time.Duration

class Tour(
    val id: String,
    val title: String,
    val url: String,
    val photoUrl: String,
    val price: Double,
    val rating: Float,
    val reviewCount: Int,
    val supplier: String,
    val durationMax: Duration? = null
)
