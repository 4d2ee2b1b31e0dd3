/*
 * Opens the filter tag pickers of a search screen as fragments, each built from the arguments its
 * view model passes in. Bags, transport, duration, sort, days, more and price pickers are handed
 * straight to a PickerHelper taken from the activity scope, with no result returned. Airports,
 * countries, carriers, times, things-to-do and stops pickers instead return a lazy Single. That
 * Single waits until the sliding overlay is attached to the window, then reuses a picker of the
 * same type already showing there or opens the new one. It finally emits that picker's first view
 * model, so nothing is shown until a caller subscribes.
 */
package com.draviria.android.search.picker.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.search.fragment.BasePickerHostFragment
import com.draviria.android.search.picker.IFilterTagPickerHostView
import com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.FilterTagPickerHostViewModel
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Subclasses supply the view, view model and binding types. The view model must be a
 * FilterTagPickerHostViewModel over the same view type, and this class itself fulfils
 * IFilterTagPickerHostView for them.
 */
abstract class FilterTagPickerHostFragment<
        TView : IFilterTagPickerHostView,
        TViewModel : FilterTagPickerHostViewModel<TView, *, *>,
        TBinding : ViewDataBinding,
        > : BasePickerHostFragment<TView, TViewModel, TBinding>(), IFilterTagPickerHostView {

    /**
     * Every read calls PickerHelperDelegate.getValue, which asks the activity scope for the helper
     * again instead of keeping a reference in this fragment.
     */
    private val pickerHelper by PickerHelperDelegate(this)

    override fun showBagsTagPicker(arguments: BagsTagPickerViewModel.Arguments) {
        // The fragment is created and shown at once. Any choice made in it has to travel back
        // through the picker's own view model, since nothing is returned here.
        pickerHelper.showPicker(BagsTagPickerFragment.newInstance(arguments))
    }

    override fun showTransportTagPicker(arguments: TransportTagPickerViewModel.Arguments) {
        pickerHelper.showPicker(TransportTagPickerFragment.newInstance(arguments))
    }

    override fun showDurationTagPicker(arguments: DurationTagPickerViewModel.Arguments) {
        pickerHelper.showPicker(DurationTagPickerFragment.newInstance(arguments))
    }

    /**
     * Nothing runs until the returned Single is subscribed. An airports picker already in the
     * overlay is reused; only when none is found is the freshly built one shown fullscreen. Either
     * way the result is mapped to the picker's first view model.
     */
    override fun showAirportsTagPicker(
        arguments: AirportsTagPickerViewModel.Arguments
    ): Single<AirportsTagPickerViewModel> {
        // Built before subscription and on every call. If an airports picker is already in the
        // overlay, this instance is never opened and is simply dropped.
        val airportsTagPicker = AirportsTagPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        return (
            if (helper.isAttachedToWindow()) {
                // The overlay is already attached, so a placeholder value lets the lookup below
                // run straight away; the boolean itself is ignored.
                Maybe.just(true)
            } else {
                // Waits for the first emission of attachToWindow. If that stream completes without
                // emitting, the Maybe is empty and switchIfEmpty still opens the new picker.
                helper.attachToWindow().firstElement()
            }
            ).flatMap {
                // Reuse only a fragment of this exact picker type. Any other fragment, or none,
                // makes this empty, which switchIfEmpty turns into showing the new picker in the
                // overlay.
                val fragment = helper.findFragment()
                if (fragment is AirportsTagPickerFragment) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(
                Single.fromCallable {
                    // fromCallable delays open until subscription and runs it on the subscribing
                    // thread. A second subscription would open the same fragment instance again.
                    slidingOverlayHelper.open(airportsTagPicker, true, 0L)
                    // Whichever picker comes out, the reused or the new one, feeds the final
                    // flatMap. firstOrError fails the Single with NoSuchElementException if
                    // viewModelSubject completes before emitting.
                    airportsTagPicker
                }
            ).flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Follows the same attach, reuse-or-open and first-view-model steps as the airports picker,
     * also opening fullscreen.
     */
    override fun showCountriesTagPicker(
        arguments: CountriesTagPickerViewModel.Arguments
    ): Single<CountriesTagPickerViewModel> {
        val countriesTagPicker = CountriesTagPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        return (
            if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            }
            ).flatMap {
                // The overlay is read at the moment the attach step emits, not when this method is
                // called. So a picker opened in between is the one tested.
                val fragment = helper.findFragment()
                if (fragment is CountriesTagPickerFragment) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(
                Single.fromCallable {
                    slidingOverlayHelper.open(countriesTagPicker, true, 0L)
                    countriesTagPicker
                }
            ).flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same flow as the airports picker. A carriers picker already in the overlay wins over the new
     * one, which is then discarded.
     */
    override fun showCarriersTagPicker(
        arguments: CarriersTagPickerViewModel.Arguments
    ): Single<CarriersTagPickerViewModel> {
        val carriersTagPicker = CarriersTagPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        return (
            if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            }
            ).flatMap {
                val fragment = helper.findFragment()
                if (fragment is CarriersTagPickerFragment) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(
                Single.fromCallable {
                    slidingOverlayHelper.open(carriersTagPicker, true, 0L)
                    carriersTagPicker
                }
            ).flatMap { it.viewModelSubject.firstOrError() }
    }

    override fun showSortTagPicker(arguments: SortTagPickerViewModel.Arguments) {
        // Like the other helper-based pickers, this does not check whether a sort picker is
        // already showing.
        pickerHelper.showPicker(SortTagPickerFragment.newInstance(arguments))
    }

    override fun showDaysTagPicker(arguments: DaysTagPickerViewModel.Arguments) {
        pickerHelper.showPicker(DaysTagPickerFragment.newInstance(arguments))
    }

    /**
     * Same flow as the airports picker, except the caller decides whether a newly opened picker
     * fills the screen.
     */
    override fun showTimesTagPicker(
        arguments: TimesTagPickerViewModel.Arguments,
        isFullscreen: Boolean
    ): Single<TimesTagPickerViewModel> {
        val timesTagPicker = TimesTagPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        return (
            if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            }
            ).flatMap {
                val fragment = helper.findFragment()
                if (fragment is TimesTagPickerFragment) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(
                Single.fromCallable {
                    // isFullscreen only takes effect here. A times picker reused from the overlay
                    // keeps whatever layout it was opened with.
                    slidingOverlayHelper.open(timesTagPicker, isFullscreen, 0L)
                    timesTagPicker
                }
            ).flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same reuse-or-open flow, but a newly opened things-to-do picker is never fullscreen.
     */
    override fun showThingsToDoTagPicker(
        arguments: ThingsToDoTagPickerViewModel.Arguments
    ): Single<ThingsToDoTagPickerViewModel> {
        val thingsToDoTagPicker = ThingsToDoTagPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        return (
            if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            }
            ).flatMap {
                val fragment = helper.findFragment()
                if (fragment is ThingsToDoTagPickerFragment) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(
                Single.fromCallable {
                    // Passing false here is the one difference from the airports path, apart from
                    // the fragment type.
                    slidingOverlayHelper.open(thingsToDoTagPicker, false, 0L)
                    thingsToDoTagPicker
                }
            ).flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same as the things-to-do picker: it reuses an existing stops picker and otherwise opens the
     * new one non-fullscreen.
     */
    override fun showStopsTagPicker(
        arguments: StopsTagPickerViewModel.Arguments
    ): Single<StopsTagPickerViewModel> {
        val stopsTagPicker = StopsTagPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        return (
            if (helper.isAttachedToWindow()) {
                Maybe.just(true)
            } else {
                helper.attachToWindow().firstElement()
            }
            ).flatMap {
                val fragment = helper.findFragment()
                if (fragment is StopsTagPickerFragment) {
                    Maybe.just(fragment)
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(
                Single.fromCallable {
                    slidingOverlayHelper.open(stopsTagPicker, false, 0L)
                    stopsTagPicker
                }
            ).flatMap { it.viewModelSubject.firstOrError() }
    }

    override fun showMoreTagPicker(arguments: MoreTagPickerViewModel.Arguments) {
        // The fragment is created and given to the helper at once, with no result returned.
        pickerHelper.showPicker(MoreTagPickerFragment.newInstance(arguments))
    }

    override fun showPriceTagPicker(arguments: PriceTagPickerViewModel.Arguments) {
        // Same fire-and-forget path as the sort, days and more pickers.
        pickerHelper.showPicker(PriceTagPickerFragment.newInstance(arguments))
    }

    /**
     * Holds the host fragment and ignores thisRef, so the lookup always goes through the fragment
     * passed at construction.
     */
    private class PickerHelperDelegate(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Any, PickerHelper> {

        /**
         * No caching happens here: each property read repeats getActivityScope().get().
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            fragment.getActivityScope().get<PickerHelper>()
    }
}
