/*
 * Lets the user pick a price range on an exponential range seek bar. Each drag is passed to the
 * view model at once and again after a 100 ms pause. The bar's bounds, selected values and labels
 * are filled a single time from the view model's visual data. Setup runs in order in
 * onViewCreated: listeners, the observer, then the rebind callback that animates the buttons.
 */
package com.draviria.android.search.picker.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import com.draviria.android.search.utils.AndroidVersionBuildUtils
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPriceTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.widget.RangeSeekBarExponential
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import java.util.concurrent.TimeUnit

class PriceTagPickerFragment : PickerBaseFragment<FragmentPriceTagPickerBinding>(R.layout.fragment_price_tag_picker) {

    override val viewModel: PriceTagPickerViewModel by lazy(LazyThreadSafetyMode.NONE) { getStateViewModel<PriceTagPickerViewModel>(null, { arguments ?: Bundle() }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so that binding and viewModel are ready.
        addListeners()
        addObserver()
        initSaveButtonAnimation()
    }

    private fun addListeners() {
        with(binding) {
            // Emits the selected range on every seek bar change; the listener is removed on dispose
            Observable.create<Pair<Int, Int>> { emitter ->
                priceRangeSeekBar.onRangeSeekBarChangeListener = object : RangeSeekBarExponential.DefaultOnRangeSeekBarChangeListener<Int>() {
                    override fun onValuesChanged(bar: RangeSeekBarExponential<Int>, minValue: Int, maxValue: Int) {
                        emitter.onNext(Pair(minValue, maxValue))
                    }
                }
                emitter.setCancellable { priceRangeSeekBar.onRangeSeekBarChangeListener = null }
            }
                    .doOnNext { viewModel.onPriceRangeChanged(it.first, it.second) }
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.onPriceRangeChangeSettled(it.first, it.second) }
                    .storeDisposable(this@PriceTagPickerFragment)
        }
    }

    private fun addObserver() {
        // Only the first visual value is applied, so later emissions do not reset what the user
        // selected.
        viewModel.visual.observeOnce {
            // The bounds are set first, and the selected values and labels come after them.
            binding.priceRangeSeekBar.setRangeValues(it.minPrice, it.maxPrice)
            binding.priceRangeSeekBar.selectedMinValue = it.selectedMinValue
            binding.priceRangeSeekBar.selectedMaxValue = it.selectedMaxValue
            binding.priceRangeSeekBar.absoluteMinValueLabel = it.absoluteMinValueLabel
            binding.priceRangeSeekBar.absoluteMaxValueLabel = it.absoluteMaxValueLabel
        }
    }

    private fun initSaveButtonAnimation() {
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentPriceTagPickerBinding>() {
            override fun onPreBind(binding: FragmentPriceTagPickerBinding): Boolean {
                AndroidVersionBuildUtils.onAtLeastVersion(Build.VERSION_CODES.LOLLIPOP) {
                    // The cast throws if the root view is not a ViewGroup.
                    animateButtons(binding.closeButton, binding.saveButton, binding.root as ViewGroup)
                }

                return super.onPreBind(binding)
            }
        })
    }

    companion object {
        fun newInstance(arguments: PriceTagPickerViewModel.Arguments) = PriceTagPickerFragment().apply { putArguments(arguments) }
    }
}
