/*
 * Carries the invite linking token as inviteTravelerUserInfo → input. Here input is a plain String
 * rather than a nested object, and it is tagged with the Alias linkingToken.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.Alias

@Keep
internal data class InviteTravelerUserInfoArguments(
    val inviteTravelerUserInfo: InviteTravelerUserInfoContainer
) {
    @Keep
    data class InviteTravelerUserInfoContainer(
        @Alias("linkingToken")
        val input: String
    )
}
