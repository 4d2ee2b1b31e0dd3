/*
 * Hosts a MapView for one terminal location and passes each fragment lifecycle event on to it,
 * because a MapView follows its host only through these calls. onCreateView creates the map from
 * the saved state. onViewCreated then initializes the Maps SDK and asks for the map
 * asynchronously. When the map is ready, the view is shown and the map, along with the view's
 * measured size, goes to the view model. The view model asks for location permission through
 * requestLocationPermission, which uses this fragment as the host.
 */
package com.evtevia.skypicker.fragment.exploreairport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapsInitializer
import com.draviria.android.core.helper.LocationHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTerminalMapBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.BaseFragment
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.viewmodel.exploreairport.ITerminalMapView
import com.evtevia.skypicker.viewmodel.exploreairport.TerminalMapViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.Observable
import timber.log.Timber

class TerminalMapFragment :
        BaseFragment<ITerminalMapView, TerminalMapViewModel, FragmentTerminalMapBinding>(), ITerminalMapView {

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_terminal_map, requireContext())
    }

    override fun requestLocationPermission(locationHelper: LocationHelper): Observable<Boolean> {
        // Passes this fragment as the host of the permission request; the Observable emits whether
        // permission was granted.
        return locationHelper.requestLocationPermissions(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")

        // The view that super returns is not used; binding.root is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // The MapView must get onCreate with the saved state before any of the other lifecycle
        // calls forwarded below.
        binding.mapView.onCreate(savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated()")

        super.onViewCreated(view, savedInstanceState)

        this.setupMap()
    }

    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")

        // The map is destroyed before super.onDestroyView, while the binding's view still exists.
        binding.mapView.onDestroy()

        super.onDestroyView()
    }

    override fun onLowMemory() {
        Timber.d("onLowMemory()")
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun setupMap() {
        Timber.d("setupMap()")

        // A failure here is only logged and not rethrown, so getMapAsync below still runs.
        try {
            val context = requireContext()
            MapsInitializer.initialize(context.applicationContext)
        } catch (e: Exception) {
            Timber.e("Google map initialization failed: " + e.message)
        }

        binding.mapView.getMapAsync { map ->
            binding.mapView.visibility = View.VISIBLE
            viewModel.onMapReady(map, binding.mapView.measuredWidth, binding.mapView.measuredHeight)
        }
    }

    companion object {
        fun newInstance(terminalLocation: TerminalLocation): TerminalMapFragment {
            Timber.d("newInstance()")

            val fragment = TerminalMapFragment()
            // The terminal location is the only value stored in the arguments.
            val arguments = TerminalMapViewModel.Arguments(terminalLocation)
            fragment.putArguments(arguments)
            return fragment
        }
    }
}
