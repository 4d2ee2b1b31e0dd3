/*
 * Drives the thank-you screen by merging notification permission, the booking questionnaire and
 * the saved answer choice into one ThankYouPageVisual that the UI observes. Each user action is
 * reported to the event tracker and turned into a NavigationAction sent through the delegated
 * NavigationDelegate. Booking id and auth token come from ThankYouPageViewModel.Arguments.
 * Managing the booking takes two steps: the rate prompt is requested first, and the
 * booking-management action follows only once that dialog is dismissed.
 */
package com.draviria.android.feature.thankyoupage.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.thankyoupage.api.IThankYouPageEventTracker
import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaireRepository
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ThankYouPageScreenViewModel(
    override val state: SavedStateHandle,
    private val thankYouPageArguments: ThankYouPageViewModel.Arguments,
    private val bookingQuestionnaireRepository: IBookingQuestionnaireRepository,
    private val eventTracker: IThankYouPageEventTracker,
    private val notificationPermissionRepository: INotificationPermissionRepository,
    private val visualFactory: ThankYouPageVisualFactory
) : ComposeViewModel(), ISavedStateHolder,
    INavigationDelegate<ThankYouPageScreenViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * OpenMmb copies booking id and auth token from the screen arguments, and
     * LaunchNotificationPermission is sent from the notification banner.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        data object RateAction : NavigationAction

        data class OpenMmb(
            val authToken: String,
            val bookingId: Int
        ) : NavigationAction

        data object LaunchNotificationPermission : NavigationAction
    }

    /**
     * Selected questionnaire answer, kept in the saved state; -1 while nothing is selected.
     */
    val questionnaireSelectedAnswer: MutableStateFlow<Int> by savedMutableStateFlow(
        initialValue = -1,
        scope = viewModelScope
    )

    /**
     * Rebuilt whenever permission, questionnaire or selected answer changes. Until the first
     * combination emits, the screen shows empty texts and no notification banner.
     */
    val visual: StateFlow<ThankYouPageVisual> = combine(
        notificationPermissionRepository.hasNotificationPermission,
        bookingQuestionnaireRepository.bookingQuestionnaireObservable,
        questionnaireSelectedAnswer
    ) { hasPermission, questionnaire, selectedAnswer ->
        visualFactory.from(
            bookingId = thankYouPageArguments.bookingId,
            contactEmail = "",
            isNotificationEnabled = hasPermission,
            bookingQuestionnaire = questionnaire,
            checkedAnswer = selectedAnswer
        )
    }.stateIn(
        ThankYouPageVisual(
            bookingId = StringValue.LiteralString(""),
            eticketEmail = StringValue.LiteralString(""),
            isNotificationVisible = false,
            questionnaire = ThankYouPageVisual.Questionnaire()
        )
    )

    /**
     * If permission is reported granted while it is also marked permanently denied, the repository
     * status is refreshed. The pair is re-checked on every emission of either flow for as long as
     * viewModelScope lives.
     */
    init {
        notificationPermissionRepository.hasNotificationPermission
            .combine(notificationPermissionRepository.permissionPermanentlyDenied) { hasPermission, isPermanentlyDenied ->
                if (hasPermission && isPermanentlyDenied) {
                    notificationPermissionRepository.refreshPermissionStatus()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only the first questionnaire emission is reported. If that value is null, or the flow
     * completes without emitting, nothing is tracked.
     */
    fun trackPageDisplayed() = viewModelScope.launch {
        bookingQuestionnaireRepository.bookingQuestionnaireObservable
            .firstOrNull()
            ?.let(eventTracker::onDisplayed)
    }

    /**
     * This only tracks the event and requests the rate prompt. Booking management opens later,
     * from onRateDialogDismissed.
     */
    fun onManageBookingClicked() {
        eventTracker.onRateMeSelectedToShow()
        sendNavigationAction(NavigationAction.RateAction)
    }

    /**
     * Writing the saved flow re-runs the visual combination, so the chosen answer shows as
     * checked. The tracker receives the repository's current questionnaire value together with the
     * chosen index.
     */
    fun onAnswerSelect(checkedId: Int) {
        questionnaireSelectedAnswer.value = checkedId

        eventTracker.onRemoteQuestionnaireSelected(
            bookingQuestionnaireRepository.bookingQuestionnaireValue,
            index = checkedId
        )
    }

    fun onRateDialogDismissed() {
        openMmb()
    }

    fun onNotificationBannerClicked() {
        sendNavigationAction(NavigationAction.LaunchNotificationPermission)
    }

    private fun openMmb() {
        sendNavigationAction(
            NavigationAction.OpenMmb(
                authToken = thankYouPageArguments.authToken,
                bookingId = thankYouPageArguments.bookingId
            )
        )
    }

    /**
     * The refresh is launched in viewModelScope, so it is cancelled if the ViewModel is cleared
     * before it finishes.
     */
    fun onPermissionGranted() {
        viewModelScope.launch {
            notificationPermissionRepository.refreshPermissionStatus()
        }
    }

    /**
     * This records the permanent denial. If a granted permission later coincides with this flag,
     * the observer started in init triggers a refresh.
     */
    fun onPermissionPermanentDenial() {
        viewModelScope.launch {
            notificationPermissionRepository.markPermissionAsPermanentlyDenied()
        }
    }

    companion object
}
