/*
 * Price range picker overlay: a two-thumb exponential seek bar reports every change to the view
 * model, and a quieter settled signal follows once dragging pauses. The view model pushes back the
 * bar's absolute range, the selected thumbs, the two end labels and the formatted selected price
 * through the view interface. The change listener is wrapped in an Rx stream whose disposal
 * removes the listener again. The close and save buttons get a combined enter animation when the
 * base asks for one.
 */
package com.draviria.android.search.cars.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.search.picker.ICarPriceTagPickerView
import com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayCarPriceTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import com.evtevia.skypicker.widget.RangeSeekBarExponential
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Cancellable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CarPriceTagPickerFragment : BasePickerFragment<ICarPriceTagPickerView, CarPriceTagPickerViewModel, FragmentOverlayCarPriceTagPickerBinding, CarPriceTagPickerViewModel.Result>(), ICarPriceTagPickerView {
    companion object {
        fun newInstance(arguments: CarPriceTagPickerViewModel.Arguments): CarPriceTagPickerFragment =
            CarPriceTagPickerFragment()
                .putArguments(arguments)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener callback becomes one emission; the create block runs when subscribe is
        // called, so the listener is installed then.
        Observable.create<Pair<Int, Int>> { emitter: ObservableEmitter<Pair<Int, Int>> ->
            binding.priceRangeSeekBar.onRangeSeekBarChangeListener = object : RangeSeekBarExponential.DefaultOnRangeSeekBarChangeListener<Int>() {
                override fun onValuesChanged(bar: RangeSeekBarExponential<Int>, minValue: Int, maxValue: Int) {
                    emitter.onNext(Pair(minValue, maxValue))
                }
            }

            // Runs when the subscription is disposed and removes the listener, so the bar stops
            // calling into this emitter.
            emitter.setCancellable(object : Cancellable {
                override fun cancel() {
                    binding.priceRangeSeekBar.onRangeSeekBarChangeListener = null
                }
            })
        }
            .doOnNext { (minValue, maxValue): Pair<Int, Int> -> viewModel.onPriceRangeChanged(minValue, maxValue) }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onPriceRangeChangeSettled() }
            .storeDisposable(this)
    }

    override fun setSelectedPrice(selectedPrice: String) {
        Timber.d("setSelectedPrice(): selectedPrice: %s", selectedPrice)

        binding.priceRangeTextView.text = selectedPrice
    }

    override fun setAbsoluteMinMaxPrices(minPrice: Int, maxPrice: Int) {
        Timber.d("setAbsoluteMinMaxPrices(): minPrice: %s, maxPrice: %s", minPrice, maxPrice)

        // Sets the bar's absolute bounds; the selected thumbs are set separately in
        // setSelectedPrices.
        binding.priceRangeSeekBar.setRangeValues(minPrice, maxPrice)
    }

    override fun setSelectedPrices(priceFrom: Int, priceTo: Int) {
        Timber.d("setSelectedPrices(): priceFrom: %s, priceTo: %s", priceFrom, priceTo)

        with(binding.priceRangeSeekBar) {
            selectedMinValue = priceFrom
            selectedMaxValue = priceTo
        }
    }

    override fun setPriceFrom(priceFrom: String) {
        Timber.d("setPriceFrom(): priceFrom: %s", priceFrom)

        // Labels the absolute ends of the bar; the text is whatever string the view model formats.
        binding.priceRangeSeekBar.absoluteMinValueLabel = priceFrom
    }

    override fun setPriceTo(priceTo: String) {
        Timber.d("setPriceTo(): priceTo: %s", priceTo)

        binding.priceRangeSeekBar.absoluteMaxValueLabel = priceTo
    }

    override fun onPrepareTransitionAnimation(binding: FragmentOverlayCarPriceTagPickerBinding) {
        // Two transitions in one set: the close button animates its own changes with a strong
        // deceleration, and the save button slides in from the end edge.
        val transitionSet = TransitionSet().also { transitionSet ->
            transitionSet.addTransition(AutoTransition().apply {
                addTarget(binding.closeButton)
                interpolator = DecelerateInterpolator(2.5f)
            })
            transitionSet.addTransition(Slide().apply {
                addTarget(binding.saveButton)
                slideEdge = Gravity.END
            })

            // The set's duration applies to both child transitions, 250 ms each.
            transitionSet.duration = 250
        }

        // Captures the root's current state; view changes made after this call are animated by the
        // set.
        TransitionManager.beginDelayedTransition(binding.root, transitionSet)
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_overlay_car_price_tag_picker, requireContext())
}
