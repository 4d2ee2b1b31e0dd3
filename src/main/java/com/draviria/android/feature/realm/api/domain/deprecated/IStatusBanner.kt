/*
 * Exposes a status banner's id, texts, primary and secondary actions, and type string. Its Type
 * enum lists the same three values as IEmergencyBanner.Type.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IStatusBanner {
    val actionTitle: String?
    val actionUrl: String?
    val bannerId: String?
    val description: String?
    val secondaryActionTitle: String?
    val secondaryActionUrl: String?
    val title: String?
    val type: String?

    enum class Type constructor(val realmValue: String?) {
        INFORMATION("information"),
        WARNING("warning"),
        CRITICAL("critical")
    }
}
