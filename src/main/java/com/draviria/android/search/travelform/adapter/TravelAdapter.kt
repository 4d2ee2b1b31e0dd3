/*
 * Feeds a RecyclerView with the rows of a travel search form, one row type per TravelItemType,
 * through a ListAdapter whose diff matches items by id. setData, or the static
 * setSelectedTravelVisual, takes the item list from an ITravelVisual and submits it. For each
 * item, getItemViewType produces an int type. onCreateViewHolder maps that int back to an enum
 * value and inflates the matching data-binding layout, and onBindViewHolder casts the item to the
 * visual its holder expects and passes in the matching listener. One-way and return rows share a
 * base holder that plays a position-swap animation when their visual has a pending flag after a
 * rebind, and the nomad cards row hosts its own horizontal list whose card events are forwarded to
 * the nomad listener.
 */
package com.draviria.android.search.travelform.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.OnRebindCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.travelform.viewmodel.INomadTrip
import com.draviria.android.search.travelform.viewmodel.ITravelItem
import com.draviria.android.search.travelform.viewmodel.ITravelVisual
import com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual
import com.draviria.android.search.travelform.viewmodel.NomadCardsVisual
import com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual
import com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual
import com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual
import com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual
import com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual
import com.draviria.android.search.travelform.viewmodel.TravelItemType
import com.evtevia.skypicker.databinding.ItemMulticitySegmentBinding
import com.evtevia.skypicker.databinding.ItemNomadCardsBinding
import com.evtevia.skypicker.databinding.ItemNomadDepartureBinding
import com.evtevia.skypicker.databinding.ItemNomadFinalDestinationBinding
import com.evtevia.skypicker.databinding.ItemNomadStopoverBinding
import com.evtevia.skypicker.databinding.ItemOneWayBinding
import com.evtevia.skypicker.databinding.ItemReturnBinding

import timber.log.Timber

/**
 * The four listeners are given once and reused for every bind. The two paddings are pixel values
 * as taken by View.setPadding, and they apply only to the nomad cards carousel.
 */
class TravelAdapter(
        private val oneWayTravelListener: OneWayTravelListener,
        private val returnTravelListener: ReturnTravelListener,
        private val multicityTravelListener: MulticityTravelListener,
        private val nomadTravelListener: NomadTravelListener,
        private val carouselLeftPadding: Int,
        private val carouselRightPadding: Int
) : ListAdapter<ITravelItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder(): viewType: %s", viewType)
        val inflater = LayoutInflater.from(parent.context)
        // Indexes the enum with the int from getItemViewType, so each type's itemViewType must
        // equal its ordinal. A mismatch inflates the wrong layout, and the cast in
        // onBindViewHolder then fails. A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return when (TravelItemType.values()[viewType]) {
            TravelItemType.ONE_WAY -> OneWayTravelViewHolder(ItemOneWayBinding.inflate(inflater, parent, false))
            TravelItemType.RETURN -> ReturnTravelViewHolder(ItemReturnBinding.inflate(inflater, parent, false))
            TravelItemType.MULTI_CITY_SEGMENT -> MulticitySegmentViewHolder(ItemMulticitySegmentBinding.inflate(inflater, parent, false))
            TravelItemType.NOMAD_DEPARTURE -> NomadDepartureViewHolder(ItemNomadDepartureBinding.inflate(inflater, parent, false))
            TravelItemType.NOMAD_STOPOVER -> NomadStopoverViewHolder(ItemNomadStopoverBinding.inflate(inflater, parent, false))
            TravelItemType.NOMAD_CARDS -> NomadCardsViewHolder(ItemNomadCardsBinding.inflate(inflater, parent, false))
            TravelItemType.NOMAD_FINAL_DESTINATION -> NomadFinalDestinationViewHolder(ItemNomadFinalDestinationBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The int returned here comes back to onCreateViewHolder as an index into
     * TravelItemType.values().
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType.itemViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch is by holder class. Each cast relies on the holder having been created for this
        // item's type, so a holder paired with another visual throws ClassCastException. A holder
        // of any other class is left unbound.
        when (holder) {
            is OneWayTravelViewHolder -> holder.bind(item as OneWayTravelVisual, oneWayTravelListener)
            is ReturnTravelViewHolder -> holder.bind(item as ReturnTravelVisual, returnTravelListener)
            is MulticitySegmentViewHolder -> holder.bind(item as MulticitySegmentVisual, multicityTravelListener)
            is NomadDepartureViewHolder -> holder.bind(item as NomadDepartureVisual, nomadTravelListener)
            is NomadStopoverViewHolder -> holder.bind(item as NomadStopoverVisual, nomadTravelListener)
            is NomadCardsViewHolder -> holder.bind(item as NomadCardsVisual, carouselLeftPadding, carouselRightPadding, nomadTravelListener)
            is NomadFinalDestinationViewHolder -> holder.bind(item as NomadFinalDestinationVisual, nomadTravelListener)
        }
    }

    fun setData(travel: ITravelVisual) {
        // ListAdapter computes the diff against the current list off the main thread and applies
        // it afterwards, so the rows may not reflect the new list yet when this returns.
        submitList(travel.getITravelItemList())
    }

    class OneWayTravelViewHolder(
            private val binding: ItemOneWayBinding
    ) : AnimatedViewSwitchViewHolder(binding.root) {

        fun bind(oneWayTravelVisual: OneWayTravelVisual, oneWayTravelListener: OneWayTravelListener) {
            binding.oneWayTravelVisual = oneWayTravelVisual
            binding.oneWayTravelListener = oneWayTravelListener
            // Forces the bindings to run now rather than on the next frame, so the row shows the
            // new visual in this layout pass and the onBound callback below runs before bind
            // returns.
            binding.executePendingBindings()
        }

        init {
            // Runs after every evaluation of this binding, including the forced one in bind. The
            // pending flag is cleared before animating, so a later rebind of the same visual,
            // which the diff causes for every kept item, does not replay the swap.
            binding.addOnRebindCallback(object : OnRebindCallback<ItemOneWayBinding>() {
                override fun onBound(binding: ItemOneWayBinding) {
                    super.onBound(binding)
                    if (binding.oneWayTravelVisual?.isSwitchAnimationPending == true) {
                        binding.oneWayTravelVisual?.isSwitchAnimationPending = false
                        animateViewSwitch(binding.content.fromContainer, binding.content.toContainer)
                    }
                }
            })
        }

    }

    class ReturnTravelViewHolder(private val binding: ItemReturnBinding)
        : AnimatedViewSwitchViewHolder(binding.root) {

        fun bind(returnTravelVisual: ReturnTravelVisual, returnTravelListener: ReturnTravelListener) {
            binding.returnTravelVisual = returnTravelVisual
            binding.returnTravelListener = returnTravelListener
            binding.executePendingBindings()
        }

        init {
            // Handles a pending swap the same way as the one-way row, on the return layout's from
            // and to containers.
            binding.addOnRebindCallback(object : OnRebindCallback<ItemReturnBinding>() {
                override fun onBound(binding: ItemReturnBinding) {
                    super.onBound(binding)
                    if (binding.returnTravelVisual?.isSwitchAnimationPending == true) {
                        binding.returnTravelVisual?.isSwitchAnimationPending = false
                        animateViewSwitch(binding.content.fromContainer, binding.content.toContainer)
                    }
                }
            })
        }
    }

    /**
     * Keeps at most one swap animation per holder, so a new swap or a rebind of a recycled holder
     * can stop the previous animation before starting its own.
     */
    abstract class AnimatedViewSwitchViewHolder(viewRoot: View) : RecyclerView.ViewHolder(viewRoot) {

        private var switchAnimator: Animator? = null

        // Puts each view at the other's position, then animates both back to their own place.
        protected fun animateViewSwitch(view1: View, view2: View) {
            // end() jumps a running animation to its final value, which puts both views back at
            // their own places before their positions are read below. Without it, a position from
            // the middle of an animation would be captured as the home position.
            switchAnimator?.end()

            val view1X = view1.x
            val view1Y = view1.y

            val view2X = view2.x
            val view2Y = view2.y

            view1.x = view2X
            view1.y = view2Y

            view2.x = view1X
            view2.y = view1Y

            // The fraction runs from 1 to 0. Example: view1 at x 0 and view2 at x 100. At 1, view1
            // is at 100 and view2 at 0; at 0.5, both are at 50; at 0, they are back at 0 and 100.
            // Only the drawn x and y change, not the layout positions.
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float

                view1.x = view1X + value * (view2X - view1X)
                view1.y = view1Y + value * (view2Y - view1Y)

                view2.x = view2X - value * (view2X - view1X)
                view2.y = view2Y - value * (view2Y - view1Y)
            }
            animator.start()
            switchAnimator = animator
        }
    }

    class MulticitySegmentViewHolder(
            private val binding: ItemMulticitySegmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(multicitySegmentVisual: MulticitySegmentVisual, multicityTravelListener: MulticityTravelListener) {
            binding.multicitySegmentVisual = multicitySegmentVisual
            binding.multicityTravelListener = multicityTravelListener
            // Gives the layout's binding expressions access to this holder itself, alongside the
            // visual and the listener.
            binding.viewHolder = this
            binding.executePendingBindings()
        }
    }

    class NomadDepartureViewHolder(private val binding: ItemNomadDepartureBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nomadDepartureVisual: NomadDepartureVisual, nomadTravelListener: NomadTravelListener) {
            binding.nomadDepartureVisual = nomadDepartureVisual
            binding.nomadTravelListener = nomadTravelListener
            binding.executePendingBindings()
        }
    }

    class NomadStopoverViewHolder(private val binding: ItemNomadStopoverBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nomadStopoverVisual: NomadStopoverVisual, nomadTravelListener: NomadTravelListener) {
            binding.nomadStopoverVisual = nomadStopoverVisual
            binding.nomadTravelListener = nomadTravelListener
            binding.executePendingBindings()
        }
    }

    class NomadCardsViewHolder(private val binding: ItemNomadCardsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nomadCardsVisual: NomadCardsVisual, carouselLeftPadding: Int, carouselRightPadding: Int, nomadTravelListener: NomadTravelListener) {
            // Padding is applied on every bind, so the carousel's insets always follow the values
            // the adapter was built with.
            binding.nomadCardsRecyclerView.setPadding(carouselLeftPadding, 0, carouselRightPadding, 0)

            // The layout manager and the inner adapter are created only on this holder's first
            // bind. Later binds keep the NomadCardsAdapter built with the first NomadCardsVisual
            // and the listener captured then, and only the padding changes.
            if (binding.nomadCardsRecyclerView.layoutManager == null) {
                binding.nomadCardsRecyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }
            if (binding.nomadCardsRecyclerView.adapter == null) {
                val adapter = NomadCardsAdapter(nomadCardsVisual)
                // Forwards each card event to the nomad listener. The carousel's end-of-list event
                // maps to onNomadTripReachedEnd.
                adapter.onCardActionListener = object : NomadCardsAdapter.OnCardActionListener {
                    override fun onNomadInfoClick() {
                        nomadTravelListener.onNomadInfoClick()
                    }

                    override fun onNomadTripClick(nomadTrip: INomadTrip) {
                        nomadTravelListener.onNomadTripClick(nomadTrip)
                    }

                    override fun onNomadTripsReachedEnd() {
                        nomadTravelListener.onNomadTripReachedEnd()
                    }
                }
                binding.nomadCardsRecyclerView.adapter = adapter
            }
        }
    }

    class NomadFinalDestinationViewHolder(private val binding: ItemNomadFinalDestinationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nomadFinalDestinationVisual: NomadFinalDestinationVisual, nomadTravelListener: NomadTravelListener) {
            binding.nomadFinalDestinationVisual = nomadFinalDestinationVisual
            binding.nomadTravelListener = nomadTravelListener
            binding.executePendingBindings()
        }
    }

    interface OneWayTravelListener {
        fun onFromContainerClicked(oneWayTravelVisual: OneWayTravelVisual)
        fun onToContainerClicked(oneWayTravelVisual: OneWayTravelVisual)
        fun onDepartureContainerClicked(oneWayTravelVisual: OneWayTravelVisual)
        fun onDestinationsSwapClicked(oneWayTravelVisual: OneWayTravelVisual)
    }

    interface ReturnTravelListener {
        fun onFromContainerClicked(returnTravelVisual: ReturnTravelVisual)
        fun onToContainerClicked(returnTravelVisual: ReturnTravelVisual)
        fun onDepartureContainerClicked(returnTravelVisual: ReturnTravelVisual)
        fun onReturnContainerClicked(returnTravelVisual: ReturnTravelVisual)
        fun onDestinationsSwapClicked(returnTravelVisual: ReturnTravelVisual)
    }

    interface MulticityTravelListener {
        fun onFromContainerClicked(position: Int, multicitySegmentVisual: MulticitySegmentVisual)
        fun onToContainerClicked(position: Int, multicitySegmentVisual: MulticitySegmentVisual)
        fun onDepartureContainerClicked(position: Int, multicitySegmentVisual: MulticitySegmentVisual)
        fun onAddSegmentClicked(position: Int)
        fun onDeleteSegmentClicked(position: Int, multicitySegmentVisual: MulticitySegmentVisual)
    }

    /**
     * Covers the departure, stopover and final destination rows. The last three callbacks are
     * called only through the carousel in NomadCardsViewHolder.
     */
    interface NomadTravelListener {
        fun onDepartureFromClicked(visual: NomadDepartureVisual)
        fun onDepartureOnClicked(visual: NomadDepartureVisual)
        fun onStopoverStayForClicked(visual: NomadStopoverVisual)
        fun onStopoverAtClicked(visual: NomadStopoverVisual)
        fun onStopoverAddClicked()
        fun onStopoverRemoveClicked(visual: NomadStopoverVisual)
        fun onStopoversClearAllClicked()
        fun onFinalDestinationToClicked(visual: NomadFinalDestinationVisual)
        fun onFinalDestinationOnClicked(visual: NomadFinalDestinationVisual)

        fun onNomadTripClick(nomadTrip: INomadTrip)
        fun onNomadTripReachedEnd()
        fun onNomadInfoClick()
    }

    companion object{
        /**
         * Makes the method callable from Java as a plain static method on TravelAdapter.
         */
        @JvmStatic
        fun setSelectedTravelVisual(recyclerView: RecyclerView, visual: ITravelVisual?) {
           // A null visual leaves the current list in place. A RecyclerView whose adapter is
           // missing or is not a TravelAdapter is ignored.
           if(visual != null){
               val adapter = recyclerView.adapter
               if(adapter is TravelAdapter) adapter.setData(visual)
           }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ITravelItem>() {
        override fun areItemsTheSame(oldItem: ITravelItem, newItem: ITravelItem): Boolean {
            // Identity rests on itemId alone, so an item that keeps its id across lists is treated
            // as moved or changed rather than removed and reinserted.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: ITravelItem, newItem: ITravelItem): Boolean {
            // Contents are never reported equal, so every item matched by id is marked changed and
            // bound again on each submitted list. That rebind is what runs the onBound callbacks
            // and lets them act on a pending swap flag.
            return false
        }
    }
}
