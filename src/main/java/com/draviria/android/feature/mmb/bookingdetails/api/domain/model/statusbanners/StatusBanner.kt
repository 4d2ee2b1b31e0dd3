/*
 * Models a banner with a type, a required description and id, an optional title and up to two
 * optional actions.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.statusbanners

data class StatusBanner(
    val type: Type,
    val title: String?,
    val description: String,
    val action: Action?,
    val secondaryAction: Action?,
    val bannerId: String
) {

    enum class Type {
        Information,
        Warning,
        Critical,
        Unknown,
    }

    /**
     * Each action needs a title and url, while its FAQ id may be null.
     */
    data class Action(
        val smartFaqId: Int?,
        val title: String,
        val url: String,
    )
}
