package com.draviria.android.feature.search.pricealert.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IPriceAlertNavContracts {

    /**
     * Suppression is needed because this name breaks function naming rules.
     */
    @Suppress("FunctionName")
    fun navigationGraph_lchP1r8(navGraphBuilder: NavGraphBuilder, navController: NavController)
}
