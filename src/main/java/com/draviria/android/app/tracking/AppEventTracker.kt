/*
 * Gives app code one call per tracked moment. Each method has AppEventFactory build the event, or
 * constructs it directly, and hands it to BaseEventHelper.sendEvent; the lifecycle and preference
 * calls also write a debug log line first. Nothing is stored between calls. Initialization
 * failures can be reported as a plain reason or as a throwable, which is first flattened into
 * text.
 */
package com.draviria.android.app.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.model.INavigable
import com.draviria.android.notification.model.ChannelState
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.logging.event.model.AppInitializationFailed
import com.evtevia.skypicker.logging.event.model.AppInitialized
import com.evtevia.skypicker.logging.event.model.AppPermissionRequested
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import java.io.PrintWriter
import java.io.StringWriter
import timber.log.Timber

/**
 * Helper for tracking of app related events
 *
 * @param factory [AppEventFactory]
 * @param eventHelper [BaseEventHelper]
 */
class AppEventTracker(private val factory: AppEventFactory, private val eventHelper: BaseEventHelper) {

	fun onLaunched(pushNotificationChannels: List<ChannelState>) {
		Timber.d("onLaunched()")
		eventHelper.sendEvent(factory.createAppLaunched(pushNotificationChannels))
	}

	fun onDidBecomeActive(pushNotificationChannels: List<ChannelState>,
						  pushEnabled: Boolean,
						  bookingAttributionProperties: BookingAttributionProperties) {
		Timber.d("onDidBecomeActive()")
		eventHelper.sendEvent(factory.createAppDidBecomeActive(pushNotificationChannels, pushEnabled, bookingAttributionProperties))
	}

	fun onDidEnterBackground() {
		Timber.d("onDidEnterBackground()")
		eventHelper.sendEvent(factory.createAppDidEnterBackground())
	}

	fun onPushNotificationsPreferencesChanged(oldChannelStates: List<ChannelState>,
											  currentChannelStates: List<ChannelState>,
											  pushEnabled: Boolean) {
		Timber.d("onPushNotificationsPreferencesChanged()")
		eventHelper.sendEvent(factory.createAppPushNotificationsPreferencesChanged(oldChannelStates, currentChannelStates, pushEnabled))
	}

	fun onTabSelected(tab: TabNavigationViewModel.Tab) {
		eventHelper.sendEvent(factory.createTabChosen(tab))
	}

	fun onPermissionRequested(status: AppPermissionRequested.PermissionStatus,
							  screen: AppPermissionRequested.Screen,
							  type: AppPermissionRequested.PermissionRequestType) {
		eventHelper.sendEvent(AppPermissionRequested(status, screen, type))
	}

	fun onAppInitialized(navigable: INavigable) {
		// The logged value is the navigable's toString, so its content depends on how the
		// INavigable implementation renders itself.
		eventHelper.sendEvent(AppInitialized(navigable.toString()))
	}

	fun onAppInitializationFailed(reason: String) {
		eventHelper.sendEvent(AppInitializationFailed(reason))
	}

	/**
	 * A null throwable gives a reason with no text. Otherwise the reason is the message, a
	 * newline, then the full printed stack trace; a null message shows up as the text "null"
	 * through the string template.
	 */
	fun onAppInitializationFailed(throwable: Throwable?) {
		onAppInitializationFailed(throwable.getMessageAndStackTrace())
	}

	fun onShareClicked(source: Source, booking: RBooking) {
		eventHelper.sendEvent(factory.createAppShareTapOnShareButton(source, booking))
	}

	fun onShareFinished(source: Source, type: String, booking: RBooking) {
		// A share type with no characters counts as a dismissal, while any other type yields a
		// confirmed event that carries that type.
		val event = if (type.isEmpty()) {
			factory.createAppShareSharingDismissed(source, booking)
		} else {
			factory.createAppShareSharingConfirmed(source, type, booking)
		}

		eventHelper.sendEvent(event)
	}

	private fun Throwable?.getMessageAndStackTrace(): String =
		this?.let { "${it.message}\n${it.getStackTraceText()}" } ?: ""

	/**
	 * Captures what printStackTrace writes, including any causes it prints, by routing it through
	 * a PrintWriter into an in-memory StringWriter.
	 */
	private fun Throwable?.getStackTraceText(): String {
		this ?: return ""

		val sw = StringWriter()
		val pw = PrintWriter(sw)
		this.printStackTrace(pw)

		return sw.toString()
	}
}
