/*
 * Shows loyalty transactions in a RecyclerView, where each item's Type picks both a view type
 * number and a holder class. getItemViewType maps Type to a number, onCreateViewHolder turns that
 * number into a holder, and onBindViewHolder chooses how to bind by checking the holder's class.
 * The five transaction holders share one layout and one base class, and each subclass supplies its
 * icon, colors and info-icon visibility through the adapter's ResourcesHelper. setData swaps the
 * list and reports the change either as a plain insert or through DiffUtil matched by id. The
 * click callbacks are read at bind time, so they should be assigned before rows are bound.
 */
package com.draviria.android.loyalty.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.loyalty.model.ui.LoyaltyTransactionVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemLoyaltyTransactionAdapterAllBinding
import com.evtevia.skypicker.databinding.ItemLoyaltyTransactionAdapterBinding

class LoyaltyTransactionAdapter(
    val resources: ResourcesHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is replaced only by setData, which lets setData tell the first load from
     * later updates.
     */
    private var data: List<LoyaltyTransactionVisual> = emptyList()

    /**
     * These lambdas are captured when a row is bound, so a new value reaches only rows bound after
     * it is assigned.
     */
    var onAllTransactionsClick: (() -> Unit) = {}
    var onInformationIconClick: (() -> Unit) = {}

    /**
     * The first non-empty load skips diffing, so a first call with 4 items reports positions 0 to
     * 3 as inserted.
     */
    fun setData(value: List<LoyaltyTransactionVisual>) {
        if (data.isEmpty()) {
            data = value
            notifyItemRangeInserted(0, value.size)
        } else {
            // The diff runs while data still holds the old list, so it compares the old list with
            // the new one before the swap.
            val result = DiffUtil.calculateDiff(LoyaltyTransactionDiffUtilCallback(data, value))
            // Data must be replaced before dispatching, because dispatched updates make the
            // RecyclerView read getItemCount and rebind from the current list.
            data = value
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * These numbers must match the ones returned by getItemViewType; any other value throws. Type
     * 0 uses the "all" layout, while types 1 to 5 share the transaction layout and differ only in
     * holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val binding = ItemLoyaltyTransactionAdapterAllBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AllTransactionsViewHolder(binding)
            }

            1 -> {
                val binding = ItemLoyaltyTransactionAdapterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GainViewHolder(binding)
            }
            2 -> {
                val binding = ItemLoyaltyTransactionAdapterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LossViewHolder(binding)
            }
            3 -> {
                val binding = ItemLoyaltyTransactionAdapterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ExpiredViewHolder(binding)
            }
            4 -> {
                val binding = ItemLoyaltyTransactionAdapterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PendingViewHolder(binding)
            }
            5 -> {
                val binding = ItemLoyaltyTransactionAdapterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RefundedViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a Type value will not compile until it is mapped
        // here and given a holder in onCreateViewHolder.
        return when (data[position].type) {
            LoyaltyTransactionVisual.Type.ALL_BUTTON -> 0
            LoyaltyTransactionVisual.Type.GAIN -> 1
            LoyaltyTransactionVisual.Type.LOSS -> 2
            LoyaltyTransactionVisual.Type.EXPIRED -> 3
            LoyaltyTransactionVisual.Type.PENDING -> 4
            LoyaltyTransactionVisual.Type.REFUNDED -> 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The "all" row does not use data[position]; it only receives the click callback.
        if (holder is AllTransactionsViewHolder) {
            holder.bind(onAllTransactionsClick)
        } else if (holder is ExpiredViewHolder) {
            holder.bind(data[position], onInformationIconClick)
        } else if (holder is TransactionViewHolder) {
            holder.bind(data[position])
        }
    }

    inner class AllTransactionsViewHolder(
        private val binding: ItemLoyaltyTransactionAdapterAllBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(onClick: () -> Unit) {
            binding.root.setOnClickListener { onClick() }
        }
    }

    /**
     * This class is not inner, so the colors and icons come from inner subclasses that can reach
     * the adapter's resources.
     */
    abstract class TransactionViewHolder(
        protected val binding: ItemLoyaltyTransactionAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        abstract val iconDrawable: Drawable?
        abstract val pointsColor: Int
        abstract val titleColor: Int
        abstract val informationIconVisible: Boolean

        /**
         * Holders are created per view type, so a recycled holder always shows the same kind of
         * transaction, and the styling set by colorize stays consistent.
         */
        fun bind(transaction: LoyaltyTransactionVisual) {
            colorize()

            with(binding) {
                title.text = transaction.title
                date.text = transaction.date
                points.text = transaction.points
                informationIcon.visibility = if (informationIconVisible) View.VISIBLE else View.GONE
            }
        }

        /**
         * The styling properties are getters, so each bind looks up the drawable and colors again
         * through ResourcesHelper.
         */
        private fun colorize() {
            binding.title.setTextColor(titleColor)
            binding.points.setTextColor(pointsColor)
            binding.icon.setImageDrawable(iconDrawable)
        }
    }

    /**
     * A gain shows a green up arrow and green points with the primary title color.
     */
    inner class GainViewHolder(binding: ItemLoyaltyTransactionAdapterBinding) :
        TransactionViewHolder(binding) {

        override val iconDrawable: Drawable?
            get() = resources.getDrawable(R.drawable.icon_arrow_up_small_green)

        override val pointsColor: Int
            get() = resources.getColor(R.color.orbit_green_normal)

        override val titleColor: Int
            get() = resources.getColor(R.color.orbit_text_primary)

        override val informationIconVisible: Boolean
            get() = false
    }

    /**
     * A loss differs from a gain by its downward arrow and its primary-colored points.
     */
    inner class LossViewHolder(binding: ItemLoyaltyTransactionAdapterBinding) :
        TransactionViewHolder(binding) {

        override val iconDrawable: Drawable?
            get() = resources.getDrawable(R.drawable.orbit_icon_arrow_down_small_primary)

        override val pointsColor: Int
            get() = resources.getColor(R.color.orbit_text_primary)

        override val titleColor: Int
            get() = resources.getColor(R.color.orbit_text_primary)

        override val informationIconVisible: Boolean
            get() = false
    }

    /**
     * This is the only holder whose info icon is visible and whose whole row is clickable.
     */
    inner class ExpiredViewHolder(binding: ItemLoyaltyTransactionAdapterBinding) :
        TransactionViewHolder(binding) {

        override val iconDrawable: Drawable?
            get() = resources.getDrawable(R.drawable.icon_clock_small_red)

        override val pointsColor: Int
            get() = resources.getColor(R.color.orbit_red_normal)

        override val titleColor: Int
            get() = resources.getColor(R.color.orbit_text_primary)

        override val informationIconVisible: Boolean
            get() = true

        /**
         * It calls the base bind first so text and styling are set, then attaches the info
         * callback to the row root.
         */
        fun bind(transaction: LoyaltyTransactionVisual, onClick: () -> Unit) {
            bind(transaction)
            binding.root.setOnClickListener { onClick() }
        }
    }

    /**
     * A pending row uses the secondary color for both title and points, along with a secondary
     * clock icon.
     */
    inner class PendingViewHolder(binding: ItemLoyaltyTransactionAdapterBinding) :
        TransactionViewHolder(binding) {

        override val iconDrawable: Drawable?
            get() = resources.getDrawable(R.drawable.orbit_icon_clock_small_secondary)

        override val pointsColor: Int
            get() = resources.getColor(R.color.orbit_text_secondary)

        override val titleColor: Int
            get() = resources.getColor(R.color.orbit_text_secondary)

        override val informationIconVisible: Boolean
            get() = false
    }

    /**
     * A refund is styled like a gain but uses the refund icon.
     */
    inner class RefundedViewHolder(binding: ItemLoyaltyTransactionAdapterBinding) :
        TransactionViewHolder(binding) {

        override val iconDrawable: Drawable?
            get() = resources.getDrawable(R.drawable.icon_refund_small_green)

        override val pointsColor: Int
            get() = resources.getColor(R.color.orbit_green_normal)

        override val titleColor: Int
            get() = resources.getColor(R.color.orbit_text_primary)

        override val informationIconVisible: Boolean
            get() = false
    }

    /**
     * Compares the old and new lists for setData. Rows count as the same item when their ids
     * match, and they are rebound only when == reports different contents.
     */
    private class LoyaltyTransactionDiffUtilCallback(
        oldData: List<LoyaltyTransactionVisual>,
        newData: List<LoyaltyTransactionVisual>
    ) : DiffUtilCallback<LoyaltyTransactionVisual>(oldData, newData) {

        override fun areItemsTheSame(
            oldItem: LoyaltyTransactionVisual,
            newItem: LoyaltyTransactionVisual
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: LoyaltyTransactionVisual,
            newItem: LoyaltyTransactionVisual
        ) = oldItem == newItem
    }
}
