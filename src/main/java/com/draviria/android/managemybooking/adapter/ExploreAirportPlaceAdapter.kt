/*
 * Shows ExploreAirportPlace items in a RecyclerView, one ExploreAirportViewHolder per row inflated
 * from the airport item binding. Callers hand over a whole new list through setPlaces, which diffs
 * it with DiffUtil against the list held now and sends only the row changes that result. The
 * optional OnClickListener from the constructor goes to every holder on bind, so one listener
 * serves all rows.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.managemybooking.adapter.viewholder.ExploreAirportViewHolder
import com.draviria.android.managemybooking.model.ui.ExploreAirportPlace
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemExplorePlacesAdapterAirportBinding

class ExploreAirportPlaceAdapter(private var onClickListener: OnClickListener? = null) : RecyclerView.Adapter<ExploreAirportViewHolder>() {

    private var places: List<ExploreAirportPlace> = emptyList()

    /**
     * Computing the diff before places is replaced lets the callback compare old and new lists;
     * swapping places before dispatchUpdatesTo means the adapter already reports the new count
     * when the notifications arrive.
     */
    fun setPlaces(value: List<ExploreAirportPlace>) {
        val result = DiffUtil.calculateDiff(
                ExploreAirportPlaceAdapter.AdapterDataDiffCallback(places, value))

        places = value
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreAirportViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemExplorePlacesAdapterAirportBinding.inflate(inflater, parent, false)
        return ExploreAirportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreAirportViewHolder, position: Int) {
        val place = places[position]
        holder.bind(place, onClickListener)
    }

    /**
     * Two places are the same row when their ids match; a matching id with any other field unequal
     * under == marks that row changed, so it is rebound in place rather than removed and inserted
     * again.
     */
    private class AdapterDataDiffCallback(oldData: List<ExploreAirportPlace>, newData: List<ExploreAirportPlace>) : DiffUtilCallback<ExploreAirportPlace>(oldData, newData) {

        override fun areItemsTheSame(oldItem: ExploreAirportPlace, newItem: ExploreAirportPlace): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ExploreAirportPlace, newItem: ExploreAirportPlace): Boolean {
            return oldItem == newItem
        }
    }

    interface OnClickListener {

        fun onClick(place: ExploreAirportPlace)
    }
}
