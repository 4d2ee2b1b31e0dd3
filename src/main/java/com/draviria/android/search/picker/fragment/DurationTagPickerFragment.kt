/*
 * Shows two range seek bars, one for maximum flight duration and one for stopover duration, and
 * passes the user's choices to the view model. onViewCreated wires the listeners, seeds both bars
 * from the view model's visual state and adds a rebind callback that animates the close and save
 * buttons. Each bar's callback is wrapped in an RxJava Observable. Every value reaches the view
 * model at once, and a "settled" call follows when no new value has arrived for 100 ms.
 */
package com.draviria.android.search.picker.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel
import com.draviria.android.search.utils.AndroidVersionBuildUtils
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentDurationTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.widget.RangeSeekBarExponential
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import java.util.concurrent.TimeUnit

class DurationTagPickerFragment : PickerBaseFragment<FragmentDurationTagPickerBinding>(R.layout.fragment_duration_tag_picker) {

    // State view model created lazily with the fragment arguments as its initial state
    override val viewModel: DurationTagPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The qualifier is null, and an empty Bundle stands in when the fragment was created
        // without arguments.
        getStateViewModel<DurationTagPickerViewModel>(null, { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
        addObserver()
        initSaveButtonAnimation()
    }

    private fun addListeners() = binding.run {
        // Only the upper end of the selected range (it.last) is forwarded. For example, drags at
        // 0, 50 and 120 ms update the view model three times but produce one settled call at about
        // 220 ms.
        Observable.create<IntRange> { emitter ->
            durationSeekBar.onRangeChangeListener = { selectedRange ->
                emitter.onNext(selectedRange)
            }
            // Disposing the subscription clears the listener, so the bar stops feeding an emitter
            // that is no longer used.
            emitter.setCancellable {
                durationSeekBar.onRangeChangeListener = null
            }
        }
            .doOnNext { viewModel.onMaxFlyDurationChange(it.last) }
            .debounce(MAX_DURATION_DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onMaxFlyDurationChangeSettled() }
            .storeDisposable(this@DurationTagPickerFragment)
        Observable.create<IntRange> { emitter ->
            stopoverSeekBar.onRangeSeekBarChangeListener = object : RangeSeekBarExponential.DefaultOnRangeSeekBarChangeListener<Int>() {
                override fun onValuesChanged(bar: RangeSeekBarExponential<Int>, from: Int, to: Int) {
                    // The bar's from and to become an inclusive range, so first and last below are
                    // exactly from and to.
                    emitter.onNext(from..to)
                }
            }
            emitter.setCancellable {
                stopoverSeekBar.onRangeSeekBarChangeListener = null
            }
        }
            .doOnNext { viewModel.onStopoverRangeChanged(it.first, it.last) }
            .debounce(MAX_DURATION_DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onStopoverRangeChangeSettled() }
            .storeDisposable(this@DurationTagPickerFragment)
    }

    /**
     * Both bars are seeded from the visual state through observeOnce.
     */
    private fun addObserver() = viewModel.visual.observeOnce { vm ->
        binding.run {
            durationSeekBar.valuesRange = (vm.durationRangeFrom..vm.durationRangeTo)
            // The selection always starts at 0, even when durationRangeFrom is higher.
            durationSeekBar.selectedRange = 0..vm.currentMaxDuration
            durationSeekBar.histogramValues = vm.durationsDataDistribution
            stopoverSeekBar.setRangeValues(vm.stopoverFromDuration, vm.stopoverToDuration)
            stopoverSeekBar.selectedMinValue = vm.currentStopoverFromDuration
            stopoverSeekBar.selectedMaxValue = vm.currentStopoverToDuration
        }
    }

    private fun initSaveButtonAnimation() = binding.addOnRebindCallback(object : OnRebindCallback<FragmentDurationTagPickerBinding>() {
        override fun onPreBind(binding: FragmentDurationTagPickerBinding): Boolean {
            // Button animation runs only on API 21 or higher. Returning the super result lets the
            // rebind go ahead either way.
            AndroidVersionBuildUtils.onAtLeastVersion(21) {
                animateButtons(binding.closeButton, binding.saveButton, binding.root as ViewGroup)
            }
            return super.onPreBind(binding)
        }
    })

    companion object {
        // The arguments stored here are the Bundle that the view model reads as its initial state.
        fun newInstance(arguments: DurationTagPickerViewModel.Arguments): DurationTagPickerFragment =
            DurationTagPickerFragment().apply { putArguments(arguments) }
        // Both debounces use this value, the stopover one included.
        private const val MAX_DURATION_DEBOUNCE_TIME_MS: Long = 100
    }
}
