/*
 * Shows four time-range seek bars (outbound departure and arrival, return departure and arrival),
 * each with a text label and an hourly histogram, and implements ITimesTagPickerView so the view
 * model can push ranges, labels and distributions into the bound views. User drags flow the other
 * way: addListeners turns each seek bar's range listener into an RxJava Observable. Every raw
 * range goes straight to the matching view model handler, and a 100 ms debounced signal then tells
 * the view model that dragging has settled. Each subscription is passed to storeDisposable with
 * this fragment.
 */
package com.draviria.android.search.picker.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.search.picker.ITimesTagPickerView
import com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayTimesTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange

/**
 * The four type arguments tie the base class to this view interface, view model, generated binding
 * and result type.
 */
class TimesTagPickerFragment :
    BaseTagPickerFragment<ITimesTagPickerView,
        TimesTagPickerViewModel,
        FragmentOverlayTimesTagPickerBinding,
        TimesTagPickerViewModel.Result>(), ITimesTagPickerView {

    override fun setSelectedDepartureRange(departureRangeStart: Int, departureRangeEnd: Int) {
        // IntRange includes both ends, so (6, 18) selects 6 through 18 inclusive; a start greater
        // than the end produces an empty range.
        binding.departureTimeSeekBar.selectedRange = IntRange(departureRangeStart, departureRangeEnd)
    }

    override fun setSelectedArrivalRange(arrivalRangeStart: Int, arrivalRangeEnd: Int) {
        binding.arrivalTimeSeekBar.selectedRange = IntRange(arrivalRangeStart, arrivalRangeEnd)
    }

    override fun setSelectedReturnDepartureRange(departureRangeStart: Int, departureRangeEnd: Int) {
        binding.returnDepartureTimeSeekBar.selectedRange = IntRange(departureRangeStart, departureRangeEnd)
    }

    override fun setSelectedReturnArrivalRange(arrivalRangeStart: Int, arrivalRangeEnd: Int) {
        binding.returnArrivalTimeSeekBar.selectedRange = IntRange(arrivalRangeStart, arrivalRangeEnd)
    }

    override fun setDepartureRangeLabel(label: String) {
        binding.departureTimeTextView.text = label
    }

    override fun setArrivalRangeLabel(label: String) {
        binding.arrivalTimeTextView.text = label
    }

    override fun setReturnDepartureRangeLabel(label: String) {
        binding.returnDepartureTimeTextView.text = label
    }

    override fun setReturnArrivalRangeLabel(label: String) {
        binding.returnArrivalTimeTextView.text = label
    }

    override fun setDepartureHourDistribution(departureHoursDistribution: List<Int>) {
        // The list is handed to the seek bar as given, with no check on its size or values.
        binding.departureTimeSeekBar.histogramValues = departureHoursDistribution
    }

    override fun setArrivalHourDistribution(arrivalHoursDistribution: List<Int>) {
        binding.arrivalTimeSeekBar.histogramValues = arrivalHoursDistribution
    }

    override fun setReturnDepartureHourDistribution(departureHoursDistribution: List<Int>) {
        binding.returnDepartureTimeSeekBar.histogramValues = departureHoursDistribution
    }

    override fun setReturnArrivalHourDistribution(arrivalHoursDistribution: List<Int>) {
        binding.returnArrivalTimeSeekBar.histogramValues = arrivalHoursDistribution
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(
            R.layout.fragment_overlay_times_tag_picker,
            requireContext()
        )
    }

    /**
     * Builds one TransitionSet that runs together: the close button animates with a strong
     * ease-out (factor 2.5), and the save button slides in from the end edge. The 250 ms duration
     * is set on the set, so it applies to both child transitions.
     */
    override fun onPrepareTransitionAnimation(binding: FragmentOverlayTimesTagPickerBinding) {
        TransitionSet().apply {
            addTransition(AutoTransition().apply {
                addTarget(binding.closeButton)
                interpolator = DecelerateInterpolator(2.5f)
            })

            addTransition(Slide().apply {
                addTarget(binding.saveButton)
                slideEdge = Gravity.END
            })

            duration = 250
            // This call comes last, after both transitions and the duration are set. From here on,
            // layout changes under the root animate. The root must be a ViewGroup, or the cast
            // throws.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are installed on each view creation, so a recreated view gets fresh
        // subscriptions.
        addListeners()
    }

    private fun addListeners() {
        // A local copy lets the emitter and cancellation lambdas keep the binding that was current
        // at setup.
        val binding = binding

        // Each seek bar's range listener is bridged into an Observable; the listener is removed on dispose
        Observable.create<IntRange> { emitter ->
            binding.departureTimeSeekBar.onRangeChangeListener = { selectedRange ->
                emitter.onNext(selectedRange)
            }
            // Disposing clears the seek bar's single listener slot, so the bar no longer holds the
            // emitter.
            emitter.setCancellable { binding.departureTimeSeekBar.onRangeChangeListener = null }
        }
            .doOnNext {
                // doOnNext runs before debounce, so the view model sees every intermediate range
                // while the user drags.
                viewModel.onDepartureRangeChanged(it)
            }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // debounce waits for 100 ms with no new range. For example, changes at 0, 50 and
                // 120 ms produce one settle call at about 220 ms. Debounce emits off the main
                // thread, so observeOn moves the call back to it.
                viewModel.onRangeChangeSettled()
            }
            .storeDisposable(this)

        Observable.create<IntRange> { emitter ->
            binding.arrivalTimeSeekBar.onRangeChangeListener = { selectedRange ->
                emitter.onNext(selectedRange)
            }
            emitter.setCancellable { binding.arrivalTimeSeekBar.onRangeChangeListener = null }
        }
            .doOnNext {
                // Arrival changes follow the same path: every value goes to the view model, and a
                // single settle signal follows once dragging pauses.
                viewModel.onArrivalRangeChanged(it)
            }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // All four streams call the same settle method, so it cannot tell which bar
                // changed.
                viewModel.onRangeChangeSettled()
            }
            .storeDisposable(this)

        Observable.create<IntRange> { emitter ->
            binding.returnDepartureTimeSeekBar.onRangeChangeListener = { selectedRange ->
                emitter.onNext(selectedRange)
            }
            emitter.setCancellable { binding.returnDepartureTimeSeekBar.onRangeChangeListener = null }
        }
            .doOnNext {
                // The return leg uses its own handlers, keeping outbound and return ranges
                // separate in the view model.
                viewModel.onReturnDepartureRangeChanged(it)
            }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.onRangeChangeSettled()
            }
            .storeDisposable(this)

        Observable.create<IntRange> { emitter ->
            binding.returnArrivalTimeSeekBar.onRangeChangeListener = { selectedRange ->
                emitter.onNext(selectedRange)
            }
            emitter.setCancellable { binding.returnArrivalTimeSeekBar.onRangeChangeListener = null }
        }
            .doOnNext {
                // Same bridge-then-debounce path as the other three bars.
                viewModel.onReturnArrivalRangeChanged(it)
            }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.onRangeChangeSettled()
            }
            .storeDisposable(this)
    }

    companion object {
        /**
         * The arguments are stored on the new fragment through putArguments before anyone attaches
         * it.
         */
        fun newInstance(arguments: TimesTagPickerViewModel.Arguments) = TimesTagPickerFragment().apply { putArguments(arguments) }
    }
}
