// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.media.Medium (not served here):
// one photo or video of a place; urlTemplate holds a {size} token for the wanted image size.
package com.brilabex.travel.sdk.places.model.media

class Medium(
    val id: String,
    val url: String,
    val urlTemplate: String,
    val type: Type = Type.PHOTO,
    val attribution: Attribution = Attribution(null, null, null)
) {
    class Attribution(
        val title: String?,
        val author: String?,
        val license: String?
    )
}
