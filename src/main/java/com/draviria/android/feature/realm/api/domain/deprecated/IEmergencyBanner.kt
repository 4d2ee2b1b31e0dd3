/*
 * Exposes a banner's title, description, optional action and type string. Its Type enum lists the
 * information, warning and critical values.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IEmergencyBanner {
    val actionTitle: String?
    val actionUrl: String?
    val description: String?
    val title: String?
    val type: String?

    enum class Type constructor(val realmValue: String?) {
        INFORMATION("information"),
        WARNING("warning"),
        CRITICAL("critical")
    }
}
