/*
 * Declares how other features build the deals tab screen, optionally passing a deeplink string in
 * persistable arguments.
 */
package com.draviria.android.feature.deals.api.navigation

import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.utils.PersistentData

interface IDealsNavContracts {
    class Arguments(
        val deeplink: String? = null
    ) : PersistentData

    fun createDeals(arguments: Arguments? = null): TabNavigationFragment
}
