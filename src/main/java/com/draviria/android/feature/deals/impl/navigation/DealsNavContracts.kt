/*
 * Implements the deals navigation contract by passing the optional arguments to
 * DealsFragment.newInstance and returning that fragment as the tab fragment.
 */
package com.draviria.android.feature.deals.impl.navigation

import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.deals.impl.ui.DealsFragment
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

class DealsNavContracts: IDealsNavContracts {

    override fun createDeals(arguments: IDealsNavContracts.Arguments?): TabNavigationFragment {
        return DealsFragment.newInstance(arguments)
    }
}
