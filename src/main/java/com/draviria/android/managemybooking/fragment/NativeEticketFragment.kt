/*
 * Displays an electronic ticket as a carrier icon and a passenger list, both fed by LiveData from
 * a view model whose saved state starts from the fragment's arguments, the booking id and route
 * id. onViewCreated attaches the passenger adapter and then registers observers tied to the view
 * lifecycle, so each recreated view subscribes again and a destroyed one stops receiving updates.
 * onDestroyView detaches the adapter because it lives as long as the fragment, not the view.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Observer
import com.draviria.android.architecture.view.noreenteranimation.NoReenterAnimationFragment
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.managemybooking.adapter.NativeEticketPassengerAdapter
import com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentNativeEticketBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.ITagged
import com.evtevia.skypicker.realm.RRoute
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class NativeEticketFragment : NoReenterAnimationFragment<FragmentNativeEticketBinding>(R.layout.fragment_native_eticket) {


    // Fragment arguments are read when the view model is first requested
    override val viewModel: NativeEticketViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Without arguments the view model gets an empty Bundle rather than null.
        getStateViewModel<NativeEticketViewModel>(state = { arguments ?: Bundle() })
    }


    private val adapter by lazy { NativeEticketPassengerAdapter() }

    private val deviceHelper: DeviceHelper by inject()

    private val imageHelper: ImageHelper by inject()


    private fun setupObservers() {
        viewModel.airlineImageUrl.observe(viewLifecycleOwner, Observer { imageUrl ->
            imageHelper.loadImageInto(binding.carrierIcon, imageUrl, R.drawable.ic_airplane_up)
        })
        viewModel.nativeEticketPassengers.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Tablets skip setting the toolbar title here.
        if (!deviceHelper.isTablet) {
            toolbarHelper.setTitle(viewModel.title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun onDestroyView() {
        // Cleared before super so the long-lived adapter no longer holds the destroyed
        // RecyclerView.
        binding.passengerRecycler.adapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.passengerRecycler.adapter = adapter
    }

    companion object {

        val tag = ITagged.Tag.NATIVE_ETICKET

        fun newInstance(bookingId: Int, route: RRoute): NativeEticketFragment {
            return NativeEticketFragment().apply {
                // Only the route's id is stored in the arguments, not the RRoute object itself.
                putArguments(NativeEticketViewModel.Arguments(bookingId, route.routeId))
            }
        }
    }
}
