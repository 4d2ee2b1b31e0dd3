// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.Description (not served here): a
// place's description text with who wrote it and who translated it (the fields of the places API's description).
package com.brilabex.travel.sdk.places.model

class Description(
    val text: String,
    val isTranslated: Boolean,
    val provider: String?,
    val translationProvider: String?,
    val link: String?
)
