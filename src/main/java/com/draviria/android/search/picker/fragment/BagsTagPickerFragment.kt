/*
 * Bags tag picker screen on PickerBaseFragment with a data-bound layout. Its view model comes from
 * Koin, seeded with the fragment's arguments. Once the view exists, it hooks every rebind of the
 * binding so the close and save buttons are animated before new values are applied.
 */
package com.draviria.android.search.picker.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import com.draviria.android.search.utils.AndroidVersionBuildUtils
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBagsTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class BagsTagPickerFragment : PickerBaseFragment<FragmentBagsTagPickerBinding>(R.layout.fragment_bags_tag_picker) {

    companion object {

        fun newInstance(arguments: BagsTagPickerViewModel.Arguments): BagsTagPickerFragment {
            return BagsTagPickerFragment().apply { putArguments(arguments) }
        }
    }

    /**
     * The view model is created on the first read of viewModel, without locking. When no arguments
     * were set, an empty Bundle is passed as the state.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BagsTagPickerViewModel>(state = { arguments ?: Bundle() })
    }

    override val viewModel: BagsTagPickerViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSaveButtonAnimation()
    }

    private fun initSaveButtonAnimation() {
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentBagsTagPickerBinding>() {
            override fun onPreBind(binding: FragmentBagsTagPickerBinding): Boolean {
                // animateButtons is gated by onAtLeastVersion at LOLLIPOP and receives both
                // buttons and the root. The layout root must be a ViewGroup or the cast throws.
                AndroidVersionBuildUtils.onAtLeastVersion(Build.VERSION_CODES.LOLLIPOP) {
                    animateButtons(binding.closeButton, binding.saveButton, binding.root as ViewGroup)
                }
                // Returning the default result lets the rebind proceed, while false would cancel
                // it.
                return super.onPreBind(binding)
            }
        })
    }
}
