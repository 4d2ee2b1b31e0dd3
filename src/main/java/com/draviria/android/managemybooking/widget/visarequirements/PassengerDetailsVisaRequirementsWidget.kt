/*
 * Follows the same flow as the other visa requirements widget but with its own layout. After the
 * base view is created, it observes the view model's transfer description and renders each value
 * into the bound text view with two clickable, underlined, medium-font links, routed to the view
 * model's self-transfer and guide handlers.
 */
package com.draviria.android.managemybooking.widget.visarequirements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightAppLinks
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPassengerDetailsVisaRequirementsBinding
import com.evtevia.skypicker.extension.setLinkedText
import org.koin.android.ext.android.inject

class PassengerDetailsVisaRequirementsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisaRequirementsWidget<WidgetPassengerDetailsVisaRequirementsBinding>(
        context, attrs, defStyleAttr, R.layout
            .widget_passenger_details_visa_requirements
    ) {

    private val resources: ResourcesHelper by getActivity()!!.inject()

    override fun onViewCreated() {
        super.onViewCreated()
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.transferDescription.observe { transferText ->
            binding.transferDescription.setLinkedText(transferText.highlightAppLinks(
                onClickListener = arrayOf(View.OnClickListener { viewModel.onSelfTransferClick() }, View.OnClickListener { viewModel.onGuideClick() }),
                highlight = {
                    color(resources.getColor(R.color.orbit_text_primary), resources.getColor(R.color.orbit_product_normal))
                    typeFace(resources.mediumFont)
                    underline()
                }))
        }
    }
}
