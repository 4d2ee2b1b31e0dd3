/*
 * Hosts a results fragment and, on dual-pane devices only, a detail fragment beside it, plus a
 * header built from city and date visuals. Fragments are found or created in their containers and
 * then wired back to the activity. The results fragment's overlay transitions run on the
 * activity's overlay container, and the share icon forwards clicks to the current detail
 * fragment's view model. Header rows are rebuilt by inflating one small view per item. Date clicks
 * and back presses are routed to the results view model, and the wiring is redone in onCreate
 * because a recreated activity starts with empty fields.
 */
package com.draviria.android.search.cars.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.transition.TransitionManager

import com.jakewharton.rxbinding2.view.RxView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.ICarsResultsContainerView
import com.draviria.android.search.cars.fragment.CarsResultDetailFragment
import com.draviria.android.search.cars.fragment.CarsResultsFragment
import com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel
import com.draviria.android.search.cars.viewmodel.CarsResultsContainerViewModel
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.draviria.android.search.cars.viewmodel.HeaderCityVisual
import com.draviria.android.search.cars.viewmodel.HeaderDateVisual
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.BaseActivity
import com.evtevia.skypicker.databinding.ActivityCarsResultsBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.extension.storeDisposable

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

class CarsResultsActivity :
    BaseActivity<ICarsResultsContainerView, CarsResultsContainerViewModel, ActivityCarsResultsBinding>(),
    ICarsResultsContainerView {

    /**
     * Set only by setupResultFragment and null until a results fragment is attached, so header
     * date clicks and back presses are silently skipped until then.
     */
    private var resultsFragment: CarsResultsFragment? = null
    /**
     * Holds at most one live share subscription; it is disposed before each rebinding and in
     * hideResultDetail, so clicks reach only the latest detail fragment.
     */
    private var shareClickDisposable: Disposable? = null

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.activity_cars_results, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments come back from super.onCreate on recreation, but the overlay listener and
        // share binding do not, so they are rewired here.
        reattachFragments()
    }

    private fun reattachFragments() {
        (supportFragmentManager.findFragmentById(R.id.results_fragment_container) as? CarsResultsFragment)?.let {
            setupResultFragment(it)
        }

        // Only on dual pane is a detail fragment ever added, since showResultDetail throws
        // otherwise.
        if (deviceHelper.isDualPane()) {
            (supportFragmentManager.findFragmentById(R.id.result_detail_fragment_container) as? CarsResultDetailFragment)?.let {
                setShareButton(it)
            }
        }
    }

    private fun setupResultFragment(resultsFragment: CarsResultsFragment) {
        resultsFragment.onOverlayAnimationListener = {
            TransitionManager.beginDelayedTransition(binding.overlayContainer, it)
        }
        this.resultsFragment = resultsFragment
    }

    /**
     * Both rows are needed because setHeader only appends views, so a second setHeader without
     * clearing would duplicate the route.
     */
    override fun clearHeader() {
        clearCities()
        clearDates()
    }

    override fun setHeader(
        fromPlace: HeaderCityVisual,
        toPlace: HeaderCityVisual,
        datesVisual: List<HeaderDateVisual>
    ) {
        // Views are appended in display order: optional icon, origin, arrow, optional icon,
        // destination; a null icon adds nothing.
        fromPlace.icon?.let {
            inflateIcon(it)
        }
        inflateCity(fromPlace.name)
        inflateSimpleArrow()
        toPlace.icon?.let {
            inflateIcon(it)
        }
        inflateCity(toPlace.name)

        inflateDates(datesVisual)

        binding.header.buttonsContainer.setVisible(true)
    }

    override fun showResults(arguments: CarsResultsViewModel.Arguments): Single<CarsResultsViewModel> {
        // A fragment already in the container, such as one restored after recreation, is kept as
        // is, so the arguments only reach a newly created fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.results_fragment_container) as? CarsResultsFragment
        (fragment ?: CarsResultsFragment.newInstance(arguments).also {
            supportFragmentManager.beginTransaction().let { transaction ->
                transaction.replace(R.id.results_fragment_container, it)
                // commit() only schedules the transaction, and the returned Single depends on the
                // fragment's subject rather than on the commit finishing.
                transaction.commit()
            }
        }).apply {
            setupResultFragment(this)

            // firstOrError emits the subject's first value, or an error if the subject completes
            // without one.
            return viewModelSubject.firstOrError()
        }
    }

    /**
     * Not part of ICarsResultsContainerView, so callers must check for dual pane first because
     * every other layout throws.
     */
    fun showResultDetail(arguments: CarsResultDetailViewModel.Arguments): Single<CarsResultDetailViewModel> {
        if (!deviceHelper.isDualPane()) {
            throw IllegalStateException("Result detail can't be added to dual pane layout on phone!")
        }
        binding.header.shareIcon.setVisible(true)
        (supportFragmentManager.findFragmentById(R.id.result_detail_fragment_container) as? CarsResultDetailFragment)?.apply {
            viewModel.onNewArguments(arguments)
            setShareButton(this)
            return this.viewModelSubject.firstOrError()
        } ?: CarsResultDetailFragment.newInstance(arguments).let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.result_detail_fragment_container, it)
            transaction.commit()
            setShareButton(it)
            return it.viewModelSubject.firstOrError()
        }
    }

    /**
     * The share subscription is disposed before removal so clicks cannot reach the removed
     * fragment; with no fragment present only the icon and subscription are reset.
     */
    override fun hideResultDetail() {
        binding.header.shareIcon.setVisible(false)
        shareClickDisposable?.dispose()
        val fragment = supportFragmentManager.findFragmentById(R.id.result_detail_fragment_container)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Back is consumed in order: closeSlidingOverlay returning true stops it, then a true result
     * from the results view model; a missing fragment or view model falls through to the base
     * handling.
     */
    override fun onBack(recreateParentIfNeeded: Boolean) {
        if (closeSlidingOverlay()) return
        if (resultsFragment?.viewModel?.onBack(recreateParentIfNeeded) == true) return
        super.onBack(recreateParentIfNeeded)
    }

    override fun finish() {
        super.finish()
        // Placed after super.finish() so this pair of animations replaces the default exit
        // transition.
        overridePendingTransition(R.anim.no_anim_faster, R.anim.slide_out_down_faster)
    }

    private fun setShareButton(detailFragment: CarsResultDetailFragment) {
        shareClickDisposable?.dispose()
        binding.header.shareIcon.setVisible(true)
        // throttleFirst passes the first click and drops any others in the next 1000 ms, so a
        // double tap shares once.
        shareClickDisposable =
            RxView.clicks(binding.header.shareIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    detailFragment.viewModel.onShare()
                }.also { it.storeDisposable(this) }
    }

    private fun setHeaderDateListener(view: TextView, headerDateVisual: HeaderDateVisual) {
        // Each date view captures its own visual, so the view model learns which date was tapped.
        view.clickWithDebounce(1000L) {
            resultsFragment?.viewModel?.onHeaderDateClick(headerDateVisual)
        }
    }

    private fun clearCities() {
        binding.header.cities.removeAllViews()
    }

    /**
     * Inflated without attaching so the container's layout params apply; the view is added only if
     * the layout's root is an ImageView, otherwise nothing appears.
     */
    private fun inflateIcon(iconRes: Int) {
        layoutInflater.inflate(R.layout.item_travel_result_header_icon, binding.header.cities, false)
            .let {
                if (it is ImageView) {
                    binding.header.cities.addView(it)
                    it.setImageResource(iconRes)
                }
            }
    }

    private fun inflateCity(city: String) {
        layoutInflater.inflate(R.layout.item_travel_result_header_city, binding.header.cities, false)
            .let {
                if (it is TextView) {
                    binding.header.cities.addView(it)
                    it.text = city
                }
            }
    }

    private fun inflateSimpleArrow() {
        layoutInflater.inflate(R.layout.item_travel_result_header_arrow, binding.header.cities, false)
            .let {
                if (it is TextView) {
                    binding.header.cities.addView(it)
                    // The arrow is drawn as text taken from a string resource, which is why its
                    // root must be a TextView.
                    it.text = resourcesHelper.getString(R.string.ic_flight_direct)
                }
            }
    }

    private fun clearDates() {
        binding.header.dates.removeAllViews()
    }

    /**
     * Returns null when the layout's root is not a TextView, and inflateDates then attaches no
     * click listener.
     */
    private fun inflateDate(date: String): TextView? {
        layoutInflater.inflate(R.layout.item_travel_result_header_date, binding.header.dates, false)
            .let {
                if (it is TextView) {
                    it.text = date
                    binding.header.dates.addView(it)
                    return it
                }
            }
        return null
    }

    private fun inflateDates(dateVisuals: List<HeaderDateVisual>) {
        // With dates A, B and C the row becomes A, A's conjunction, B, B's conjunction, C, so the
        // last visual's conjunction is never shown.
        dateVisuals.forEachIndexed { index, visual ->
            inflateDate(visual.text)?.let {
                setHeaderDateListener(it, visual)
            }
            if (index < dateVisuals.lastIndex) {
                inflateConjunction(visual.conjunction)
            }
        }
    }

    private fun inflateConjunction(conjunction: String) {
        // A blank conjunction adds no view, leaving the two dates next to each other.
        if (conjunction.isNotBlank()) {
            layoutInflater.inflate(R.layout.item_travel_result_header_date_conjunction, binding.header.dates, false)
                .let {
                    if (it is TextView) {
                        it.text = conjunction
                        binding.header.dates.addView(it)
                    }
                }
        }
    }
}
