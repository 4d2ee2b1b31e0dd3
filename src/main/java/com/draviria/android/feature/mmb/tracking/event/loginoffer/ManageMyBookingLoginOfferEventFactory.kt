/*
 * Builds the three login offer event models, one per screen action. Each model wraps the caller's
 * Source as given. The factory holds no state.
 */
package com.draviria.android.feature.mmb.tracking.event.loginoffer

import com.draviria.android.feature.tracking.event.model.ManageMyBookingLoginOfferDisplayed
import com.draviria.android.feature.tracking.event.model.ManageMyBookingLoginOfferSignInButtonTapped
import com.draviria.android.feature.tracking.event.model.ManageMyBookingLoginOfferSkipButtonTapped
import com.draviria.android.feature.tracking.event.model.common.Source

internal class ManageMyBookingLoginOfferEventFactory {

    /**
     * Source is passed through unchanged. In this module the tracker supplies MANAGE_MY_BOOKING on
     * every call.
     */
    fun createManageMyBookingLoginOfferDisplayed(source: Source) =
        ManageMyBookingLoginOfferDisplayed(source)

    fun createManageMyBookingLoginOfferSignInButtonTapped(source: Source) =
        ManageMyBookingLoginOfferSignInButtonTapped(source)

    fun createManageMyBookingLoginOfferSkipButtonTapped(source: Source) =
        ManageMyBookingLoginOfferSkipButtonTapped(source)
}
