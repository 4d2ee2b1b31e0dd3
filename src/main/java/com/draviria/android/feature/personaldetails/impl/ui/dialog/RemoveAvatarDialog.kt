/*
 * Shows a confirmation dialog for removing the avatar and passes the user's choice back through a
 * navigation result. The public overload wires three callbacks to the NavController and hands them
 * to the internal overload, which only draws the AlertDialog. Remove and cancel each set a typed
 * result and then pop the dialog.
 */
package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.draviria.android.feature.personaldetails.impl.R as PersonalDetailsR
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.RemoveAvatar
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.R as OrbitR

@Composable
public fun RemoveAvatarDialog(navController: NavController) {
    // Dismissing the dialog by tapping outside or pressing back only pops it and sets no result,
    // so the caller receives neither Remove nor Cancel in that case.
    RemoveAvatarDialog(
        onRemoveClick = {
            navController.setResult(RemoveAvatar.Result.Remove)
            navController.popBackStack()
        },
        onCancelClick = {
            navController.setResult(RemoveAvatar.Result.Cancel)
            navController.popBackStack()
        },
        onDismiss = { navController.popBackStack() }
    )
}

/**
 * This overload knows nothing about navigation and needs only the three callbacks, so it can run
 * without a NavController.
 */
@Composable
internal fun RemoveAvatarDialog(
    onRemoveClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm slot holds the destructive remove action, tinted with the critical color. The
    // dismiss slot holds cancel in the normal content color.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onRemoveClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = OrbitTheme.colors.critical.normal
                )
            ) {
                Text(stringResource(id = PersonalDetailsR.string.feature_personal_details_dialog_menu_remove_from_kiwi))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onCancelClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = OrbitTheme.colors.content.normal
                )
            ) {
                Text(stringResource(id = OrbitR.string.orbit_dialog_cancel))
            }
        },
        text = { Text(stringResource(id = PersonalDetailsR.string.feature_personal_details_dialog_menu_are_you_sure_to_remove)) }
    )
}
