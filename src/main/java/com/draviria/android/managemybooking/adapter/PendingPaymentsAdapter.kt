/*
 * Lists pending payments and forwards the tapped payment to an optional listener. The adapter owns
 * one mutable ArrayList that it clears and refills, so the caller's list is copied in rather than
 * kept. The first fill is a range insert; later fills are diffed by id and equality.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.viewholder.PendingPaymentViewHolder
import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemPendingPaymentsAdapterBinding

class PendingPaymentsAdapter : RecyclerView.Adapter<PendingPaymentViewHolder>() {

    interface OnPendingPaymentClickListener {

        fun onClick(pendingPayment: PendingPaymentVisual)

    }

    var onPendingPaymentClickListener: OnPendingPaymentClickListener? = null

    private val pendingPayments: ArrayList<PendingPaymentVisual> = arrayListOf()

    fun setPendingPayments(value: ArrayList<PendingPaymentVisual>) {
        // While the held list is empty no diff is needed: inserting value.size rows from 0 covers
        // it, and an empty value inserts nothing, so the next call lands here again.
        if (pendingPayments.isEmpty()) {
            pendingPayments.addAll(value)
            notifyItemRangeInserted(0, pendingPayments.size)
        } else {
            // The callback reads this same ArrayList, so the diff must finish before clear();
            // calculateDiff runs synchronously.
            val result = DiffUtil.calculateDiff(PendingPaymentDiffCallback(pendingPayments, value))
            pendingPayments.clear()
            pendingPayments.addAll(value)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return pendingPayments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingPaymentViewHolder {
        val binding: ItemPendingPaymentsAdapterBinding = ItemPendingPaymentsAdapterBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PendingPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PendingPaymentViewHolder, position: Int) {
        val pendingPayment = pendingPayments[position]
        viewHolder.bind(pendingPayment, View.OnClickListener {
            // Captures the bound item, so a moved row still reports its own payment, and a changed
            // one is rebound with a new listener.
            onPendingPaymentClickListener?.onClick(pendingPayment)
        })
    }

    private class PendingPaymentDiffCallback(
            oldData: List<PendingPaymentVisual>,
            newData: List<PendingPaymentVisual>
    ) : DiffUtilCallback<PendingPaymentVisual>(oldData, newData) {

        override fun areItemsTheSame(
                oldItem: PendingPaymentVisual,
                newItem: PendingPaymentVisual
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: PendingPaymentVisual,
                newItem: PendingPaymentVisual
        ): Boolean {
            return oldItem == newItem
        }

    }

}
