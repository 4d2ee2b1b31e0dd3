/*
 * Registers the refer-a-friend invitation flow as a nested navigation graph: an invitation screen,
 * an error screen, a login-success screen and two error dialogs, each bound to a typed
 * destination. Every entry gets the same NavController passed in here, so screens and dialogs move
 * between these routes through one back stack.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import com.draviria.android.feature.referfriend.api.navigation.ReferFriendInvitationDestination
import com.draviria.android.feature.referfriend.impl.ui.invitation.controls.NetworkErrorDialog
import com.draviria.android.feature.referfriend.impl.ui.invitation.controls.UnknownErrorDialog
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.navigationcompose.typed.dialog
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.android.shared.ui.navigation.picker
import com.draviria.navigationcompose.typed.createRoutePattern
import androidx.navigation.NavController

internal fun NavGraphBuilder.invitationNavigation(navController: NavController) {
    // The graph is keyed by the public ReferFriendInvitationDestination and given the Invitation
    // route pattern built from its serializer.
    navigation<ReferFriendInvitationDestination>(
        createRoutePattern(InvitationDestinations.Invitation.serializer()),
    ) {
        picker<InvitationDestinations.Invitation> {
            // The whole destination object is passed as arguments, whereas the entries below pass
            // on one field each.
            InvitationScreen(
                arguments = this,
                navController = navController,
            )
        }
        picker<InvitationDestinations.Error> {
            InvitationErrorScreen(
                errorType = errorType,
                navController = navController,
            )
        }
        picker<InvitationDestinations.LoginSuccess> {
            InvitationLoginSuccessScreen(
                successType = successType,
                navController = navController,
            )
        }
        dialog<InvitationDestinations.NetworkError> {
            NetworkErrorDialog(navController = navController)
        }
        dialog<InvitationDestinations.UnknownError> {
            UnknownErrorDialog(navController = navController)
        }
    }
}
