/*
 * Builds the analytics event objects for app launch and activation, push-notification channel
 * settings, tab choice and booking sharing. Each list of channel states becomes a map from a
 * ChannelName logging value to that channel's importance. The channel is found by matching the
 * Channel whose id equals the state's id against ChannelName by enum name. States that match
 * nothing are logged as errors and left out of the map. Sharing events take their journey type
 * from the booking, and the factory keeps no state besides the device helper, so its methods can
 * be called in any order.
 */
package com.draviria.android.app.tracking

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.notification.model.Channel
import com.draviria.android.notification.model.ChannelState
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.AppDidBecomeActive
import com.evtevia.skypicker.logging.event.model.AppDidEnterBackground
import com.evtevia.skypicker.logging.event.model.AppLaunched
import com.evtevia.skypicker.logging.event.model.AppPushNotificationsPreferencesChanged
import com.evtevia.skypicker.logging.event.model.AppShareSharingConfirmed
import com.evtevia.skypicker.logging.event.model.AppShareSharingDismissed
import com.evtevia.skypicker.logging.event.model.AppShareTapOnShareButton
import com.evtevia.skypicker.logging.event.model.TabbarOptionChosen
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties
import com.evtevia.skypicker.logging.event.model.enums.JourneyType
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Creates app events
 *
 * @param deviceHelper [DeviceHelper]
 * @param preferencesHelper [PreferencesHelper]
 */
class AppEventFactory(private val deviceHelper: DeviceHelper, preferencesHelper: PreferencesHelper) {

	/**
	 * Screen width and height are rounded to whole dp, so 411.4 becomes 411 and 411.5 becomes 412,
	 * while the diagonal and font scale pass through unchanged.
	 */
	fun createAppLaunched(pushNotificationChannels: List<ChannelState>): AppLaunched =
		AppLaunched(
			deviceHelper.screenWidthDp.roundToInt(),
			deviceHelper.screenHeightDp.roundToInt(),
			deviceHelper.screenDiagonalInch,
			deviceHelper.fontScale,
			deviceHelper.isRightToLeft,
			createPushNotificationChannelsMap(pushNotificationChannels)
		)

	fun createAppDidBecomeActive(pushNotificationChannels: List<ChannelState>,
								 pushEnabled: Boolean,
								 bookingAttributionProperties: BookingAttributionProperties): AppDidBecomeActive =
		AppDidBecomeActive(
			createPushNotificationChannelsMap(pushNotificationChannels),
			pushEnabled,
			bookingAttributionProperties
		)

	fun createAppDidEnterBackground(): AppDidEnterBackground = AppDidEnterBackground()

	/**
	 * Sends the full current map together with a map holding only channels that are new or whose
	 * importance differs from the old list, matched by id. For example, old messages=3 and current
	 * messages=4 plus tickets=2 with no old tickets entry gives changed {messages=4, tickets=2}.
	 * Channels that appear only in the old list are never reported.
	 */
	fun createAppPushNotificationsPreferencesChanged(oldChannelStates: List<ChannelState>,
													 currentChannelStates: List<ChannelState>,
													 pushEnabled: Boolean): AppPushNotificationsPreferencesChanged {
		val current = createPushNotificationChannelsMap(currentChannelStates)
		val changed = mutableMapOf<String, Int>()

		currentChannelStates.forEach { currentState ->
			val channel = toChannelName(currentState)

			if (channel != null) {
				// If the old list holds the same id more than once, only the first entry is
				// compared.
				val oldState = oldChannelStates.find { it.id == currentState.id }

				if (oldState == null || oldState.importance != currentState.importance) {
					changed[channel.value] = currentState.importance
				}
			} else {
				Timber.e("Failed to convert channel: %s", currentState)
			}
		}

		return AppPushNotificationsPreferencesChanged(current, changed, pushEnabled)
	}

	fun createTabChosen(tab: TabNavigationViewModel.Tab): TabbarOptionChosen =
		TabbarOptionChosen(tab.logRepresentation)

	fun createAppShareSharingConfirmed(source: Source, type: String, booking: RBooking): AppShareSharingConfirmed =
		AppShareSharingConfirmed(source, type, getJourneyType(booking).value, null,
			BaseBookingLogEvent.CommonProperties("", "", ""))

	fun createAppShareSharingDismissed(source: Source, booking: RBooking): AppShareSharingDismissed =
		AppShareSharingDismissed(source, getJourneyType(booking).value, null,
			BaseBookingLogEvent.CommonProperties("", "", ""))

	fun createAppShareTapOnShareButton(source: Source, booking: RBooking): AppShareTapOnShareButton =
		AppShareTapOnShareButton(source, getJourneyType(booking).value, null,
			BaseBookingLogEvent.CommonProperties("", "", ""))

	/**
	 * Two-step lookup: first the Channel entry whose id equals the state's id, then the
	 * ChannelName with exactly that entry's enum name. Returns null when no Channel has the id or
	 * no ChannelName shares its name.
	 */
	private fun toChannelName(channelState: ChannelState): ChannelName? {
		for (channelName in ChannelName.values()) {
			val channel = Channel.values().firstOrNull { it.id == channelState.id }

			if (channel?.name == channelName.name) {
				return channelName
			}
		}

		return null
	}

	/**
	 * The map is keyed by channel value, so a later state for the same channel overwrites an
	 * earlier one.
	 */
	private fun createPushNotificationChannelsMap(channelStates: List<ChannelState>): Map<String, Int> {
		val map = mutableMapOf<String, Int>()

		channelStates.forEach { state ->
			val channel = toChannelName(state)

			if (channel != null) {
				map[channel.value] = state.importance
			} else {
				Timber.e("Failed to convert channel: %s", state)
			}
		}

		return map
	}

	/**
	 * Return is tested before multicity, so a booking for which both checks hold is logged as
	 * return; every other booking falls back to one-way.
	 */
	private fun getJourneyType(booking: RBooking): JourneyType = when {
		booking.isReturn() -> JourneyType.RETURN
		booking.isMulticity() -> JourneyType.MULTICITY
		else -> JourneyType.ONEWAY
	}

	/**
	 * These strings become the keys of the channel maps in the events. Each entry's name must
	 * equal a Channel entry's name, or states for that channel cannot be converted.
	 */
	enum class ChannelName(override val value: String) : LoggingEnum {
		ANNOUNCEMENT("announcement"),
		BOOKING_INFORMATION("bookingInformation"),
		MESSAGES("messages"),
		PRICE_ALERTS("priceAlerts"),
		TICKETS("tickets")
	}
}
