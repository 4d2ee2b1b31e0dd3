// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.Detail (not served here): a place's
// detail (contacts, admission, opening hours, description, references, landscape photo), as the explore screens'
// bindings read it.
package com.brilabex.travel.sdk.places.model

import com.brilabex.travel.sdk.places.model.media.Medium

class Detail(
    val address: String?,
    val admission: String?,
    val email: String?,
    val phone: String?,
    val openingHoursNote: String?,
    val openingHoursRaw: String?,
    val description: Description?,
    val references: List<DetailedPlace.Reference>,
    val mediumLandscape: Medium?
)
