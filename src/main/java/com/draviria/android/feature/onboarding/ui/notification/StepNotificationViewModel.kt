/*
 * Backs the notification permission step. It mirrors the repository's permission flow as a state
 * that starts as false, reports the display and the permission button click to the tracker, and
 * completes the Notification screen. A permanent denial is recorded in the background and also
 * completes the step, so the user moves on without being asked again here.
 */
package com.draviria.android.feature.onboarding.ui.notification

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class StepNotificationViewModel(
    private val arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    private val notificationPermissionRepository: INotificationPermissionRepository,
    private val completeScreenUseCase: CompleteScreenUseCase,
) : ComposeViewModel() {

    /**
     * True once the app may show notifications, e.g. after the user allowed them in the system
     * settings.
     */
    val permissionGrantedFromSettings: StateFlow<Boolean> = notificationPermissionRepository
        .hasNotificationPermission
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun onDisplay() {
        eventTracker.onScreenChanged(source = arguments.source, newScreen = Screen.Notification)
    }

    /**
     * Only reports the click; it neither asks for the permission nor completes the step.
     */
    fun onPermissionButtonClick() {
        eventTracker.onNotificationsContinueButtonClicked(arguments.source)
    }

    /**
     * The mark is launched in viewModelScope and not awaited, so the step is completed before the
     * write ends.
     */
    fun onPermissionPermanentlyDenied() {
        viewModelScope.launch {
            notificationPermissionRepository.markPermissionAsPermanentlyDenied()
        }
        onStepCompleted()
    }

    /**
     * Shared with the permanent denial path, so both paths complete the screen with the same
     * source.
     */
    fun onStepCompleted() {
        completeScreenUseCase(Screen.Notification, arguments.source)
    }

    class Arguments(val source: Source) : PersistentData
}
