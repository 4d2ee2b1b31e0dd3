/*
 * Custom layout that shows a passenger's hand and hold baggage summary and sends taps on either
 * item to a baggage picker mode. The widget inflates its data-binding layout when it is
 * constructed. bindWidgetVisual then puts the visual on that binding, attaches click handlers that
 * map a baggage category to a PickerMode, and picks item backgrounds from how many baggage visuals
 * exist. The bindSingleBaggageItems binding adapter keeps a LinearLayout's rows in step with a
 * list of single-bag visuals.
 */
package com.draviria.android.baggage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory
import com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.SingleBagItemVisual
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel.PickerMode
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemBaggageSummarySingleBagBinding
import com.evtevia.skypicker.databinding.WidgetBaggageSummaryBinding
import com.evtevia.skypicker.extension.setViewMargins

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BaggageSummaryWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object : KoinComponent {

        // Comes from Koin because the companion is a KoinComponent. Here it only supplies the
        // spacing between bag rows.
        private val resourcesHelper: ResourcesHelper by inject()

        @JvmStatic
        fun bindWidgetVisual(
            widget: BaggageSummaryWidget,
            visual: BookingPassengerSummaryVisual,
            onClickListener: (BookingPassengerSummaryVisual, PickerMode) -> Unit
        ) {
            // The visual's listener and both item containers all use this helper, so every tap
            // path gives the same mode. The when has no else, so a new category will not compile
            // until it is mapped here.
            fun categoryClick(category: CombinationCategory) {
                val mode = when (category) {
                    CombinationCategory.HAND_BAGGAGE -> PickerMode.CABIN_BAGGAGE
                    CombinationCategory.HOLD_BAGGAGE -> PickerMode.CHECKED_BAGGAGE
                }
                onClickListener(visual, mode)
            }

            visual.baggageSummaryWidgetVisual.onClickListener = ::categoryClick
            widget.binding.baggageSummaryVisual = visual.baggageSummaryWidgetVisual

            // An item is bound only when its visual is non-null. The category is unwrapped with !!
            // at tap time, so a null category throws when the item is tapped.
            visual.baggageSummaryWidgetVisual.handBaggageVisual?.let { itemVisual ->
                widget.binding.handBaggage.apply {
                    this.visual = itemVisual
                    itemContainer.setOnClickListener { categoryClick(itemVisual.category!!) }
                }
            }

            visual.baggageSummaryWidgetVisual.holdBaggageVisual?.let { itemVisual ->
                widget.binding.holdBaggage.apply {
                    this.visual = itemVisual
                    itemContainer.setOnClickListener { categoryClick(itemVisual.category!!) }
                }
            }

            // we need to display background of baggage summary item differently depending whether
            // both hand and hold baggage visuals are displayed or just one of them.
            val mergeBaggageBackground = visual.baggageSummaryWidgetVisual.baggageVisuals.size == 2
            // Example: with both hand and hold visuals the size is 2, so hand gets the top shape
            // and hold gets the bottom shape, and the two join as one block. With one visual, both
            // items get the full background.
            if (mergeBaggageBackground) {
                widget.binding.handBaggage.setItemBackground(R.drawable.background_baggage_summary_top)
                widget.binding.holdBaggage.setItemBackground(R.drawable.background_baggage_summary_bottom)
            } else {
                widget.binding.handBaggage.setItemBackground(R.drawable.background_baggage_summary_full)
                widget.binding.holdBaggage.setItemBackground(R.drawable.background_baggage_summary_full)
            }
        }

        @JvmStatic
        fun LinearLayout.setCategoryClick(
            category: CombinationCategory,
            onClick: (CombinationCategory) -> Unit
        ) {
            setOnClickListener { onClick(category) }
        }

        @BindingAdapter("baggageItemVisuals")
        @JvmStatic
        fun bindSingleBaggageItems(
            layout: LinearLayout,
            list: List<SingleBagItemVisual>?
        ) {
            list?.apply {
                // A null list leaves the layout untouched. Otherwise rows are added or removed to
                // match the list size, and then every row is rebound, so existing rows are reused.
                while (list.size > layout.childCount) {
                    layout.addView(ItemBaggageSummarySingleBagBinding.inflate(LayoutInflater.from(layout.context)).root)
                }

                // Removes from the front. Example: 3 rows and a 1-item list removes the first two
                // and keeps the last row.
                while (layout.childCount > list.size) {
                    layout.removeViewAt(0)
                }

                // Only rows after the first get a top margin, which spaces the bags apart.
                forEachIndexed { index, singleBagItemVisual ->
                    layout.getChildAt(index).setViewMargins(
                        top = if (index > 0) {
                            resourcesHelper.getDimension(R.dimen.margin_medium).toInt()
                        } else 0
                    )

                    // Every row must have been inflated through
                    // ItemBaggageSummarySingleBagBinding. A child added any other way has no
                    // binding, and !! throws.
                    DataBindingUtil.getBinding<ItemBaggageSummarySingleBagBinding>(layout.getChildAt(index))!!
                        .visual = singleBagItemVisual
                }
            }
        }
    }

    /**
     * Inflated and attached to this view in the constructor, so it exists before bindWidgetVisual
     * reaches it from the companion.
     */
    private var binding: WidgetBaggageSummaryBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.widget_baggage_summary,
            this,
            true
        ) as WidgetBaggageSummaryBinding
}
