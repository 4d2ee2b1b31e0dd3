/*
 * Shows the booking thank-you screen and carries out the navigation actions that its
 * ThankYouPageViewModel emits. The view model is built from the launching intent's extras. It
 * drives four actions: opening booking management, sharing a URL, showing a rate dialog and, when
 * enabled, an embedded hotel list. Results from the rate dialog, the hotel list and sharing flow
 * back into the view model. View-model storage is delegated to an InloopViewModelProvider, which
 * must be created before super.onCreate and is cleared only when the activity finishes.
 */
package com.draviria.android.booking.activity.thankyoupage

import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseActivity
import com.draviria.android.architecture.viewmodel.InloopViewModelProvider
import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel
import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel.NavigationAction
import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel.NavigationAction.RateAction
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.hotel.fragment.HotelFragment
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityBookingThankYouPageBinding
import com.evtevia.skypicker.extension.showFragment
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.enums.Source
import eu.inloop.viewmodel.IViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import timber.log.Timber

class ThankYouPageActivity(private val inloopViewModelProvider: InloopViewModelProvider = InloopViewModelProvider()) :
        BaseActivity<ActivityBookingThankYouPageBinding>(R.layout.activity_booking_thank_you_page),
        IViewModelProvider by inloopViewModelProvider {

    private val viewModelLazy: ThankYouPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Koin state view model seeded with the intent extras, or with an empty Bundle when the
        // intent has none; it is created on first access, which onCreate triggers.
        getStateViewModel<ThankYouPageViewModel>(null, { intent?.extras ?: Bundle() })
    }

    private val resourcesHelper: ResourcesHelper by inject()
    private val featureConfig: FeatureConfig by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    /**
     * getActivityScope() runs while the activity is being constructed, but NavigationHelper is
     * fetched from that scope only on first use in openMmb.
     */
    private val navigationHelper: NavigationHelper by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<NavigationHelper>() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so the delegated IViewModelProvider is ready for the base
        // class.
        inloopViewModelProvider.createViewModelProvider(this)
        super.onCreate(savedInstanceState)
        viewModel.initializeGeofence(this)
        // When hotels are disabled via feature flag or preferences, don't show them.
        if (featureConfig.isNativeHotelsEnabled && preferencesHelper.isHotelsCarouselsEnabled) {
            // A null hotelArguments means no hotel fragment is added, even with both flags on.
            showHotels(viewModel.arguments.hotelArguments)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen tracks the page again.
        viewModel.trackPageDisplayed()
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            // Clearing only on finish keeps view models across configuration changes.
            inloopViewModelProvider.clearViewModels()
        }
    }

    /**
     * Back is swallowed on purpose, and super is not called, which the lint suppression
     * acknowledges.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        //do nothing
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        super.onNavigationAction(baseAction)
        // Only this view model's NavigationAction subtypes are expected here; any other
        // BaseNavigationAction fails the cast.
        when (val action = (baseAction as NavigationAction)) {
            is NavigationAction.OpenMmb -> openMmb(action.authToken, action.bookingId)
            is NavigationAction.ShareUrl -> shareUrl(action)
            RateAction -> showRateDialog()
        }.exhaustive
    }

    override val viewModel: ThankYouPageViewModel get() = viewModelLazy

    private fun showRateDialog() {
        Timber.d("showRateDialog()")
        // The app's rate dialog (feature/rate); it reports every close as its "rate_result".
        val fragment = getKoin().get<IRateNavContracts>().createRateDialog(com.draviria.android.feature.tracking.event.model.common.Source.THANK_YOU_PAGE)
        // The listener is registered before the dialog is shown and is tied to this activity's
        // lifecycle.
        supportFragmentManager.setFragmentResultListener("rate_result", this) { _, _ -> viewModel.onRateDialogDismissed() }
        fragment.show(supportFragmentManager, "rate_dialog")
    }

    private fun showHotels(arguments: HotelViewModel.Arguments?) {
        if (arguments != null) {
            val fragment = HotelFragment.newInstance(arguments)
            // Title styling is applied on each fragment start, not only once.
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    fragment.setCustomTitleTypeface(resourcesHelper.mediumFont)
                    fragment.setCustomTitleSize(resourcesHelper.getDimension(R.dimen.orbit_text_title_3))
                    fragment.setCustomTitleColor(resourcesHelper.getColor(R.color.orbit_text_primary))
                }
            })

            // Once the fragment's view model is available, each hotel list it emits is reduced to
            // an emptiness flag for the view model; the subscription is disposed with the
            // activity.
            showFragment(R.id.hotel_fragment_container, fragment)
                .viewModelSubject
                .flatMap { it.hotelsSubject }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread(
                    onNext = { viewModel.onHotelListReceived(it.isEmpty()) }
                )
                .storeDisposable(this)
        }
    }

    private fun shareUrl(action: NavigationAction.ShareUrl) {
        // The inherited shareUrl(url) stream's results reach the view model on the main thread.
        shareUrl(action.url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(onNext = viewModel::onShare)
            .storeDisposable(this)
    }

    private fun openMmb(authToken: String, bookingId: Int) {
        // Passes the logging Source enum, which is a different type from the tracking Source given
        // to the rate dialog.
        navigationHelper.showManageMyBookingDetail(authToken, bookingId, Source.THANK_YOU_PAGE)
    }
}
