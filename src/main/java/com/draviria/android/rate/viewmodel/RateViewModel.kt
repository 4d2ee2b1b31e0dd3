/*
 * Runs a three-page rate-the-app dialog (ENJOY, RATING, HELP) and records each step with
 * RateEventTracker, tagged with the optional Source. On creation it loads a booking id in the
 * background and logs the first page as shown. Binding a view shows whatever page State holds.
 * Each click handler first reports the input on the current page, then either moves to another
 * page through navigateToPage or dismisses the view. The HELP choices dismiss the view and open a
 * mailto link whose body carries device, app, booking and visitor details.
 */
package com.draviria.android.rate.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.rate.tracking.RateEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel

import android.net.Uri

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

import timber.log.Timber

class RateViewModel : BaseFragmentViewModel<IRateView, RateViewModel.Arguments, RateViewModel.State>() {

    enum class Page {
        ENJOY,
        RATING,
        HELP
    }

    enum class Source {
        PROFILE,
        THANK_YOU_PAGE
    }

    /**
     * Defaults open the flow on ENJOY with no source, so createDefaultArguments yields that case.
     */
    open class Arguments(
        val initialPage: Page = Page.ENJOY,
        val source: Source? = null
    ) : PersistentData()

    /**
     * Copies both argument values through the parent constructor, then adds the mutable page and
     * the booking id that are filled in later.
     */
    class State(arguments: Arguments) : Arguments(arguments.initialPage, arguments.source) {
        /**
         * Starts on the requested page; only navigateToPage changes it afterwards.
         */
        var page = initialPage
        var bookingId: String? = null
    }

    private val resources: ResourcesHelper by inject()
    private val realmHelper: RealmHelper by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val localesHelper: LocalesHelper by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val eventTracker: RateEventTracker by inject()

    fun onEnjoyPositiveClick() {
        Timber.d("onEnjoyPositiveClick()")
        eventTracker.onPageInput(state.page, state.source, true)
        // A "yes" on ENJOY goes to RATING, unless Config.BUILD_FLAVOR.isWithoutPlayServices is
        // true, in which case it goes to HELP.
        navigateToPage(if (Config.BUILD_FLAVOR.isWithoutPlayServices) Page.HELP else Page.RATING)
    }

    fun onEnjoyNegativeClick() {
        Timber.d("onEnjoyNegativeClick()")
        eventTracker.onPageInput(state.page, state.source, false)
        navigateToPage(Page.HELP)
    }

    fun onRatingPositiveClick() {
        Timber.d("onEnjoyPositiveClick()")
        eventTracker.onPageInput(state.page, state.source, true)
        // Marks the app as rated before leaving for the store page, and does the same for any help
        // choice.
        preferencesHelper.setAlreadyRated(true)
        view?.dismiss()
        view?.showAppStore()
    }

    fun onRatingNegativeClick() {
        Timber.d("onEnjoyNegativeClick()")
        eventTracker.onPageInput(state.page, state.source, false)
        view?.dismiss()
    }

    fun onHelpWithClick(helpWith: HelpWith) {
        Timber.d("onHelpWithClick(): helpWith: %s", helpWith)
        // Sends no boolean answer here, only the chosen HelpWith value.
        eventTracker.onPageInput(state.page, state.source, helpWith = helpWith)
        preferencesHelper.setAlreadyRated(true)
        val email = helpWith.email
        val subject = resources.getString(helpWith.subject)
        val body = composeEmailBody()
        view?.dismiss()
        // Uri.encode leaves "\n" unescaped in the body, while every other reserved character is
        // percent-encoded.
        view?.showEmail("mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(body, "\n")}")
    }

    fun onHelpCancelClick() {
        Timber.d("onHelpCancelClick()")
        eventTracker.onPageInput(state.page, state.source, false)
        view?.dismiss()
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    override fun createDefaultState(arguments: Arguments): State = State(arguments)

    override fun onCreate(arguments: Arguments, state: State) {
        super.onCreate(arguments, state)
        fetchBookingId()
        // Uses this.state because the state parameter could differ from the field that
        // super.onCreate sets.
        eventTracker.onPageShown(this.state.page, this.state.source)
    }

    override fun onBindView(view: IRateView) {
        super.onBindView(view)
        view.showPage(state.page)
    }

    // Takes the active booking if there is one, otherwise the last booking.
    private fun fetchBookingId() {
        // Runs the query on the io scheduler and delivers the result on the main thread. bookingId
        // stays null until the result arrives, and stays null for good on error. An email composed
        // before then gets an empty booking line.
        realmHelper
            .run { if (hasActiveBooking()) { activeBookingUnmanaged } else { lastBookingUnmanaged } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { booking -> state.bookingId = booking.id.toString() },
                { e -> Timber.w(e, "Unable to retrieve Booking ID.") }
            )
            .storeDisposable(this)
    }

    private fun navigateToPage(page: Page) {
        // Updates state before the view and the tracker, so a later onBindView shows the same
        // page.
        state.page = page
        view?.showPage(page)
        eventTracker.onPageShown(page, state.source)
    }

    private fun composeEmailBody(): String {
        val deviceLabel = resources.getString(R.string.mobile_device)
        val deviceName = "${deviceHelper.deviceModel} (${deviceHelper.deviceManufacturer})"
        val systemVersion = deviceHelper.systemVersion
        val appVersionLabel = resources.getString(R.string.mobile_app_version)
        val versionName = deviceHelper.versionName
        val languageCode = localesHelper.languageCode
        val bookingId = state.bookingId
        val visitorId = preferencesHelper.visitorId
        // trimIndent drops the blank first and last lines and strips the shared indent. The body
        // therefore begins with the dashed rule and ends with two empty lines after the closing
        // rule.
        return """
      ----------------------------------------
      $deviceLabel: $deviceName, $systemVersion
      $appVersionLabel: $versionName/$languageCode
      ${bookingId ?: ""}
      $visitorId
      ----------------------------------------
      
      
    """.trimIndent()
    }

    /**
     * Each choice pairs a destination address with a string resource id, which is resolved to the
     * email subject in onHelpWithClick.
     */
    enum class HelpWith(val email: String, val subject: Int) {
        MY_BOOKING("post_booking@mail.example", R.string.mobile_core_feedback_profile_help_with_booking_button),
        NEW_TRIP("pre_booking@mail.example", R.string.mobile_core_feedback_profile_help_book_new_trip_button),
        IMPROVE_APP("app_support@mail.example", R.string.mobile_core_feedback_profile_improve_the_app_button),
        OTHER("other@mail.example", R.string.mobile_core_feedback_profile_other_button)
    }
}
