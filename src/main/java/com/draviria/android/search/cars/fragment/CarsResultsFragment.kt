/*
 * Shows car search results and filter tags, and opens a result detail or a tag picker screen when
 * the view model asks through ICarsResultsView. Each show method returns a Single that emits the
 * opened screen's view model, so the caller can work with that screen once it exists. On dual-pane
 * devices the detail goes to CarsResultsActivity; otherwise details and pickers go into the
 * sliding overlay. An overlay fragment of the matching type is reused before a new one is opened.
 * The results adapter is created lazily and binds itself to the RecyclerView, so it must not be
 * touched before the binding exists.
 */
package com.draviria.android.search.cars.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionSet

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.search.cars.ICarsResultsView
import com.draviria.android.search.cars.activity.CarsResultsActivity
import com.draviria.android.search.cars.adapter.CarsResultsAdapter
import com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.draviria.android.search.cars.viewmodel.IResultVisual
import com.draviria.android.search.fragment.BasePickerHostFragment
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.BaseActivity
import com.evtevia.skypicker.databinding.FragmentCarsResultsBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.firstOrError
import com.evtevia.skypicker.extension.setVisible

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import org.koin.android.ext.android.inject

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import timber.log.Timber

class CarsResultsFragment :
    BasePickerHostFragment<ICarsResultsView, CarsResultsViewModel, FragmentCarsResultsBinding>(),
    ICarsResultsView {

    companion object {

        /**
         * Creates the fragment and attaches the given arguments through putArguments before
         * returning it.
         */
        fun newInstance(arguments: CarsResultsViewModel.Arguments): CarsResultsFragment {
            val fragment = CarsResultsFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }

    /**
     * Set by the host. It receives the transition sets from the detail fragment's full-view
     * animation, as wired in setupDetailFragmentListeners. While it is null those transitions are
     * dropped.
     */
    var onOverlayAnimationListener: ((TransitionSet) -> (Unit))? = null

    private val deviceHelper: DeviceHelper by inject()

    /**
     * The first access sets a vertical LinearLayoutManager on binding.resultsList and attaches the
     * adapter, so the list is configured exactly once. The adapter also gets the low-RAM flag from
     * DeviceHelper.
     */
    private val resultsAdapter: CarsResultsAdapter by lazy {
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = CarsResultsAdapter(resources, deviceHelper.isLowRamDevice())
        with(binding.resultsList) {
            layoutManager = manager
            this.adapter = adapter
        }
        adapter
    }

    /**
     * Passes tag clicks from the filter tag layout straight to the view model.
     */
    private val onTagClickListener = object : OnTagClickListener {
        override fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) {
            viewModel.onTagClicked(tagClickEvent)
        }
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_cars_results, requireContext())
    }

    /**
     * Uses a hard cast, so a host activity that is not a BaseActivity throws ClassCastException
     * here.
     */
    override fun back(reopenParentView: Boolean) {
        (activity as BaseActivity<*, *, *>).onBack(reopenParentView)
    }

    /**
     * Makes the list visible and sets the shimmer state before the adapter gets the new items.
     */
    override fun setResults(list: List<IResultVisual>, shimmer: Boolean) {
        with(binding.resultsList) {
            setVisible(true)
            setShimmerVisible(shimmer)
        }
        resultsAdapter.setResults(list)
    }

    /**
     * Changes the touch state of the result list and the filter tags together, so neither stays
     * usable while the other is blocked.
     */
    override fun setResultsTouchable(canTouch: Boolean) {
        binding.resultsList.setTouchEnabled(canTouch)
        binding.filterTagLayout.setTouchEnabled(canTouch)
    }

    /**
     * Scrolls back to the origin after the tags are replaced, so a new tag set starts at its
     * beginning instead of the old scroll offset.
     */
    override fun setFilterTags(visualTags: List<TagVisual>, shimmer: Boolean) {
        with(binding.filterTagLayout) {
            setShimmerVisible(shimmer)
            updateViews(visualTags)
            scrollTo(0, 0)
        }
    }

    /**
     * The dual-pane branch uses a safe cast. A missing activity or an activity that is not
     * CarsResultsActivity gives a Single that errors with IllegalStateException.
     */
    override fun showResultDetail(arguments: CarsResultDetailViewModel.Arguments, shouldWaitTillOverlayCloses: Boolean): Single<CarsResultDetailViewModel> {
        return if (deviceHelper.isDualPane()) {
            (activity as? CarsResultsActivity)?.showResultDetail(arguments)
                ?: Single.error(IllegalStateException("Cannot open result detail without activity"))
        } else {
            // Waits only when the caller asks for it and the overlay is open. The wait then ends
            // at the first COLLAPSED state from panelStateSubject, and every other case proceeds
            // at once.
            val result = if (!shouldWaitTillOverlayCloses || !slidingOverlayHelper.isOpen) {
                Completable.complete()
            } else {
                slidingOverlayHelper.panelStateSubject
                    .firstOrError { it == SlidingUpPanelLayout.PanelState.COLLAPSED }
                    .ignoreElement()
            }

            // Reuses the detail fragment already shown in the overlay, otherwise opens a new one
            val fragmentWatcher = slidingOverlayHelper.let { helper ->
                (if (helper.isAttachedToWindow()) {
                    // The attached check runs when the chain is built, not when it is subscribed.
                    // If the overlay is not yet attached, the chain waits for the first emission
                    // of attachToWindow, and attachToWindow is already called at this point.
                    Maybe.just(true)
                } else {
                    helper.attachToWindow().firstElement()
                })
                .flatMap {
                    // findFragment runs only after the overlay is attached. Only a
                    // CarsResultDetailFragment counts; any other fragment gives an empty result,
                    // so a new detail fragment is opened.
                    val fragment = helper.findFragment() as? CarsResultDetailFragment
                    if (fragment != null) {
                        Maybe.just(fragment)
                    } else {
                        Maybe.empty()
                    }
                }
            }

            // The order is: wait for the collapse, then reuse or create the detail fragment, then
            // wire its listeners, then emit the first view model from its viewModelSubject.
            result
                .andThen(
                    fragmentWatcher
                        .switchIfEmpty(Single.fromCallable {
                            val fragment = CarsResultDetailFragment.newInstance(arguments)
                            // Opens the fragment with a 100 ms delay and returns it at once, so
                            // the view model is read through viewModelSubject after the fragment
                            // is set up.
                            slidingOverlayHelper.open(fragment, delay = 100L)
                            fragment
                        })
                        .doOnSuccess { setupDetailFragmentListeners(it) }
                        .flatMap { it.viewModelSubject.firstOrError() }
                )
        }
    }

    /**
     * A new picker fragment is built up front but opened only when the overlay holds no
     * CategoryTagPickerFragment. Otherwise the existing one is reused and the new one is never
     * shown. Unlike the detail flow, this does not wait for the overlay to collapse.
     */
    override fun showCarCategoriesPicker(attributes: CategoryTagPickerViewModel.Arguments): Single<CategoryTagPickerViewModel> {
        val pickerFragment = CategoryTagPickerFragment.newInstance(attributes)
        return slidingOverlayHelper.let { helper ->
            (if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            })
            .flatMap {
                val fragment = helper.findFragment() as? CategoryTagPickerFragment
                if (fragment != null) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }
        }.switchIfEmpty(Single.fromCallable {
            // Runs lazily through fromCallable, so open is called only when the reuse lookup comes
            // back empty.
            slidingOverlayHelper.open(pickerFragment, false, 0L)
            pickerFragment
        })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same reuse-or-open flow as showCarCategoriesPicker, matching an existing
     * InsuranceTagPickerFragment.
     */
    override fun showInsurancePicker(attributes: InsuranceTagPickerViewModel.Arguments): Single<InsuranceTagPickerViewModel> {
        val pickerFragment = InsuranceTagPickerFragment.newInstance(attributes)
        return slidingOverlayHelper.let { helper ->
            (if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            })
            .flatMap {
                val fragment = helper.findFragment() as? InsuranceTagPickerFragment
                if (fragment != null) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }
        }.switchIfEmpty(Single.fromCallable {
            slidingOverlayHelper.open(pickerFragment, false, 0L)
            pickerFragment
        })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same reuse-or-open flow as showCarCategoriesPicker, matching an existing
     * CarPriceTagPickerFragment.
     */
    override fun showPricePicker(attributes: CarPriceTagPickerViewModel.Arguments): Single<CarPriceTagPickerViewModel> {
        val pickerFragment = CarPriceTagPickerFragment.newInstance(attributes)
        return slidingOverlayHelper.let { helper ->
            (if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            })
            .flatMap {
                val fragment = helper.findFragment() as? CarPriceTagPickerFragment
                if (fragment != null) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }
        }.switchIfEmpty(Single.fromCallable {
            slidingOverlayHelper.open(pickerFragment, false, 0L)
            pickerFragment
        })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same reuse-or-open flow as showCarCategoriesPicker, matching an existing
     * SeatsTagPickerFragment.
     */
    override fun showSeatsPicker(attributes: SeatsTagPickerViewModel.Arguments): Single<SeatsTagPickerViewModel> {
        val pickerFragment = SeatsTagPickerFragment.newInstance(attributes)
        return slidingOverlayHelper.let { helper ->
            (if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            })
            .flatMap {
                val fragment = helper.findFragment() as? SeatsTagPickerFragment
                if (fragment != null) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }
        }.switchIfEmpty(Single.fromCallable {
            slidingOverlayHelper.open(pickerFragment, false, 0L)
            pickerFragment
        })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same reuse-or-open flow as showCarCategoriesPicker, matching an existing
     * TransmissionTagPickerFragment.
     */
    override fun showTransmissionPicker(attributes: TransmissionTagPickerViewModel.Arguments): Single<TransmissionTagPickerViewModel> {
        val pickerFragment = TransmissionTagPickerFragment.newInstance(attributes)
        return slidingOverlayHelper.let { helper ->
            (if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            })
            .flatMap {
                val fragment = helper.findFragment() as? TransmissionTagPickerFragment
                if (fragment != null) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }
        }.switchIfEmpty(Single.fromCallable {
            slidingOverlayHelper.open(pickerFragment, false, 0L)
            pickerFragment
        })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Passes the selection to the adapter; this does not scroll, which scrollResultsToPosition
     * handles on its own.
     */
    override fun selectItem(position: Int) {
        resultsAdapter.selectItem(position)
    }

    override fun scrollResultsToPosition(position: Int) {
        binding.resultsList.scrollToPosition(position)
    }

    /**
     * setupViews reads binding and forces the lazy adapter to be created, so it runs only after
     * super.onCreateView has returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return view
    }

    private fun setupViews() {
        binding.filterTagLayout.onTagClickListener = onTagClickListener
        // Each result click passes its click data and item position to the view model.
        resultsAdapter.resultClickListener = { resultClickData, i ->
            Timber.d("resultClickListener()")
            viewModel.onResultClick(resultClickData, i)
        }
    }

    /**
     * Runs on every successful detail open, whether the fragment is reused or new. Because the
     * listener is assigned rather than added, repeated calls replace it instead of stacking
     * handlers.
     */
    private fun setupDetailFragmentListeners(detailFragment: CarsResultDetailFragment) {
        detailFragment.onFullViewAnimationListener = {
            onOverlayAnimationListener?.invoke(it)
        }
    }
}
