/*
 * Shows a picker overlay where the user chooses a seat count range on a range seek bar. Once the
 * view is created, every thumb movement is emitted as a pair through an Rx Observable. Each pair
 * goes straight to the view model, and after 100 ms without changes the view model is told that
 * the range has settled. The view interface setters write bounds, thumb positions, end labels and
 * summary text into the bound views. The entry transition fades the close button and slides in the
 * save button.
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
import com.draviria.android.search.picker.ISeatsTagPickerView
import com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlaySeatsTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import com.evtevia.skypicker.widget.RangeSeekBarExponential
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SeatsTagPickerFragment : BasePickerFragment<ISeatsTagPickerView, SeatsTagPickerViewModel, FragmentOverlaySeatsTagPickerBinding, SeatsTagPickerViewModel.Result>(), ISeatsTagPickerView {

    /**
     * Gives the base picker the layout to bind; requireContext throws if the fragment is not
     * attached.
     */
    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_overlay_seats_tag_picker, requireContext())
    }

    /**
     * The Disposable returned by subscribe is not dropped: it is passed to storeDisposable at the
     * end of the chain.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is installed only on subscription, and each value change emits a (start,
        // end) pair, so thumbs at 2 and 5 emit (2, 5).
        Observable.create<Pair<Int, Int>> { emitter ->
            binding.priceRangeSeekBar.onRangeSeekBarChangeListener = object : RangeSeekBarExponential.DefaultOnRangeSeekBarChangeListener<Int>() {
                override fun onValuesChanged(bar: RangeSeekBarExponential<Int>, start: Int, end: Int) {
                    emitter.onNext(start to end)
                }
            }

            // On dispose the listener is detached, so later drags no longer reach a dead emitter.
            emitter.setCancellable {
                binding.priceRangeSeekBar.onRangeSeekBarChangeListener = null
            }
        }.doOnNext {
            // Sits before debounce, so the view model receives every intermediate range, not only
            // the final one.
            viewModel.onSeatsCountRangeChanged(it.first, it.second)
        }
            // notify the view model only once the range stops changing
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A burst of drags ending at (3, 6) leads to a single call, 100 ms after (3, 6)
                // arrives; observeOn moves it off the debounce scheduler onto the main thread.
                viewModel.onPriceRangeChangeSettled()
            }.storeDisposable(this)
    }

    override fun setSelectedCount(selectedCount: String) {
        Timber.d("setSelectedCount(): selectedCount: %s", selectedCount)
        binding.priceRangeTextView.text = selectedCount
    }

    override fun setAbsoluteMinMaxSeats(minCount: Int, maxCount: Int) {
        Timber.d("setAbsoluteMinMaxSeats(): minCount: %s, maxCount: %s", minCount, maxCount)
        // Sets the outer bounds that both thumbs are limited to.
        binding.priceRangeSeekBar.setRangeValues(minCount, maxCount)
    }

    override fun setSelectedCounts(countFrom: Int, countTo: Int) {
        Timber.d("setSelectedCounts(): countFrom: %s, countTo: %s", countFrom, countTo)
        // Moves both thumbs in one step, lower thumb first.
        binding.priceRangeSeekBar.run {
            selectedMinValue = countFrom
            selectedMaxValue = countTo
        }
    }

    override fun setCountFrom(countFrom: String) {
        Timber.d("setPriceFrom(): priceFrom: %s", countFrom)
        // This text appears at the absolute minimum end of the bar, and setCountTo sets the text
        // at the maximum end.
        binding.priceRangeSeekBar.absoluteMinValueLabel = countFrom
    }

    override fun setCountTo(countTo: String) {
        Timber.d("setPriceTo(): priceTo: %s", countTo)
        binding.priceRangeSeekBar.absoluteMaxValueLabel = countTo
    }

    override fun onPrepareTransitionAnimation(binding: FragmentOverlaySeatsTagPickerBinding) {
        // beginDelayedTransition animates the next layout change under binding.root, so it has to
        // run before the buttons change. Both transitions share the 250 ms duration set on the
        // set.
        TransitionSet().apply {
            val fadeTransition = AutoTransition().also {
                it.addTarget(binding.closeButton)
                it.interpolator = DecelerateInterpolator(2.5f)
            }
            addTransition(fadeTransition)

            val slideTransition = Slide().also {
                it.addTarget(binding.saveButton)
                // Gravity.END makes the save button slide from the layout's end edge, which is the
                // right edge in left-to-right layouts.
                it.setSlideEdge(Gravity.END)
            }
            addTransition(slideTransition)

            duration = 250L
            TransitionManager.beginDelayedTransition(binding.root, this)
        }
    }

    companion object {

        fun newInstance(arguments: SeatsTagPickerViewModel.Arguments): SeatsTagPickerFragment {
            // The arguments are attached before the fragment is added, so the view model can read
            // them.
            return SeatsTagPickerFragment().putArguments(arguments)
        }
    }
}
