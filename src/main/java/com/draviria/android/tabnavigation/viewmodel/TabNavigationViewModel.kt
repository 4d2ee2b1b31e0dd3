/*
 * Tab-host view model that opens the screen it was launched for and tracks which tab is selected.
 * Construction reports notification channel states to the tracker, subscribes to user and
 * tab-notification streams, and then shows the launch target only once, guarded by a flag kept in
 * saved state. Later arguments from onNewArguments always show their target. A change of user id
 * raises a one-shot flag, and isClearStackNeeded consumes it when the booking tab is reselected.
 * Tab notification updates are delivered on the main thread into a LiveData.
 */
package com.draviria.android.tabnavigation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.notification.engine.NotificationEngine
import com.draviria.android.feature.notification.impl.storage.NotificationSystemDataSource
import com.draviria.android.notification.model.ChannelState
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.model.TabNotifications
import com.evtevia.skypicker.realm.RUser
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class
TabNavigationViewModel internal constructor(
        state: SavedStateHandle,
        notificationSystemDataSource: NotificationSystemDataSource,
        private val preferencesHelper: PreferencesHelper,
        private val crashlytics: Crashlytics,
        private val unitsHelper: UnitsHelper,
        private val loginEngine: LoginEngine,
        private val notificationEngine: NotificationEngine,
        private val appEventTracker: AppEventTracker,
) : BaseViewModel<TabNavigationViewModel.Arguments>(state) {

    // Launch request: targetScreen picks both the screen to show and, through homeTab, the
    // starting tab; targetScreenArguments is passed on unchanged to showOrUpdateScreen.
    data class Arguments(
            val targetScreen: TargetScreen,
            val targetScreenArguments: PersistentData? = null
    ) : PersistentData()

    // Each read goes through TabNavigationInjector, so the instance comes from the activity scope
    // at the time of use.
    private val tabNavigation: TabNavigation by TabNavigationInjector(this)
    // Last user id seen on the main thread; an empty user is stored as null.
    private var lastUserId: String? = null

    val tabNotifications: LiveData<TabNotifications> by liveData()
    val isTimeMachineEnabled: LiveData<Boolean> by lazyLiveData {
        preferencesHelper.isTimeMachineEnabled
    }
    // Kept in saved state, and it defaults to the launch target's home tab, e.g. MMB_DETAIL starts
    // on BOOKING.
    var currentTab: Tab by stateProperty(defaultValue = arguments.targetScreen.homeTab)
    // Set when the user id changes, cleared by the first isClearStackNeeded call for the booking
    // tab.
    private val shouldClearManageMyBookingStack = AtomicBoolean(false)
    // Saved-state flag, so a restored view model finds it already false and does not reopen the
    // launch target.
    private var shouldShowPendingTargetScreen: Boolean by stateProperty(defaultValue = true)

    init {
        // Channel states are mapped to ChannelState(channel id, importance) before being handed to
        // the tracker.
        appEventTracker.onLaunched(notificationSystemDataSource.getCurrentChannelStates().map { ChannelState(it.channel.id, it.importance) })
        // Subscriptions are made before the target screen is shown.
        registerSubscribers()
        if (shouldShowPendingTargetScreen) {
            tabNavigation.showOrUpdateScreen(arguments.targetScreen, arguments.targetScreenArguments)
            shouldShowPendingTargetScreen = false
        }
    }

    fun getTimeMachineDate() = unitsHelper.formatTime(preferencesHelper.timeMachineTimestamp.toDateTime())

    fun onTabSelected(tab: Tab) = appEventTracker.onTabSelected(tab)

    // Short-circuit: only a booking-tab index reads the flag, and getAndSet clears it. With index
    // 1 and the flag set, the first call returns true and the next returns false; index 0 leaves
    // the flag untouched.
    fun isClearStackNeeded(tabIndex: Int) = Tab.BOOKING.index == tabIndex && shouldClearManageMyBookingStack.getAndSet(false)

    // Used when no arguments are supplied: open the search screen on the search tab.
    override fun createDefaultArguments() = Arguments(TargetScreen.SEARCH)

    // New arguments always show their target, whatever the flag says, and then mark the pending
    // launch target as handled.
    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments(): arguments: %s", arguments)
        super.onNewArguments(arguments)
        tabNavigation.showOrUpdateScreen(arguments.targetScreen, arguments.targetScreenArguments)
        shouldShowPendingTargetScreen = false
    }

    private fun registerSubscribers() {
        // The filter drops users whose id matches lastUserId. It runs before the switch to the
        // main thread, so onUserSubjectNext compares the id again there.
        loginEngine.userSubject
                .filter { it.userId != lastUserId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onUserSubjectNext, ::onUserSubjectError)
                .storeDisposable(this)

        notificationEngine.tabNotifications
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTabNotificationNext, ::onTabNotificationError)
                .storeDisposable(this)
    }

    private fun onUserSubjectNext(user: RUser) {
        Timber.d("onUserSubjectNext(): user: %s", user)
        // The id is checked again because lastUserId may have changed between the filter and this
        // main-thread call.
        if (user.userId != lastUserId) shouldClearManageMyBookingStack.set(true)
        lastUserId = if (user.isEmpty()) null else user.userId
    }

    private fun onUserSubjectError(throwable: Throwable) {
        Timber.e(throwable, "onUserSubjectError()")
        crashlytics.log(throwable)
    }

    // tabNotifications is exposed as read-only LiveData, so it is cast to MutableLiveData here to
    // set its value on the main thread.
    private fun onTabNotificationNext(tabNotifications: TabNotifications) {
        Timber.d("onTabNotificationNext(): tabNotifications: %s", tabNotifications)
        (this.tabNotifications as MutableLiveData<TabNotifications>).value = tabNotifications
    }

    private fun onTabNotificationError(throwable: Throwable) {
        Timber.e(throwable, "onTabNotificationError() ")
        crashlytics.log(throwable)
    }

    // homeTab decides which tab currentTab starts on when a screen is the launch target.
    enum class TargetScreen(val homeTab: Tab) {
        SEARCH(Tab.SEARCH),
        MMB(Tab.BOOKING),
        MMB_DETAIL(Tab.BOOKING),
        TICKETS(Tab.BOOKING),
        TIMELINE(Tab.BOOKING),
        PACKAGES(Tab.BOOKING),
        EXPLORE_PLACES(Tab.BOOKING),
        PASSENGER_DETAILS(Tab.BOOKING),
        FLIGHT_SERVICES(Tab.BOOKING),
        TRIP_SERVICES(Tab.BOOKING),
        CHANGE_AND_CANCELLATION(Tab.BOOKING),
        OTHER(Tab.BOOKING),
        EXPLORE_DESTINATION(Tab.BOOKING),
        EXPLORE_DESTINATION_DETAIL(Tab.BOOKING),
        EXPLORE_DESTINATION_MAP(Tab.BOOKING),
        EXPLORE_DESTINATION_LIST(Tab.BOOKING),
        EXPLORE_AIRPORT(Tab.BOOKING),
        EXPLORE_AIRPORT_TERMINAL_DETAIL(Tab.BOOKING),
        EXPLORE_AIRPORT_TERMINAL_MAPS(Tab.BOOKING),
        HELPDESK_MESSAGES(Tab.PROFILE),
        MESSAGES(Tab.PROFILE),
        PROFILE(Tab.PROFILE),
        WATCHDOG(Tab.PROFILE),
        COMPASS_OVERVIEW(Tab.PROFILE),
        COMPASS_TRANSACTIONS(Tab.PROFILE),
        CAR_RENT(Tab.SEARCH),
        COMPASS_ACTIVATION(Tab.PROFILE),
    }

    // index is the position number that isClearStackNeeded compares with the tab index passed to
    // it.
    enum class Tab(val index: Int, val logRepresentation: String) {
        SEARCH(0, "search"),
        BOOKING(1, "myBookings"),
        PROFILE(2, "profile"),
    }
}
