/*
 * Implements a picker for transport types (plane, train and bus), where tapping a row or its
 * checkbox toggles that type through the view model. The view model is built lazily from the
 * fragment's argument bundle. onViewCreated calls the base class first, then wires the throttled
 * click streams and a rebind hook that animates the close and save buttons.
 */
package com.draviria.android.search.picker.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import com.jakewharton.rxbinding2.view.RxView
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel
import com.draviria.android.search.utils.AndroidVersionBuildUtils
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTransportTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class TransportTagPickerFragment : PickerBaseFragment<FragmentTransportTagPickerBinding>(R.layout.fragment_transport_tag_picker) {

    companion object {
        /**
         * The arguments are stored in the fragment's bundle, which the view model later reads as
         * its saved state.
         */
        fun newInstance(arguments: TransportTagPickerViewModel.Arguments): TransportTagPickerFragment {
            val fragment = TransportTagPickerFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so this relies on the property being read from a
     * single thread.
     */
    override val viewModel: TransportTagPickerViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        // A fragment created without arguments still gets a state, here an empty Bundle.
        getStateViewModel<TransportTagPickerViewModel>(state = { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
        initSaveButtonAnimation()
    }

    private fun addListeners() {
        // Each container and its checkbox call the same toggle. throttleFirst keeps the first
        // click and drops any more on that same view for 1000 ms, so a double tap toggles once.
        // The throttle is per view, so a container tap followed quickly by a checkbox tap still
        // toggles twice.
        RxView.clicks(this.binding.planeContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onAircraftChange() }
                .storeDisposable(this)
        RxView.clicks(this.binding.planeCheckBox)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onAircraftChange() }
                .storeDisposable(this)
        RxView.clicks(this.binding.trainContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onTrainChange() }
                .storeDisposable(this)
        RxView.clicks(this.binding.trainCheckBox)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onTrainChange() }
                .storeDisposable(this)
        RxView.clicks(this.binding.busContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onBusChange() }
                .storeDisposable(this)
        RxView.clicks(this.binding.busCheckBox)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onBusChange() }
                .storeDisposable(this)
    }

    private fun initSaveButtonAnimation() {
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentTransportTagPickerBinding>() {
            override fun onPreBind(binding: FragmentTransportTagPickerBinding): Boolean {
                // The buttons are animated only on Lollipop (API 21) or newer; older versions
                // rebind with no animation.
                AndroidVersionBuildUtils.onAtLeastVersion(Build.VERSION_CODES.LOLLIPOP) {
                    animateButtons(
                            binding.closeButton,
                            binding.saveButton,
                            binding.root as ViewGroup)
                }
                // The base class result is returned so the rebind goes ahead as it would without
                // this callback.
                return super.onPreBind(binding)
            }
        })
    }
}
