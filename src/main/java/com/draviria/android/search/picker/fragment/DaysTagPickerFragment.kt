/*
 * Lets the user choose days through two tag layouts, one for outbound and one for inbound. The
 * view model's visual state is observed and split between the two layouts. A tag click in either
 * layout goes to the view-model handler for that direction. On Lollipop and later, the close and
 * save buttons are animated before each data-binding rebind.
 */
package com.draviria.android.search.picker.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.databinding.OnRebindCallback
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel
import com.draviria.android.search.utils.AndroidVersionBuildUtils
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentDaysTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class DaysTagPickerFragment :
        PickerBaseFragment<FragmentDaysTagPickerBinding>(R.layout.fragment_days_tag_picker) {

    /**
     * Created on first access, with no synchronisation. The fragment's arguments are the state
     * bundle, and an empty Bundle is used when there are none.
     */
    override val viewModel: DaysTagPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<DaysTagPickerViewModel>(null, { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        setOnClickListeners()
        setDataBindingAnimationsListener()
    }

    private fun observe() {
        viewModel.visual.observe(viewLifecycleOwner, Observer { visual ->
            binding.outboundFilterTagLayout.updateViews(visual.outboundTags)
            binding.inboundFilterTagLayout.updateViews(visual.inboundTags)
        })
    }

    private fun setOnClickListeners() {
        binding.outboundFilterTagLayout.onTagClickListener = object : OnTagClickListener {
            override fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) =
                    viewModel.onOutboundTagClicked(tagClickEvent)
        }
        binding.inboundFilterTagLayout.onTagClickListener = object : OnTagClickListener {
            override fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) =
                    viewModel.onInboundTagClicked(tagClickEvent)
        }
    }

    private fun setDataBindingAnimationsListener() {
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentDaysTagPickerBinding>() {
            // onPreBind runs before pending binding changes are applied. Calling animateButtons at
            // this point lets the layout changes caused by the rebind be animated. Returning
            // super's result, which is true by default, lets the rebind go ahead.
            override fun onPreBind(binding: FragmentDaysTagPickerBinding): Boolean {
                // The animation runs only on API 21 or higher. On older versions the rebind
                // happens with no animation.
                AndroidVersionBuildUtils.onAtLeastVersion(Build.VERSION_CODES.LOLLIPOP) {
                    animateButtons(binding.closeButton, binding.saveButton, binding.root)
                }

                return super.onPreBind(binding)
            }
        })
    }

    companion object {

        /**
         * Creates the fragment with its arguments attached through putArguments. Those arguments
         * later become the view model's state bundle.
         */
        fun newInstance(arguments: DaysTagPickerViewModel.Arguments): DaysTagPickerFragment {
            val fragment = DaysTagPickerFragment()
            fragment.putArguments(arguments)
            return fragment

        }
    }

}
