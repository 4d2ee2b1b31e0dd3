/*
 * Rebuilds the two row lists of a price panel from a PriceDetailVisual: one row per booking item
 * goes into order_items and one row per payment discount goes into discount_details. Each call
 * clears both containers first, so calling it again replaces the rows instead of adding to them.
 */
package com.draviria.android.booking.widget.steps.price.base

import android.view.ViewGroup
import android.widget.LinearLayout

import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemBookingStepsPriceBottomNavigationBinding
import com.evtevia.skypicker.databinding.ItemBookingStepsPriceBottomNavigationDiscountBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.extension.setVisible

class BasePriceWidget {

    fun updatePriceDetail(rootView: ViewGroup, priceDetailVisual: PriceDetailVisual) {
        // The !! throws if rootView has no LinearLayout with this id, so any root passed in must
        // contain both containers.
        rootView.findViewById<LinearLayout>(R.id.order_items)!!.also { container ->
            container.removeAllViews()
            // Each row is inflated against rootView with attachToRoot false and is then added to
            // the container, not to rootView.
            priceDetailVisual.bookingItems.map { item ->
                ItemBookingStepsPriceBottomNavigationBinding.inflate(rootView.inflater, rootView, false)
                    .apply {
                        textCount.apply {
                            text = item.count
                            // An empty count string hides the count view, so the row shows only
                            // the title and the price.
                            setVisible(item.count.isNotEmpty())
                        }
                        textTitle.text = item.title
                        textPrice.text = item.price
                    }
            }
            .forEach { container.addView(it.root) }
        }

        rootView.findViewById<LinearLayout>(R.id.discount_details)!!.also { container ->
            container.removeAllViews()
            priceDetailVisual.paymentDiscounts.map { item ->
                ItemBookingStepsPriceBottomNavigationDiscountBinding.inflate(rootView.inflater, rootView, false)
                    .apply {
                        titleText.text = item.name
                        amountText.text = item.amount
                    }
            }
            .forEach { container.addView(it.root) }
        }
    }
}
