/*
 * Hosts the picker for more tags, taking its view model from Koin with the fragment arguments as
 * saved state. After the view is created, it registers a rebind callback so the close and save
 * buttons animate before each data binding pass. newInstance stores the arguments that the view
 * model is later built from.
 */
package com.draviria.android.search.picker.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.OnRebindCallback
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel
import com.draviria.android.search.utils.AndroidVersionBuildUtils
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentMoreTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class MoreTagPickerFragment : PickerBaseFragment<FragmentMoreTagPickerBinding>(R.layout.fragment_more_tag_picker) {

    /**
     * The arguments bundle seeds the state view model, with an empty Bundle used when none were
     * set; the lazy delegate does no synchronization.
     */
    override val viewModel: MoreTagPickerViewModel by lazy(LazyThreadSafetyMode.NONE) { getStateViewModel<MoreTagPickerViewModel>(null, { arguments ?: Bundle() }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding is already available to attach the callback to.
        setupDataBindingAnimationsListener()
    }

    private fun setupDataBindingAnimationsListener() {
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentMoreTagPickerBinding>() {
            // Called before each pending rebind; animations start only on Lollipop or later.
            override fun onPreBind(binding: FragmentMoreTagPickerBinding): Boolean {
                AndroidVersionBuildUtils.onAtLeastVersion(Build.VERSION_CODES.LOLLIPOP) {
                    animateButtons(binding.closeButton, binding.saveButton, binding.root)
                }

                // Returning the default result lets the rebind go ahead.
                return super.onPreBind(binding)
            }
        })
    }

    companion object {
        fun newInstance(arguments: MoreTagPickerViewModel.Arguments) = MoreTagPickerFragment().apply { putArguments(arguments) }
    }

}
