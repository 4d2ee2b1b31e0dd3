/*
 * Models a status banner: a Type value, optional title, description, up to two optional actions
 * and an id.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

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
        Unknown
    }

    /**
     * An action's smartFaqId may be null, while its title and url are always set.
     */
    data class Action(
        val smartFaqId: Int?,
        val title: String,
        val url: String
    )
}
