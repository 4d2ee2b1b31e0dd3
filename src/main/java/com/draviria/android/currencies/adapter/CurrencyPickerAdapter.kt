/*
 * Shows currencies in a RecyclerView, one data-bound row per item, and reports a tapped row's
 * currency through onSelect, which each ViewHolder gets at creation and attaches to its row's
 * click listener.
 */
package com.draviria.android.currencies.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.currency.api.ICurrency
import com.evtevia.skypicker.databinding.ItemCurrencyPickerAdapterBinding
import com.evtevia.skypicker.extension.inflater

class CurrencyPickerAdapter(private val onSelect: (ICurrency) -> Unit) :
    RecyclerView.Adapter<CurrencyPickerAdapter.ViewHolder>() {

    private var currencies: List<ICurrency> = emptyList()

    /**
     * Replaces the whole list and redraws every visible row, with no diffing between the old and
     * new list.
     */
    fun setCurrencies(value: List<ICurrency>) {
        currencies = value

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currencies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ViewHolder {
        val binding = ItemCurrencyPickerAdapterBinding.inflate(parent.inflater, parent, false)

        return ViewHolder(binding, onSelect)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currencies[position])
    }

    class ViewHolder(
        private val binding: ItemCurrencyPickerAdapterBinding,
        private val onSelect: (ICurrency) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currency: ICurrency) {
            binding.run {
                // The listener is set again on each bind, so a recycled row always reports the
                // currency it currently shows.
                root.setOnClickListener { onSelect(currency) }

                this.currency = currency

                // Applies the binding now rather than on the next frame, so a recycled row never
                // briefly shows its previous currency.
                executePendingBindings()
            }
        }
    }
}
