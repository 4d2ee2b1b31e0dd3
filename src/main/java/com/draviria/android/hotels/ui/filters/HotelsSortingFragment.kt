/*
 * Shows a picker of hotel sorting options that is backed by HotelsSortingViewModel, which is built
 * from the fragment's arguments. Once the view exists, the fragment checks the radio button for
 * the sorting that was passed in. It also animates the close and save buttons before every rebind
 * of the layout.
 */
package com.draviria.android.hotels.ui.filters

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.OnRebindCallback
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentHotelsSheetSortingBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

internal class HotelsSortingFragment : PickerBaseFragment<FragmentHotelsSheetSortingBinding>(R.layout.fragment_hotels_sheet_sorting) {

    companion object {

        /**
         * The arguments go into the fragment bundle, which the viewModel initializer below hands
         * to the view model as its saved-state defaults.
         */
        fun newInstance(arguments: HotelsSortingViewModel.Arguments) =
            HotelsSortingFragment().also { it.putArguments(arguments) }
    }

    /**
     * This lazy is unsynchronized, so it must only be read from a single thread, as fragment
     * callbacks are, and a missing bundle falls back to an empty one.
     */
    override val viewModel: HotelsSortingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<HotelsSortingViewModel>(null, { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initButtonsAnimations()

        // Restores the initial selection by clicking the matching radio button, so the same
        // listeners run as for a tap; a null sorting leaves every button unchecked.
        viewModel.selectedFilter.observeOnce {
            when (it) {
                HotelsSortingOptions.PRICE -> binding.priceRadioButton.performClick()
                HotelsSortingOptions.DISTANCE -> binding.distanceRadioButton.performClick()
                HotelsSortingOptions.RATING -> binding.ratingRadioButton.performClick()
                HotelsSortingOptions.STARS -> binding.starsRadioButton.performClick()
                HotelsSortingOptions.POPULARITY -> binding.popularityRadioButton.performClick()
                null -> Unit
            }
        }
    }

    private fun initButtonsAnimations() {
        // animateButtons is inherited from PickerBaseFragment and runs before each rebind, on
        // Lollipop or newer only.
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentHotelsSheetSortingBinding>() {

            override fun onPreBind(binding: FragmentHotelsSheetSortingBinding): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animateButtons(binding.closeButton, binding.saveButton, binding.buttonsLayout)
                }

                // Returning the base result lets the rebind go ahead, because a false value would
                // cancel it.
                return super.onPreBind(binding)
            }
        })
    }
}
