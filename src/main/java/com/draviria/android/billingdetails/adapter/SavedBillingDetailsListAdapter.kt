/*
 * Shows saved billing details summaries in a RecyclerView list. ListAdapter diffs each submitted
 * list and rebinds only the rows that changed. Each holder simply hands its summary to the item
 * layout's binding, which does all the display work.
 */
package com.draviria.android.billingdetails.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual
import com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterBinding
import com.evtevia.skypicker.extension.inflater

internal class SavedBillingDetailsListAdapter : ListAdapter<BillingDetailsSummaryVisual,
    SavedBillingDetailsListAdapter.BillingDetailsViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BillingDetailsViewHolder.from(parent)

    override fun onBindViewHolder(holder: BillingDetailsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class BillingDetailsViewHolder(private val binding: ItemBillingDetailsListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(billingDetails: BillingDetailsSummaryVisual) {
            binding.setVisual(billingDetails)
        }

        companion object {

            /**
             * Inflates with attachToRoot set to false because RecyclerView attaches the item view
             * itself.
             */
            fun from(parent: ViewGroup) = BillingDetailsViewHolder(ItemBillingDetailsListAdapterBinding
                .inflate(parent.inflater, parent, false))
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<BillingDetailsSummaryVisual>() {

        /**
         * Rows match by id. An entry whose other fields change therefore keeps its position and is
         * rebound, not removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: BillingDetailsSummaryVisual, newItem: BillingDetailsSummaryVisual) = oldItem.id == newItem.id

        /**
         * Compares with equals. If two summaries share an id but differ in any field that equals
         * checks, the row is rebound.
         */
        override fun areContentsTheSame(oldItem: BillingDetailsSummaryVisual, newItem: BillingDetailsSummaryVisual) = oldItem == newItem
    }
}
