/*
 * Adds the messages screens to the app's navigation graph by passing the builder and the
 * controller to the feature's messagesNavigation extension.
 */
package com.draviria.android.feature.messages.impl.navigation

import androidx.navigation.NavController
import com.draviria.android.feature.messages.api.navigation.IMessagesNavContracts
import com.draviria.android.feature.messages.impl.ui.messagesNavigation
import com.draviria.android.shared.ui.navigation.NavGraphBuilder

class MessagesNavContracts : IMessagesNavContracts {

    override fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) {
        navGraphBuilder.messagesNavigation(navController)
    }
}
