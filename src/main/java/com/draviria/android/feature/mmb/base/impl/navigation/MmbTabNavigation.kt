package com.draviria.android.feature.mmb.base.impl.navigation

import com.draviria.android.feature.mmb.base.api.navigation.IMmbTabNavigation
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigation
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The bookings tab's moves inside the activity's tab navigation: a booking's detail goes on the
 * bookings tab, the search opens on its own tab.
 */
internal class MmbTabNavigation(
    private val tabNavigation: ITabNavigation,
) : IMmbTabNavigation {

    override fun showManageMyBookingDetail(authToken: String, bookingId: Int, deeplink: String?, source: Source) =
        tabNavigation.showScreen(
            TargetScreen.MMB_DETAIL,
            MmbDetailArguments(bookingId = bookingId, deeplink = deeplink, source = source, authToken = authToken)
        )

    override fun showSearch(source: Source) = tabNavigation.showSearch(source)
}
