/*
 * Runs the watchdog list screen. It loads the user's watchdogs, keeps them in a local list, pushes
 * that list to the bound view and decides which detail to open or close. Lists arrive from the
 * engine's cached subject, registered in registerSubscribers, and from downloadWatchdogs; item
 * clicks and delete results arrive through two more subscriptions. All of these are observed on
 * the main thread and stored as disposables on this view model. The selected watchdog is kept in
 * State.watchdogId, where -1 means none. It is set when a detail finishes opening and reset on
 * hide or delete. On dual-pane devices, an empty selection makes the view open the first item.
 */
package com.draviria.android.search.watchdog.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.search.watchdog.IWatchdogView
import com.draviria.android.search.watchdog.engine.WatchdogEngine
import com.draviria.android.search.watchdog.network.BeSearchForm
import com.draviria.android.search.watchdog.network.WatchdogResponse
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.realm.RWatchdog
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.core.component.inject
import timber.log.Timber

class WatchdogViewModel : TabNavigationFragmentViewModel<IWatchdogView, WatchdogViewModel.Arguments, WatchdogViewModel.State>() {
    /**
     * The setter always stores the value and forwards it to the view only when one is bound, so a
     * later bind does not replay it.
     */
    var isRefreshing: Boolean = false
        set(value) {
            Timber.d("setRefreshing(): isRefreshing: %b", value)

            field = value

            view?.setRefreshing(value)
        }

    private val crashlytics: Crashlytics by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val eventHelper: EventHelper by inject()
    private val initEngine: InitEngine by inject()
    private val loginEngine: LoginEngine by inject()
    private val watchdogEngine: WatchdogEngine by inject()

    /**
     * Derived from the stored selection, not from what the view is actually showing.
     */
    private val isDetailShown: Boolean
        get() = state.watchdogId != NO_SELECTED_WATCHDOG
    /**
     * A download replaces this whole list, while removeItem edits it in place.
     */
    private var watchdogs = mutableListOf<RWatchdog>()

    var itemClickSubject: Subject<Long> = PublishSubject.create<Long>()
    var isContentVisible = ObservableBoolean(false)
    /**
     * Starts true so loading shows until the first list or error arrives.
     */
    var isContentLoading = ObservableBoolean(true)
    val userToken get() = loginEngine.token

    companion object {
        private const val NO_SELECTED_WATCHDOG = -1L
    }

    override fun onCreate(arguments: Arguments?, state: State?) {
        super.onCreate(arguments, state)

        eventHelper.trackPriceAlertsListShown()
    }

    override fun onBindView(view: IWatchdogView) {
        Timber.d("onBindView()")

        super.onBindView(view)

        closeIfNotLoggedIn()
        // The view gets the current list and selection even when the list is empty; an empty list
        // then triggers a download.
        view.setWatchdogs(watchdogs, state.watchdogId)
        view.setNearestPlace(initEngine.nearestPlace)

        if (watchdogs.isEmpty()) {
            downloadWatchdogs()
        }
    }

    override fun onBack(fromToolbar: Boolean): Boolean {
        Timber.d("onBack()")

        var handled = false

        // On dual pane the detail sits beside the list, so back is not consumed and false lets the
        // caller handle it.
        if (isDetailShown && !deviceHelper.isDualPane) {
            view?.hideDetail()

            handled = true
        }

        return handled
    }

    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)

        this.arguments = arguments
        // Rebuilding State drops the previous selection and copies the deep-link flags from the
        // new arguments.
        this.state = State(arguments)

        // If no list is loaded yet, this returns early; onDownloadWatchdogListNext applies the
        // selection once the list arrives.
        openWatchdog(state.watchdogId)
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    @SuppressLint("CheckResult")
    override fun registerSubscribers() {
        Timber.d("registerListeners()")

        super.registerSubscribers()

        itemClickSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onItemClickNext(it) }, { onItemClickError(it) })
                .storeDisposable(this)

        // Empty cached lists are skipped. If the subject completes without a non-empty list,
        // fetchWatchdogs is used instead.
        watchdogEngine.watchdogListSubject
                .filter { !it.isEmpty() }
                .switchIfEmpty(watchdogEngine.fetchWatchdogs().toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDownloadWatchdogListNext(it.toMutableList()) },
                        { onDownloadWatchdogListError(it) })
                .storeDisposable(this)

        watchdogEngine.watchdogDeletedSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onWatchdogDeleteNext(it) }, {onWatchdogDeleteError(it)})
                .storeDisposable(this)
    }

    private fun closeIfNotLoggedIn() {
        if (!loginEngine.isLoggedIn) {
            view?.close()
        }
    }

    private fun setWatchdogs() {
        Timber.d("setWatchdogs()")

        view?.setWatchdogs(watchdogs, state.watchdogId)

        isContentVisible.set(watchdogs.isNotEmpty())
    }

    private fun removeItem(id: Long) {
        Timber.d("removeItem()")

        if (watchdogs.isEmpty()) {
            Timber.e("Cannot remove watchdog. Watchdog list is empty.")
            return
        }

        // The selection is cleared before removal, so a dual-pane reopen below starts from no
        // selection.
        state.watchdogId = NO_SELECTED_WATCHDOG

        // An id that is not in the list leaves it unchanged.
        watchdogs.find { it.idNumber == id }?.let {
            watchdogs.remove(it)
        }

        isContentVisible.set(watchdogs.isNotEmpty())

        // With no view bound, the content is forced hidden.
        view?.removeDeletedItem(id) ?: isContentVisible.set(false)

        if (deviceHelper.isDualPane) {
            openFirstItem()
        }
    }

    private fun openWatchdog(watchdogId: Long) {
        Timber.d("openWatchdog(): watchdogId: %d", watchdogId)

        if (watchdogs.isEmpty()) {
            return
        }

        val isNoWatchdogSelected = watchdogId == NO_SELECTED_WATCHDOG

        // Only a positive id with either flag set opens a deep link. For example,
        // Arguments(watchdogId = 42, fromWidgetClick = true) opens 42 and clears both flags, so
        // later calls with 42 skip both branches because 42 is not -1.
        if ((state.shouldOpenDetail || state.fromWidgetClick) && watchdogId > 0) {
            openDeepLink(watchdogId)

            state.shouldOpenDetail = false
            state.fromWidgetClick = false
        } else if (isNoWatchdogSelected && deviceHelper.isDualPane) {
            openFirstItem()
        }
    }

    private fun openDeepLink(watchdogKey: Long) {
        Timber.d("openDeepLink()")

        view?.openDeepLink(watchdogKey)
    }

    private fun openFirstItem() {
        Timber.d("openFirstItem()")

        view?.openFirstItem()
    }

    private fun onDownloadWatchdogListNext(watchdogs: MutableList<RWatchdog>) {
        Timber.d("onDownloadWatchdogListNext()")

        this.watchdogs = watchdogs
        setWatchdogs()
        isRefreshing = false

        isContentLoading.set(false)

        // This is repeated here because openWatchdog does nothing while the list is empty.
        openWatchdog(state.watchdogId)
    }

    private fun onDownloadWatchdogListError(throwable: Throwable) {
        Timber.e(throwable, "onDownloadWatchdogListError()")

        isRefreshing = false
        isContentLoading.set(false)
    }


    private fun onWatchdogDeleteNext(response: WatchdogResponse) {
        Timber.d("onWatchdogDeleteNext()")

        if (response.isSuccess) {
            Timber.d("onWatchdogDeleteNext(): watchdog delete successful")

            // This removes the currently selected id held in state, not an id taken from the
            // response.
            removeItem(state.watchdogId)
            viewOptional.hideDetail()
        } else {
            Timber.e("onWatchdogDeleteNext(): watchdog delete error - unsuccessful")
        }
    }

    private fun onWatchdogDeleteError(throwable: Throwable) {
        Timber.e(throwable, "onWatchdogDeleteError()")

        // Only stream errors are logged to Crashlytics; an unsuccessful response is logged locally
        // above.
        crashlytics.log(throwable)
    }

    @SuppressLint("CheckResult")
    private fun onItemClickNext(itemId: Long) {
        Timber.d("onItemClickNext()")

        // The selection is recorded only when showDetail's stream emits. With no view bound,
        // nothing happens.
        view?.showDetail(itemId)
                ?.subscribe({
                    setOpenedDetail(itemId)
                }, {
                    Timber.e(it, "onItemClickNextError()")
                })
                ?.storeDisposable(this)
    }

    private fun onItemClickError(throwable: Throwable) {
        Timber.e(throwable, "onItemClickError(): ")
    }

    private fun setOpenedDetail(watchdogId: Long) {
        Timber.d("setOpenedDetail(): watchdogId: %s", watchdogId)
        state.watchdogId = watchdogId
    }

    fun downloadWatchdogs() {
        Timber.d("downloadWatchdogs()")

        // When logged out, both indicators are stopped and no request is made.
        if (!loginEngine.isLoggedIn) {
            isContentLoading.set(false)
            isRefreshing = false
            return
        }

        // An empty download falls back to fetchWatchdogs. Flattening and then collecting turns the
        // result into a list for onDownloadWatchdogListNext.
        watchdogEngine.downloadAndCacheWatchdogList(loginEngine.token)
                .filter { !it.isEmpty() }
                .switchIfEmpty(watchdogEngine.fetchWatchdogs())
                .flattenAsObservable { it }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDownloadWatchdogListNext(it) }, { onDownloadWatchdogListError(it) })
                .storeDisposable(this)
    }

    fun onHideDetail() {
        // Called when the detail closes, so isDetailShown becomes false and back is no longer
        // consumed.
        state.watchdogId = NO_SELECTED_WATCHDOG
    }

    /**
     * searchForms is kept only here; State does not copy it.
     */
    data class Arguments(
            var watchdogId: Long = NO_SELECTED_WATCHDOG,
            var shouldOpenDetail: Boolean = false,
            var fromWidgetClick: Boolean = false,
            val searchForms: List<BeSearchForm>? = null) : PersistentData()

    class State(
            var watchdogId: Long = NO_SELECTED_WATCHDOG,
            var shouldOpenDetail: Boolean = false,
            var fromWidgetClick: Boolean = false) : PersistentData() {
        /**
         * Copies the selection and both deep-link flags, so each new Arguments resets the screen
         * state.
         */
        constructor(arguments: Arguments) : this(arguments.watchdogId, arguments.shouldOpenDetail, arguments.fromWidgetClick)
    }
}
