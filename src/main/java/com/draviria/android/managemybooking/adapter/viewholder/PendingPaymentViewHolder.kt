/*
 * Binds a pending payment into its layout and attaches the caller's click listener to the button
 * container only, not the whole row. Bindings are flushed immediately so a recycled row does not
 * show stale values.
 */
package com.draviria.android.managemybooking.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.evtevia.skypicker.databinding.ItemPendingPaymentsAdapterBinding

class PendingPaymentViewHolder(private val binding: ItemPendingPaymentsAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pendingPayment: PendingPaymentVisual, onPendingPaymentClickListener: View.OnClickListener) {
        binding.setPendingPayment(pendingPayment)
        binding.pendingPaymentButtonContainer.setOnClickListener(onPendingPaymentClickListener)
        binding.executePendingBindings()
    }
}
