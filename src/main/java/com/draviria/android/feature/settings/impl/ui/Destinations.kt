/*
 * Settings navigation targets, each a kotlinx-serializable Destination so it can be encoded as a
 * typed route. Only the two edit destinations carry arguments, a PreferenceCategory and a String
 * id; the others are argument-free singletons.
 */
package com.draviria.android.feature.settings.impl.ui

import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {
    @Serializable
    internal object AbTests : Destination

    @Serializable
    internal object Background : Destination

    @Serializable
    internal object Debug : Destination

    /**
     * As a data class, two instances with the same category and id are equal.
     */
    @Serializable
    internal data class EditListPreference(
        val category: PreferenceCategory,
        val id: String
    ) : Destination

    @Serializable
    internal data class EditStringPreference(
        val category: PreferenceCategory,
        val id: String
    ) : Destination

    @Serializable
    internal object FeatureFlags : Destination

    @Serializable
    internal object Information : Destination

    @Serializable
    internal object Main : Destination

    @Serializable
    internal object Privacy : Destination

    @Serializable
    internal object RestartApp : Destination
}
