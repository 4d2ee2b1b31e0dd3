/*
 * Shows the price summary step of booking as a frame layout that builds its view through a
 * NestedView delegate inflated from the price summary layout. Each price detail update is passed
 * on to one BasePriceWidget helper together with this widget, so the actual work happens in that
 * shared helper.
 */
package com.draviria.android.booking.widget.steps.price.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.transition.TransitionSet
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisual
import com.draviria.android.booking.viewmodel.steps.price.base.IPriceView
import com.draviria.android.booking.viewmodel.steps.price.summary.PriceSummaryViewModel
import com.draviria.android.booking.widget.steps.price.base.BasePriceWidget
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingStepsPriceSummaryBinding
import com.evtevia.skypicker.viewmodel.base.nested.NestedView

/**
 * Every IBaseNestedView member is forwarded to a NestedView built with the summary layout and this
 * context, so those members are not implemented in this class.
 */
class SummaryPriceWidget(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
        IPriceView<WidgetBookingStepsPriceSummaryBinding, PriceSummaryViewModel>,
        IBaseNestedView<WidgetBookingStepsPriceSummaryBinding, PriceSummaryViewModel> by NestedView<WidgetBookingStepsPriceSummaryBinding, PriceSummaryViewModel>(
                R.layout.widget_booking_steps_price_summary, context
        ),
        IDisposableStorage {

    /**
     * Layout inflation calls the two-argument constructor, and Kotlin default arguments alone do
     * not produce it for the framework, so it is declared here and passes 0 as the style
     * attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    var onFullViewAnimationListener: ((TransitionSet) -> Unit)? = null

    /**
     * The interfaces get this widget itself as their root view.
     */
    override val rootView = this

    private val basePriceWidget = BasePriceWidget()

    /**
     * The helper gets this widget as the view to update, so the update logic is shared rather than
     * written here.
     */
    override fun updatePriceDetail(priceDetailVisual: PriceDetailVisual) {
        basePriceWidget.updatePriceDetail(this, priceDetailVisual)
    }
}
