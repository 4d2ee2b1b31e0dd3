/*
 * Shows the transfer description from the base widget's view model as linked text. Once the view
 * is created, it observes that description, and on each value it sets the bound text view's
 * content with two highlighted app links whose clicks call back into the view model. The link
 * styling uses colors and a medium font from an injected resource helper.
 */
package com.draviria.android.managemybooking.widget.visarequirements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightAppLinks
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetMmbVisaRequirementsBinding
import com.evtevia.skypicker.extension.setLinkedText
import org.koin.android.ext.android.inject

class MmbVisaRequirementsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisaRequirementsWidget<WidgetMmbVisaRequirementsBinding>(context, attrs, defStyleAttr, R.layout.widget_mmb_visa_requirements) {

    /**
     * Resolved lazily from the host activity's Koin scope and first read inside the observer
     * callback, so getActivity() must return an activity by then or the !! throws.
     */
    private val resources: ResourcesHelper by getActivity()!!.inject()

    override fun onViewCreated() {
        super.onViewCreated()
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.transferDescription.observe { transferText ->
            with(binding) {
                transferDescription.setLinkedText(
                    transferText.highlightAppLinks(
                        onClickListener = arrayOf(
                            View.OnClickListener { viewModel.onSelfTransferClick() },
                            View.OnClickListener { viewModel.onGuideClick() }),
                        highlight = {
                            color(resources.getColor(R.color.orbit_blue_darker), resources.getColor(R.color.orbit_blue_normal))
                            typeFace(resources.mediumFont)
                            underline()
                        })
                )
            }
        }
    }
}
