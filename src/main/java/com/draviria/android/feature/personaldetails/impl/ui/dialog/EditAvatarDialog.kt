/*
 * Shows a dialog for changing a profile photo, with options to take a photo, choose one from the
 * library and, when allowed, remove the current one. The public composable turns each choice into
 * navigation: it calls setResult on the NavController with a typed EditAvatar result, then pops
 * the back stack. The private overload only renders the options and reports clicks through
 * callbacks. DialogOption draws each option as a full-width clickable text row.
 */
package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.draviria.android.feature.personaldetails.impl.R
import com.draviria.android.feature.personaldetails.impl.ui.Destinations
import com.draviria.navigationcompose.typed.setResult

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

@Composable
public fun EditAvatarDialog(
    isRemoveAvailable: Boolean,
    navController: NavController,
) {
    // Each option sets its result before popping. A dismiss pops without setting any result, so
    // the previous screen gets no choice.
    EditAvatarDialog(
        isRemoveAvailable = isRemoveAvailable,
        onTakePhotoClick = {
            navController.setResult(Destinations.EditAvatar.Result.TakePhoto)
            navController.popBackStack()
        },
        onChoosePhotoClick = {
            navController.setResult(Destinations.EditAvatar.Result.ChoosePhoto)
            navController.popBackStack()
        },
        onRemovePhotoClick = {
            navController.setResult(Destinations.EditAvatar.Result.RemovePhoto)
            navController.popBackStack()
        },
        onDismiss = { navController.popBackStack() },
    )
}

@Composable
private fun EditAvatarDialog(
    isRemoveAvailable: Boolean,
    onTakePhotoClick: () -> Unit,
    onChoosePhotoClick: () -> Unit,
    onRemovePhotoClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A dismiss request, such as a tap outside the dialog or back, goes to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        SurfaceCard(
            modifier = Modifier.testTag("edit_avatar_dialog"),
        ) {
            Column(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                DialogOption(
                    text = stringResource(R.string.mobile_core_personal_details_photo_picker_button_take_photo),
                    onClick = onTakePhotoClick,
                    testTag = "take_photo",
                )

                DialogOption(
                    text = stringResource(R.string.mobile_core_personal_details_photo_picker_button_choose_from_library),
                    onClick = onChoosePhotoClick,
                    testTag = "choose_photo",
                )

                // The remove option is rendered only when isRemoveAvailable is true. Unlike the
                // other two rows, it gets no test tag.
                if (isRemoveAvailable) {
                    DialogOption(
                        text = stringResource(id = R.string.mobile_core_personal_details_photo_picker_button_remove_photo),
                        onClick = onRemovePhotoClick,
                        isDestructive = true,
                    )
                }
            }
        }
    }
}

@Composable
internal fun DialogOption(
    text: String,
    onClick: () -> Unit,
    testTag: String? = null,
    isDestructive: Boolean = false,
) {
    // Destructive rows use the theme's critical color. Color.Unspecified lets the text take its
    // color from the style and theme.
    val textColor = if (isDestructive) {
        OrbitTheme.colors.critical.normal
    } else {
        Color.Unspecified
    }
    // The test tag is added only when one is given. Because clickable comes before padding, the
    // tap area covers the full width plus the 16dp and 12dp padding.
    Text(
        text = text,
        style = OrbitTheme.typography.bodyLarge,
        color = textColor,
        modifier = Modifier
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
