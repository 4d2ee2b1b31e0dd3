/*
 * Shows payment cards in a RecyclerView through data binding and forwards card taps to
 * CreditCardManagementViewModel by adapter position. setData diffs each new list against the held
 * copy, matching by id and then by equality, so only changed rows are refreshed. Each row binds
 * one CardVisual and listens for taps on its badge and info container.
 */
package com.draviria.android.creditcardmanagement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.creditcardmanagement.model.ui.CardVisual
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel
import com.evtevia.skypicker.adapter.DataBindingAdapter
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemPaymentCardAdapterBinding
import timber.log.Timber

class PaymentMethodsAdapter(private val viewModel: CreditCardManagementViewModel) :
    RecyclerView.Adapter<PaymentMethodsAdapter.PaymentCardViewHolder>(),
    DataBindingAdapter.BindableAdapter<List<CardVisual>?> {

    private val cards = mutableListOf<CardVisual>()

    override fun setData(list: List<CardVisual>?) {
        Timber.d("setData()")
        // A null list leaves the current cards as they are rather than clearing them.
        if (list == null) return

        // The diff must run before cards is replaced, because the callback reads the old list. For
        // example, old ids [1, 2] and new ids [2, 3] give one removal and one insertion.
        val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(cards, list))
        cards.clear()
        cards.addAll(list)
        // Updates are dispatched after the swap, so item counts read during notification already
        // match the new data.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val binding = ItemPaymentCardAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        Timber.d("onBindViewHolder(): holder: %s, position: %s", holder, position)
        holder.bind(cards[position])
        // A new listener is set on every bind. It reads adapterPosition at click time instead of
        // capturing position, so it stays correct after rows move.
        holder.setOnCardClickListener(View.OnClickListener {
            // NO_POSITION means the row is being removed or a layout is pending, so the tap is
            // dropped.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                return@OnClickListener
            }

            viewModel.onCardClick(holder.adapterPosition)
        })
    }

    class PaymentCardViewHolder(private val binding: ItemPaymentCardAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(card: CardVisual) {
            binding.card = card
            // executePendingBindings applies the new card at once rather than on the next frame,
            // so a recycled row never shows the previous card.
            binding.executePendingBindings()
        }

        fun setOnCardClickListener(listener: View.OnClickListener) {
            // Both views share one listener, so a tap on either reports the same position.
            binding.defaultBadge.setOnClickListener(listener)
            binding.cardInfoContainer.setOnClickListener(listener)
        }
    }

    private inner class AdapterDataDiffCallback(oldData: List<CardVisual>, newData: List<CardVisual>) :
        DiffUtilCallback<CardVisual>(oldData, newData) {

        /**
         * Matching rows by id lets a card whose fields change keep its row and be updated in
         * place.
         */
        override fun areItemsTheSame(oldItem: CardVisual, newItem: CardVisual) = oldItem.id == newItem.id

        /**
         * Uses CardVisual's equals, so any difference it detects triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: CardVisual, newItem: CardVisual) = oldItem == newItem
    }
}
