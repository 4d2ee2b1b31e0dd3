/*
 * Registers the messages navigation graph under MessagesRootDestination and starts it at Inbox,
 * whose route pattern is built from its serializer. The Inbox entry passes its lambda receiver as
 * the destination, along with the shared NavController.
 */
package com.draviria.android.feature.messages.impl.ui

import androidx.navigation.NavController
import com.draviria.android.feature.messages.api.navigation.MessagesRootDestination
import com.draviria.android.feature.messages.impl.ui.inbox.InboxScreen
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern

internal fun NavGraphBuilder.messagesNavigation(navController: NavController) {
    navigation<MessagesRootDestination>(
        startDestination = createRoutePattern(Destinations.Inbox.serializer()),
    ) {
        composable<Destinations.Inbox> {
            InboxScreen(
                destination = this,
                navController = navController
            )
        }
    }
}
