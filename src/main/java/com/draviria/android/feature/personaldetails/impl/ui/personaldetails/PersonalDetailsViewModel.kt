/*
 * Drives a personal details screen. It exposes the details stream as state, plus a loading flag
 * cleared by the first emission and a refreshing flag set around a refresh call. Click handlers
 * turn user input into NavigationAction values, sent through the delegated navigation channel, and
 * report matching tracker events. Avatar upload and removal run in viewModelScope: success is
 * reported to the tracker, and a false result sends ConnectionErrorAction.
 */
package com.draviria.android.feature.personaldetails.impl.ui.personaldetails

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.personaldetails.impl.domain.PersonalDetails
import com.draviria.android.feature.personaldetails.impl.domain.tracking.PersonalDetailsEventTracker
import com.draviria.android.feature.personaldetails.impl.domain.usecase.DeleteProfilePictureUseCase
import com.draviria.android.feature.personaldetails.impl.domain.usecase.GetPersonalDetailsUseCase
import com.draviria.android.feature.personaldetails.impl.domain.usecase.RefreshAccountAndTravelersUseCase
import com.draviria.android.feature.personaldetails.impl.domain.usecase.UploadProfilePictureUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class PersonalDetailsViewModel(
    getPersonalDetailsUseCase: GetPersonalDetailsUseCase,
    private val refreshAccountAndTravelersUseCase: RefreshAccountAndTravelersUseCase,
    private val uploadProfilePictureUseCase: UploadProfilePictureUseCase,
    private val deleteProfilePictureUseCase: DeleteProfilePictureUseCase,
    private val eventTracker: PersonalDetailsEventTracker
) : ComposeViewModel(),
    INavigationDelegate<PersonalDetailsViewModel.NavigationAction> by NavigationDelegate() {

    sealed interface NavigationAction {

        object TakeAvatarPhotoAction : NavigationAction

        object ChooseAvatarPhotoAction : NavigationAction

        object CameraPermissionAction : NavigationAction

        object AppSettingsAction : NavigationAction

        class EditAvatarAction(val isRemoveAvailable: Boolean) : NavigationAction

        class EditDetailsAction(val travelerId: String) : NavigationAction

        object RemoveAvatarPhotoAction : NavigationAction

        object DeleteAccountAction : NavigationAction

        object ConnectionErrorAction : NavigationAction
    }

    /**
     * Until the use case emits, visual holds an empty PersonalDetails(), so its avatarUrl and
     * travelerId hold whatever that default gives. Each emission also sets isLoading to false.
     */
    val visual: StateFlow<PersonalDetails> = getPersonalDetailsUseCase()
        .onEach { _isLoading.value = false }
        .stateIn(initialValue = PersonalDetails())

    /**
     * Starts true, so the screen counts as loading until the first details arrive, and never goes
     * back to true.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    fun onDisplayed() {
        eventTracker.onDisplayed()
    }

    fun onRefreshClick() {
        // Each click launches its own coroutine, so the flag is true only while a refresh
        // suspends. With overlapping clicks, the first one to finish clears it.
        viewModelScope.launch {
            _isRefreshing.value = true
            refreshAccountAndTravelersUseCase()
            _isRefreshing.value = false
        }
    }

    // region Avatar
    fun onEditAvatarClick() {
        // Removal is offered only when an avatar exists. A null avatarUrl gives
        // EditAvatarAction(false).
        sendNavigationAction(NavigationAction.EditAvatarAction(visual.value.avatarUrl != null))
        eventTracker.onEditAvatarClicked()
    }

    fun onTakeAvatarPhotoClick() {
        sendNavigationAction(NavigationAction.TakeAvatarPhotoAction)
    }

    fun onChooseAvatarPhotoClick() {
        sendNavigationAction(NavigationAction.ChooseAvatarPhotoAction)
    }

    fun onRemoveAvatarPhotoClick() {
        // Only asks for confirmation. The deletion itself runs in onRemoveAvatarPhotoConfirmed.
        sendNavigationAction(NavigationAction.RemoveAvatarPhotoAction)
    }

    fun onAvatarPhotoTaken(uri: String) {
        viewModelScope.launch {
            // deleteWhenFinished tells the upload whether the picture came from the camera (true,
            // its captured file goes once uploaded) or was picked (false). The avatar update is tracked only on success. A false result
            // shows a connection error.
            if (uploadProfilePictureUseCase(uri, deleteWhenFinished = true)) {
                eventTracker.onAvatarUpdated()
            } else {
                sendNavigationAction(NavigationAction.ConnectionErrorAction)
            }
        }
    }

    /**
     * Same flow as a taken photo, except the picked file is kept after upload.
     */
    fun onAvatarPhotoChosen(uri: String) {
        viewModelScope.launch {
            if (uploadProfilePictureUseCase(uri, deleteWhenFinished = false)) {
                eventTracker.onAvatarUpdated()
            } else {
                sendNavigationAction(NavigationAction.ConnectionErrorAction)
            }
        }
    }

    fun onRemoveAvatarPhotoConfirmed() {
        viewModelScope.launch {
            // The use case reports success as a Boolean, and only a true result is tracked as a
            // removal.
            if (deleteProfilePictureUseCase()) {
                eventTracker.onAvatarRemoved()
            } else {
                sendNavigationAction(NavigationAction.ConnectionErrorAction)
            }
        }
    }

    fun onCameraPermissionDeniedPermanently() {
        // Leads to a prompt whose follow-up, onOpenAppSettingsClicked, sends AppSettingsAction.
        sendNavigationAction(NavigationAction.CameraPermissionAction)
    }

    fun onOpenAppSettingsClicked() {
        sendNavigationAction(NavigationAction.AppSettingsAction)
    }
    // endregion Avatar

    fun onEditDetailsClick() {
        // A click before any details carry a travelerId does nothing, and no edit event is
        // tracked.
        val travelerId = visual.value.travelerId ?: return
        sendNavigationAction(NavigationAction.EditDetailsAction(travelerId = travelerId))
        eventTracker.onEditDetailsClicked()
    }

    fun onDeleteAccountClick() {
        // Only navigates and tracks the click. No account deletion happens here.
        sendNavigationAction(NavigationAction.DeleteAccountAction)
        eventTracker.onDeleteAccountClicked()
    }
}
