/*
 * Form screen for editing insurance, shown as a result fragment with a Boolean result. The options
 * menu is replaced by a custom toolbar view with a title plus cancel and save icons that call
 * onCancelClick and onSaveClick on the view model, and close() takes the same cancel path.
 * setupViews registers a scroll listener that sets toolbar elevation from the scroll offset, and
 * onDestroyView removes that same listener, so the two must stay paired. Each menu preparation
 * hides the back button and, on single-pane devices, flattens the toolbar.
 */
package com.evtevia.skypicker.fragment.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentEditInsuranceBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.generic.ResultFragment
import com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel
import com.evtevia.skypicker.viewmodel.insurance.IEditInsuranceView
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

class EditInsuranceFragment : ResultFragment<IEditInsuranceView, EditInsuranceViewModel, FragmentEditInsuranceBinding, Boolean>(), IEditInsuranceView {

    companion object {
        /**
         * Arguments are optional; with null, the fragment is returned without any stored
         * arguments.
         */
        fun newInstance(arguments: EditInsuranceViewModel.Arguments?): EditInsuranceFragment {
            Timber.d("newInstance(): arguments: %s", arguments)

            val fragment = EditInsuranceFragment()

            if (arguments != null) {
                fragment.putArguments(arguments)
            }

            return fragment
        }
    }

    private val resourcesHelper by inject<ResourcesHelper>()
    private val deviceHelper by inject<DeviceHelper>()

    /**
     * Held in a field so the very instance added in setupViews can be removed in onDestroyView.
     */
    private lateinit var onScrollChangeListener: ViewTreeObserver.OnScrollChangedListener

    override fun close() {
        Timber.d("close()")

        // Same call as the toolbar's cancel icon, so closing and cancelling behave alike.
        viewModel.onCancelClick()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_edit_insurance, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView()")

        return super.onCreateView(inflater, container, savedInstanceState)
                .also { setupViews() }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")

        // Removed before super.onDestroyView while binding is still reachable; left registered,
        // the listener and the fragment it captures would stay on the observer.
        binding.editInsuranceScrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)

        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Timber.d("onCreateOptionsMenu()")

        super.onCreateOptionsMenu(menu, inflater)
        // Runs after super so the custom toolbar replaces whatever the base class put in the menu.
        createSimpleFormToolbar(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // On single pane the toolbar starts at zero elevation; the scroll listener then raises it
        // from the offset.
        if (!deviceHelper.isDualPane()) {
            toolbarHelper.setElevation(0f)
        }

        toolbarHelper.hideBackButton()
    }

    private fun createSimpleFormToolbar(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from piling up when the menu is created again.
        menu.clear()
        inflater.inflate(R.menu.menu_custom_view, menu)

        addSimpleFormToolbarContent(menu).also { setupSimpleFormToolbarContent(it) }
    }

    private fun addSimpleFormToolbarContent(menu: Menu): ViewGroup {
        val resourceId = R.layout.toolbar_content_simple_form

        // Inflated with a null parent because it becomes the menu item's action view, not part of
        // the fragment layout.
        val view = LayoutInflater.from(activity).inflate(resourceId, null) as ViewGroup
        val menuItem = menu.findItem(R.id.action_custom_view)
                .also { it.actionView = view }

        return view
    }

    private fun setupSimpleFormToolbarContent(contentContainer: ViewGroup) {
        // The !! make a missing id in toolbar_content_simple_form fail here with a
        // NullPointerException rather than later on click.
        val titleTextView = contentContainer.findViewById<TextView>(R.id.title_text_view)!!
        val cancelImageView = contentContainer.findViewById<ImageView>(R.id.cancel_image_view)!!
        val saveImageView = contentContainer.findViewById<ImageView>(R.id.save_image_view)!!

        val title = resourcesHelper.getString(R.string.booking_global_passenger)
        titleTextView.text = title

        cancelImageView.setOnClickListener {
            viewModel.onCancelClick()
        }

        saveImageView.setOnClickListener {
            viewModel.onSaveClick()
        }
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
            // scrollY is 0 at the top and grows as the content scrolls, so the toolbar elevation
            // follows how far the form has moved.
            val offset = binding.editInsuranceScrollView.scrollY
            toolbarHelper.setElevationByOffset(offset)
        }
        // The removal in onDestroyView must pass this same listener instance, or it stays
        // registered.
        binding.editInsuranceScrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
    }
}
