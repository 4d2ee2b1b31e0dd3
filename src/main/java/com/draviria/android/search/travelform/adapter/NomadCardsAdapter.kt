/*
 * Shows a horizontal list of nomad cards taken from the pages of a NomadCardsVisual, where each
 * page is either a trip or an info card. The page's item type gives the view type, which picks the
 * binding to inflate and the holder's bind path. Card buttons and reaching the last page are
 * reported to one OnCardActionListener, which must be set before any card is bound.
 */
package com.draviria.android.search.travelform.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelform.viewmodel.INomadTrip
import com.draviria.android.search.travelform.viewmodel.NomadCardsVisual
import com.draviria.android.search.travelform.viewmodel.NomadInfo
import com.draviria.android.search.travelform.viewmodel.NomadItemType
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemNomadCardInfoBinding
import com.evtevia.skypicker.databinding.ItemNomadCardTripBinding

/**
 * Each page's item type picks both the card layout and the bind path.
 */
class NomadCardsAdapter(private val nomadCardsVisual: NomadCardsVisual) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for card actions: trip and info clicks come from the card buttons, and the end
     * event comes from binding the last page.
     */
    interface OnCardActionListener {
        fun onNomadTripClick(nomadTrip: INomadTrip): Unit
        fun onNomadInfoClick(): Unit
        fun onNomadTripsReachedEnd(): Unit
    }

    /**
     * Binding reads this property, so it must be assigned before the first bind; an unassigned
     * lateinit throws when read.
     */
    lateinit var onCardActionListener: OnCardActionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Finds the first page whose item type maps to this view type, so pages of the same type
        // share one layout. The view type always comes from getItemViewType, so a match exists
        // unless the pages change in between.
        val nomadCardItem = nomadCardsVisual.pages.first { it.nomadItemType.itemViewType == viewType }
        return when (nomadCardItem.nomadItemType) {
            NomadItemType.NOMAD_TRIP -> NomadTripViewHolder(ItemNomadCardTripBinding.inflate(inflater, parent, false))
            NomadItemType.NOMAD_INFO -> NomadInfoViewHolder(ItemNomadCardInfoBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return nomadCardsVisual.pages[position].nomadItemType.itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is NomadTripViewHolder -> {
                // The cast only succeeds if a page typed NOMAD_TRIP also implements INomadTrip;
                // any other page throws ClassCastException here.
                holder.bind(nomadCardsVisual.pages[position] as INomadTrip, onCardActionListener)
            }
            is NomadInfoViewHolder -> {
                holder.bind(nomadCardsVisual.pages[position] as NomadInfo, onCardActionListener)
            }
        }

        // This runs on every bind of the last position, including rebinds after scrolling back, so
        // the listener may be called more than once. With a single page, it is called on the first
        // bind.
        if (position == nomadCardsVisual.pages.lastIndex)
            onCardActionListener.onNomadTripsReachedEnd()
    }

    override fun getItemCount(): Int {
        return nomadCardsVisual.pages.size
    }

    class NomadTripViewHolder(private val binding: ItemNomadCardTripBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nomadTrip: INomadTrip, onCardActionListener: OnCardActionListener) {
            binding.apply {
                previewImageView.setImageResource(nomadTrip.pictureResId)
                titleTextView.setText(nomadTrip.titleResId)
                descriptionTextView.setText(nomadTrip.descriptionResId)
                // The click handler captures the trip bound at this moment, so a recycled holder
                // reports its latest trip.
                selectTripButton.setOnClickListener { onCardActionListener.onNomadTripClick(nomadTrip) }
            }
        }
    }

    class NomadInfoViewHolder(private val binding: ItemNomadCardInfoBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(nomadInfo: NomadInfo, onCardActionListener: OnCardActionListener) {
            binding.apply {
                // The info card's texts come from fixed string resources, not from the page.
                titleTextView.setText(R.string.mobile_search_nomad_carousel_header_nomad_power)
                descriptionTextView.setText(R.string.mobile_search_nomad_carousel_text_nomad_power)
                addDestinationButton.setOnClickListener { onCardActionListener.onNomadInfoClick() }
            }
        }
    }
}
