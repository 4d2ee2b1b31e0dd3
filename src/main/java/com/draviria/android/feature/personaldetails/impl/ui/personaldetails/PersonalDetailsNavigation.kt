/*
 * Wires the personal details screen's view model to navigation, the camera, the photo picker, app
 * settings and the traveler edit dialog. NavigationActionHandler collects the view model's
 * navigation actions and turns each into one of four things: a route push, an activity-result
 * launch, a settings jump or a fragment shown on the activity. The camera, permission and gallery
 * launchers report their outcomes back through view model callbacks. NavigationResultHandler
 * listens for typed results posted back to the PersonalDetails route by the avatar and permission
 * destinations and forwards them to the same view model.
 */
package com.draviria.android.feature.personaldetails.impl.ui.personaldetails

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.CameraPermission
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.ConnectionError
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.DeleteAccount
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.EditAvatar
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.PersonalDetails
import com.draviria.android.feature.personaldetails.impl.ui.Destinations.RemoveAvatar
import com.draviria.android.feature.savedtravelers.ui.fragment.TravelerEditFragment
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.permission.contract.CameraPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.openAppSettings
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.ResultEffectImpl
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import java.io.File
import kotlinx.serialization.serializer

@Composable
internal fun NavigationActionHandler(viewModel: PersonalDetailsViewModel, navController: NavController) {

    val context = LocalContext.current
    // The camera writes into this URI's file, and TakePicture only returns a boolean. So the
    // callback reports this same remembered URI, and the launches below and the callback must all
    // share it.
    val pictureUri = createPictureUri(context)

    // A false result, from cancelling or a failed capture, sends nothing to the view model.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isPictureTaken ->
        if (isPictureTaken) {
            viewModel.onAvatarPhotoTaken(pictureUri.toString())
        }
    }

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        CameraPermissionContract(activity = context.requireActivity())
    ) {
        // Only a permanent denial reaches the view model. Any other non-granted result is ignored,
        // so an ordinary denial leaves the screen as it was.
        when (it) {
            PermissionResult.Granted -> cameraLauncher.launch(pictureUri)
            PermissionResult.IgnoredBecauseDeniedPermanently -> viewModel.onCameraPermissionDeniedPermanently()
            else -> Unit
        }
    }

    // The picker returns null when the user backs out, so only an actual selection is forwarded,
    // as a URI string.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            viewModel.onAvatarPhotoChosen(uri.toString())
        }
    }

    NavigationEffect(viewModel.navigationAction) { navAction ->
        when (navAction) {
            is PersonalDetailsViewModel.NavigationAction.EditAvatarAction -> {
                navController.navigate(EditAvatar(isRemoveAvailable = navAction.isRemoveAvailable))
            }
            is PersonalDetailsViewModel.NavigationAction.TakeAvatarPhotoAction -> {
                // The permission is checked first so the permission contract is launched only when
                // needed. If it is already granted, the camera opens directly with the shared URI.
                val isCameraPermissionGranted =
                        context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                if (isCameraPermissionGranted) {
                    cameraLauncher.launch(pictureUri)
                } else {
                    cameraPermissionLauncher.launch(Unit)
                }
            }
            is PersonalDetailsViewModel.NavigationAction.ChooseAvatarPhotoAction -> {
                // ImageOnly limits the system picker to images, so videos cannot be chosen as an
                // avatar.
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            is PersonalDetailsViewModel.NavigationAction.RemoveAvatarPhotoAction -> {
                navController.navigate(RemoveAvatar)
            }
            is PersonalDetailsViewModel.NavigationAction.CameraPermissionAction -> {
                navController.navigate(CameraPermission)
            }
            is PersonalDetailsViewModel.NavigationAction.AppSettingsAction -> {
                // No result comes back from settings. A permission granted there is only noticed
                // at the next TakeAvatarPhotoAction check.
                context.openAppSettings()
            }
            is PersonalDetailsViewModel.NavigationAction.EditDetailsAction -> {
                // Editing details is not a navigation route. It is shown as a fragment through the
                // hosting activity rather than through navController.
                openEditTravelerDialog(navAction, context)
            }
            is PersonalDetailsViewModel.NavigationAction.DeleteAccountAction -> {
                navController.navigate(DeleteAccount)
            }
            is PersonalDetailsViewModel.NavigationAction.ConnectionErrorAction -> {
                navController.navigate(ConnectionError)
            }

        }
    }
}

@Composable
internal fun NavigationResultHandler(viewModel: PersonalDetailsViewModel, navController: NavController) {
    // Results are matched by their serializer, so this block receives only EditAvatar.Result
    // values delivered to the PersonalDetails route. Each handled choice becomes a view model
    // call.
    ResultEffectImpl(navController, createRoutePattern(PersonalDetails.serializer()), serializer<EditAvatar.Result>()) {
        when (it) {
            EditAvatar.Result.TakePhoto -> viewModel.onTakeAvatarPhotoClick()
            EditAvatar.Result.ChoosePhoto -> viewModel.onChooseAvatarPhotoClick()
            EditAvatar.Result.RemovePhoto -> viewModel.onRemoveAvatarPhotoClick()
            else -> Unit
        }
    }
    // Only an explicit Remove confirmation reaches the view model; any other result drops the
    // removal.
    ResultEffectImpl(navController, createRoutePattern(PersonalDetails.serializer()), serializer<RemoveAvatar.Result>()) {
        when (it) {
            RemoveAvatar.Result.Remove -> viewModel.onRemoveAvatarPhotoConfirmed()
            else -> Unit
        }
    }
    // Only the Settings choice is forwarded; other results from the permission explanation screen
    // are ignored.
    ResultEffectImpl(navController, createRoutePattern(PersonalDetails.serializer()), serializer<CameraPermission.Result>()) {
        when (it) {
            CameraPermission.Result.Settings -> viewModel.onOpenAppSettingsClicked()
            else -> Unit
        }
    }
}

@Composable
private fun createPictureUri(context: Context): Uri = remember {
    val externalFilesPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val capturedPictureFile = File(externalFilesPath, "captured_picture.jpg")
    // getUriForFile throws IllegalArgumentException unless a FileProvider is registered under this
    // authority with a path covering the pictures directory.
    val authority = "${context.packageName}.provider"

    FileProvider.getUriForFile(context, authority, capturedPictureFile)
}

private fun openEditTravelerDialog(
        navAction: PersonalDetailsViewModel.NavigationAction.EditDetailsAction,
        context: Context
) {
    // The dialog is opened for the traveler id from the action, with no mandatory travel document,
    // no minimum expiration and no linking token.
    val source = Source.PERSONAL_DETAILS
    val arguments = TravelerEditViewModel.TravelerArguments(
        source = source,
        id = navAction.travelerId,
        isTravelDocumentMandatory = false,
        minDocumentExpiration = null,
        linkingToken = null)
    val fragment = TravelerEditFragment.newInstance(arguments)
    context.requireActivity().showPicker(fragment)
}
