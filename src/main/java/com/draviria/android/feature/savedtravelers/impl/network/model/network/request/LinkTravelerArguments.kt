/*
 * Nests the arguments for the link-and-update traveler mutation as linkAndUpdateTraveler, then
 * input, then a linking token plus an optional co-traveler update, which
 * TravelerRequestFactory.createLinkTravelerRequest fills.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep

import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.UpdateCoTravelerInput
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
internal class LinkTravelerArguments(
    val linkAndUpdateTraveler: LinkTravelerInputContainer
) {

    @Keep
    data class LinkTravelerInputContainer(
        val input: LinkTravelerInput
    )

    @Keep
    @IgnoreNulls
    data class LinkTravelerInput(
        val linkingToken: String,
        val updateTravelerInput: UpdateCoTravelerInput?
    )
}
