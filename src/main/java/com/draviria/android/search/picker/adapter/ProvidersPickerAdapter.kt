/*
 * Shows a list of providers, each with its name, a formatted price and a divider, and reports taps
 * on a row. The owner passes the rows in with setProviders, together with a flag saying whether a
 * "show more" control follows the list. That flag decides whether the last row's divider is drawn.
 * Taps go to providerClickListener, which the owner can set or swap at any time.
 */
package com.draviria.android.search.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel
import com.draviria.android.search.travelform.network.response.Provider
import com.evtevia.skypicker.databinding.ItemProvidersAdapterBinding

class ProvidersPickerAdapter : RecyclerView.Adapter<ProvidersPickerAdapter.ProviderViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows, so later changes to the caller's list do not
     * reach it until setProviders is called again.
     */
    private val providers = mutableListOf<ProvidersPickerViewModel.ProviderVisual>()
    /**
     * When this is false, the divider under the final row is hidden, so nothing draws a line below
     * the last provider.
     */
    private var isShowMoreVisible = false
    var providerClickListener: OnProviderClickListener? = null

    interface OnProviderClickListener {

        fun onClick(provider: Provider)
    }

    override fun getItemCount(): Int {
        return this.providers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        val binding = ItemProvidersAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProviderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        // Example with three providers: the row at index 2 is last, so its divider is hidden when
        // isShowMoreVisible is false and shown when it is true. Every other row always shows its
        // divider.
        holder.bind(this.providers[position], holder.adapterPosition == itemCount - 1)
    }

    fun setProviders(providers: List<ProvidersPickerViewModel.ProviderVisual>, isShowMoreVisible: Boolean) {
        this.providers.clear()
        this.providers.addAll(providers)
        this.isShowMoreVisible = isShowMoreVisible
        // Both the rows and the flag can change, and the flag affects the last row, so every row
        // is rebound.
        notifyDataSetChanged()
    }

    inner class ProviderViewHolder(
        private val binding: ItemProvidersAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(providerVisual: ProvidersPickerViewModel.ProviderVisual, isLast: Boolean) {
            binding.itemLabelTextView.text = providerVisual.provider.name
            binding.itemPriceTextView.text = providerVisual.formattedPrice
            binding.itemDivider.visibility = if (isLast && !isShowMoreVisible) View.GONE else View.VISIBLE

            // The listener is read when the tap happens, not when the row is bound. A listener set
            // after binding still gets the tap, and with no listener the tap does nothing.
            binding.providerContainer.setOnClickListener {
                providerClickListener?.onClick(provider = providerVisual.provider)
            }
        }
    }
}
