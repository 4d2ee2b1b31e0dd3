package com.draviria.android.feature.messages.api.navigation

import androidx.navigation.NavController
import com.draviria.android.shared.ui.navigation.NavGraphBuilder

interface IMessagesNavContracts {

    /**
     * Adds the inbox's destinations (under [MessagesRootDestination]) to navGraphBuilder.
     */
    fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    )
}
