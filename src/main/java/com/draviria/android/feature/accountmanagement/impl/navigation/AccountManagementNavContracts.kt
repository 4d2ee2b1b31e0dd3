package com.draviria.android.feature.accountmanagement.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.accountmanagement.api.navigation.IAccountManagementNavContracts
import com.draviria.android.feature.accountmanagement.impl.ui.changePasswordNavigation

class AccountManagementNavContracts : IAccountManagementNavContracts {

    /**
     * Only callable inside a NavGraphBuilder scope; delegates all destination setup to
     * changePasswordNavigation.
     */
    override fun NavGraphBuilder.navigationGraph(navController: NavController) {
        changePasswordNavigation(navController)
    }
}
