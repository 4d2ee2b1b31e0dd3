/*
 * Declares the serializable navigation destinations of the fare-lock account feature: the list, a
 * per-lock detail screen and sign-in.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.navigation

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {

    @Serializable
    data object List : Destination

    @Serializable
    data class Detail(
        val fareLockId: FareLockId
    ) : Destination

    @Serializable
    data object SignIn : Destination
}
