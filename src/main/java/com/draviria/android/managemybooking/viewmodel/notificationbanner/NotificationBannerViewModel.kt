/*
 * Drives a banner that shows whether booking-information push notifications are enabled, with
 * allow and "no thanks" buttons. init calls refresh, which launches a coroutine that resolves
 * reception for the BOOKING_INFORMATION channel. The result then sets the icon, colours and text
 * of the status line. The buttons do nothing until setBooking has supplied a non-null booking. "No
 * thanks" hides the buttons, tracks the choice and saves the dismissal flag. Allow tracks the
 * choice and sends AllowAction for the screen to handle.
 */
package com.draviria.android.managemybooking.viewmodel.notificationbanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationReceptionUseCase
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RBooking
import io.realm.Realm
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationBannerViewModel(
    savedState: SavedStateHandle,
    private val crashlytics: Crashlytics,
    private val manageMyBookingDetailEventTracker: ManageMyBookingDetailEventTracker,
    private val resolveNotificationReception: IResolveNotificationReceptionUseCase,
    private val realmHelper: RealmHelper,
    private val resources: ResourcesHelper
) : BaseViewModel<EmptyArguments>(savedState) {

    /**
     * Stays null until setBooking is called; both click handlers do nothing while it is null.
     */
    private var booking: RBooking? = null

    /**
     * These values are shown until the first coroutine finishes. The colours and text match the
     * disabled branch of initialize, but the icon starts as ic_check rather than ic_close.
     */
    val pushNotificationsLineIconColor: LiveData<Int> by liveData(resources.getColor(R.color.orbit_icon_secondary))
    val pushNotificationsLineIcon: LiveData<Int> by liveData(R.string.ic_check)
    val pushNotificationsLineTextColor: LiveData<Int> by liveData(resources.getColor(R.color.orbit_text_secondary))
    val pushNotificationsLineText: LiveData<Int> by liveData(R.string.mobile_mmb_app_notifications_get_notifications_label_no_app_notifications)
    /**
     * Starts visible. It is hidden when notifications turn out to be enabled, or after "No
     * thanks".
     */
    val areButtonsVisible by liveData(true)

    init {
        refresh()
    }

    fun setBooking(booking: RBooking?) {
        this.booking = booking
    }

    /**
     * Each call launches a new coroutine, so repeated calls can overlap. Whichever finishes last
     * sets the final values.
     */
    fun refresh() {
        Timber.d("refresh()")
        initialize()
    }

    fun onNoThanksButtonClick() {
        Timber.d("onNoThanksButtonClick()")

        this.booking?.let {
            // The buttons are hidden first, so the banner reacts even if persisting the flag
            // fails.
            setValue(areButtonsVisible, false)
            manageMyBookingDetailEventTracker.onNotificationBannerDenyOptionChosen(it.id)
            setWasNotificationsBannerDismissed()
        }
    }

    fun onAllowButtonClick() {
        Timber.d("onAllowButtonClick()")

        this.booking?.let {
            manageMyBookingDetailEventTracker.onNotificationBannerAllowOptionChosen(it.id)
            sendNavigationAction(AllowAction)
        }
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    private fun initialize() {
        viewModelScope.launch {
            // Critical booking notifications are the booking information channel's.
            val notificationSetEnabled = resolveNotificationReception(Channel.BOOKING_INFORMATION)

            // The buttons are shown only while notifications are off. Enabled gives green colours
            // and the check icon; disabled gives secondary colours and the close icon.
            setValue(areButtonsVisible, !notificationSetEnabled)

            if (notificationSetEnabled) {
                setValue(
                    pushNotificationsLineIconColor,
                    resources.getColor(R.color.orbit_green_normal)
                )
                setValue(pushNotificationsLineIcon, R.string.ic_check)
                setValue(
                    pushNotificationsLineTextColor,
                    resources.getColor(R.color.orbit_green_normal)
                )
                setValue(
                    pushNotificationsLineText,
                    R.string.mobile_mmb_app_notifications_get_notifications_label_app_notifications
                )
            } else {
                setValue(
                    pushNotificationsLineIconColor,
                    resources.getColor(R.color.orbit_icon_secondary)
                )
                setValue(pushNotificationsLineIcon, R.string.ic_close)
                setValue(
                    pushNotificationsLineTextColor,
                    resources.getColor(R.color.orbit_text_secondary)
                )
                setValue(
                    pushNotificationsLineText,
                    R.string.mobile_mmb_app_notifications_get_notifications_label_no_app_notifications
                )
            }
        }
    }

    private fun setWasNotificationsBannerDismissed() {
        // The flag is set on the held object first. It is then written in its own transaction to a
        // fresh lookup by id. If that lookup returns null, only the in-memory object changes.
        booking?.let { realmBooking ->
            realmBooking.wasNotificationBannerDismissed = true
            try {
                // use closes the default Realm instance after the transaction. Any exception is
                // logged to Crashlytics and not rethrown, so the buttons stay hidden either way.
                Realm.getDefaultInstance().use { defaultRealm ->
                    defaultRealm.executeTransaction { realm ->
                        realmHelper.getBookingById(realm, realmBooking.id)?.let {
                            it.wasNotificationBannerDismissed = true
                        }
                    }
                }
            } catch (exception: Exception) {
                crashlytics.log(exception)
            }
        }
    }

    /**
     * A single shared navigation action, sent only from onAllowButtonClick when a booking is set.
     */
    object AllowAction : BaseNavigationAction()
}
