/*
 * Models a banner with a severity type, a title, a description and an optional action.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class EmergencyBanner(
    val type: Type,
    val title: String,
    val description: String,
    val action: Action?
) {

    data class Action(val smartFaqId: Int?, val title: String, val url: String)

    enum class Type { Information, Warning, Critical, Unknown }
}
