/*
 * Hosts the travel results screen and places its fragments. The results list lives in
 * fragment_container under a fixed tag. A result detail either fills a side container in dual-pane
 * mode, or is stacked over the list with a back-stack entry in single-pane mode. Back presses go,
 * in order, to the sliding overlay, the top detail fragment, the results fragment, and finally the
 * base activity. Finishing the activity plays a slide-down exit animation.
 */
package com.draviria.android.search.travelresults.activity

import androidx.fragment.app.Fragment

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.search.picker.fragment.ProvidersPickerFragment
import com.draviria.android.search.searchfragment.viewmodel.SearchViewModel
import com.draviria.android.search.traveldetail.fragment.TravelResultDetailFragment
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel
import com.draviria.android.search.travelresults.fragment.TravelResultsFragment
import com.draviria.android.search.travelresults.viewmodel.ITravelResultsContainerView
import com.draviria.android.search.travelresults.viewmodel.TravelResultsContainerViewModel
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.BaseActivity
import com.draviria.android.feature.search.results.ui.databinding.ActivityTravelResultsBinding
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import io.reactivex.Maybe

class TravelResultsActivity : BaseActivity<ITravelResultsContainerView,
        TravelResultsContainerViewModel,
        ActivityTravelResultsBinding>(), ITravelResultsContainerView {

    private val activityScope = getActivityScope()
    /**
     * Resolved from the activity scope on first use. LazyThreadSafetyMode.NONE skips locking, so
     * it should only be read from one thread.
     */
    private val navigationHelper: NavigationHelper by lazy(LazyThreadSafetyMode.NONE) { activityScope.get<NavigationHelper>() }

    /**
     * Looked up on every access, so in single-pane mode it returns a detail fragment added on top
     * of the list.
     */
    private val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Only finds fragments in the dual-pane detail container.
     */
    private val detailFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.result_detail_fragment_container)

    override fun showResults(arguments: TravelResultsViewModel.Arguments) {
        // When a fragment with the tag already exists, for example after the activity is
        // recreated, it is kept and the new arguments are not applied to it.
        var resultFragment = supportFragmentManager.findFragmentByTag("resultFragmentTag") as? TravelResultsFragment

        if (resultFragment == null) {
            resultFragment = TravelResultsFragment.newInstance(arguments)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, resultFragment, "resultFragmentTag")
                .commit()
        }
    }

    fun showCarsFormFragment() {
        // Switches to the car rental tab, opening search in CARS mode with SEARCH_RESULT_LIST as
        // the source.
        navigationHelper.showCarsFormFragment(TabNavigationViewModel.Arguments(
                TabNavigationViewModel.TargetScreen.CAR_RENT,
                SearchViewModel.Arguments(
                        SearchViewModel.SearchMode.CARS, null, null, Source.SEARCH_RESULT_LIST)))
    }

    fun showResultDetail(arguments: TravelResultDetailViewModel.Arguments) {
        if (deviceHelper.isDualPane) {
            val currentFragment = detailFragment as? TravelResultDetailFragment

            // An existing detail pane is given the new arguments instead of being replaced, so no
            // fade animation runs.
            if (currentFragment != null) {
                currentFragment.viewModel.onNewArguments(arguments)
                return
            }

            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.result_detail_fragment_container, TravelResultDetailFragment.newInstance(arguments))
                    .commit()
        } else {
            // The detail is added, not replaced, so the results fragment stays underneath. The
            // back-stack entry lets back pop only the detail.
            supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .setCustomAnimations(R.anim.slide_in_down_faster, R.anim.slide_out_down_faster, R.anim.slide_in_down_faster, R.anim.slide_out_down_faster)
                    .add(R.id.fragment_container, TravelResultDetailFragment.newInstance(arguments))
                    .addToBackStack(null)
                    .commit()
        }
    }

    fun hideResultDetail() {
        if (deviceHelper.isDualPane) {
            (if (slidingOverlayHelper.isAttachedToWindow()) Maybe.just(true) else slidingOverlayHelper.attachToWindow().firstElement())
                    .flatMap {
                        (slidingOverlayHelper.findFragment() as? ProvidersPickerFragment)?.let { Maybe.just(it) } ?: Maybe.empty()
                    }
                    .subscribe {
                        slidingOverlayHelper.closeIfNeeded()
                    }
                    .storeDisposable(this)
        }

        (detailFragment as? TravelResultDetailFragment)?.let {
            // Only a detail in the dual-pane container is removed here. A single-pane detail in
            // fragment_container is left to the back stack.
            supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
        }
    }

    override fun onBack(fromToolbar: Boolean) {
        // Each handler returns true when it consumed the back press, which stops the chain. The
        // first one to do so wins.
        if (slidingOverlayHelper.close()) {
            return
        }

        if ((currentFragment as? TravelResultDetailFragment)?.viewModel?.onBack(fromToolbar) == true) {
            return
        }

        if ((currentFragment as? TravelResultsFragment)?.viewModel?.onBack(fromToolbar) == true) {
            return
        }

        super.onBack(fromToolbar)
    }

    override fun finish() {
        super.finish()

        // Called after finish so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.no_anim_faster, R.anim.slide_out_down_faster)
    }

    /**
     * Binds activity_travel_results to this activity, which acts as the container view.
     */
    override fun getViewModelBindingConfig(): ViewModelBindingConfig = ViewModelBindingConfig(R.layout.activity_travel_results, this)
}
