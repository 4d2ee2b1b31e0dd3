/*
 * Implements the account-management navigation contract by passing graph setup to
 * changePasswordNavigation, so modules that know only the interface can add this feature's
 * destination to their own graph.
 */
package com.draviria.android.feature.accountmanagement.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.accountmanagement.api.navigation.IAccountManagementNavContracts
import com.draviria.android.feature.accountmanagement.impl.ui.changePasswordNavigation

class AccountManagementNavContracts : IAccountManagementNavContracts {

    /**
     * Adds the change-password destination to navGraphBuilder; all destination setup is in
     * changePasswordNavigation.
     */
    override fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        navGraphBuilder.changePasswordNavigation(navController)
    }
}
