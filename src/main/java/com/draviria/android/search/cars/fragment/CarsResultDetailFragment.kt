/*
 * Shows the detail of one car rental result inside a picker overlay and hands the user's taps back
 * to CarsResultDetailViewModel. The view model drives the screen through the ICarsResultDetailView
 * callbacks: it sets the booking price, asks for a full rebind, or scrolls back to the top. The
 * requirements text and the book button forward clicks to the view model. In dual-pane mode, the
 * scroll view's height is settled once, after its first layout.
 */
package com.draviria.android.search.cars.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.transition.TransitionSet
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.ICarsResultDetailView
import com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentCarsResultDetailBinding
import com.evtevia.skypicker.extension.canScroll
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject

class CarsResultDetailFragment : BasePickerFragment<
        ICarsResultDetailView,
        CarsResultDetailViewModel,
        FragmentCarsResultDetailBinding,
        CarsResultDetailViewModel.ResultAction
>(), ICarsResultDetailView {

    private val resourcesHelper: ResourcesHelper by inject()
    private val deviceHelper: DeviceHelper by inject()

    var onFullViewAnimationListener: ((TransitionSet) -> Unit)? = null

    override fun getViewModelBindingConfig(): ViewModelBindingConfig = ViewModelBindingConfig(
        R.layout.fragment_cars_result_detail, requireContext())

    // setupViews and setupListeners use binding, viewModel and slidingOverlayHelper, which come
    // from BasePickerFragment, so they run only after the base onViewCreated.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    // The price arrives already formatted, for example "€120", and is passed as the format
    // argument of result_book_flight_for to build the button label.
    override fun setBookingPrice(priceWithSymbol: String) {
        binding.buttonBook.text = resourcesHelper.getString(R.string.result_book_flight_for,
            priceWithSymbol
        )
    }

    override fun updateContent() {
        // Marks every binding expression dirty so the layout re-reads all values from its
        // variables, not only the ones that changed.
        binding.invalidateAll()
    }

    override fun scrollToTop() {
        // Animates to the top-left corner instead of jumping there.
        binding.detailScrollView.smoothScrollTo(0, 0)
    }

    private fun setupViews() {

        binding.detailContainer.requirementsText.apply {
            // Html.fromHtml turns the markup in the string resource into styled text; a tap
            // anywhere on the view opens the terms.
            text = Html.fromHtml(resourcesHelper.getString(
                R.string.mobile_car_rent_search_requirements_to_use))
            setOnClickListener { viewModel.onTermsClick() }
        }
        if (deviceHelper.isDualPane) {
            // After the first layout, constrain the height only when the content can scroll
            binding.detailScrollView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {

                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so it acts on the first layout only; the
                    // requestLayout below causes another pass that would otherwise call it again.
                    binding.detailScrollView.removeOnLayoutChangeListener(this)
                    (v as NestedScrollView).run {
                        (layoutParams as? ConstraintLayout.LayoutParams)?.constrainedHeight =
                            canScroll()
                        requestLayout()
                    }
                }
            })
        }
    }

    private fun setupListeners() {
        // The drag handle is registered only when this type is the overlay's current fragment.
        if (slidingOverlayHelper.currentFragment is CarsResultDetailFragment) {
            slidingOverlayHelper.setDragView(binding.topSpaceView)
        }
        binding.buttonBook.setOnClickListener { viewModel.onBook() }
    }

    companion object {

        /**
         * Wraps the arguments into the fragment with putArguments, so the view model can read them
         * when the fragment is created.
         */
        fun newInstance(arguments: CarsResultDetailViewModel.Arguments): CarsResultDetailFragment =
            CarsResultDetailFragment().putArguments(arguments)
    }
}
