/*
 * Lists ExploreDestinationPlace items in a RecyclerView, creating an ExploreDestinationViewHolder
 * from the destination item binding for each row. New data arrives only as a full list through
 * setPlaces, where DiffUtil works out the inserts, removals, moves and changes against the current
 * list and dispatches just those to the view. Every bound holder receives the same optional
 * OnClickListener passed to the constructor.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.managemybooking.adapter.viewholder.ExploreDestinationViewHolder
import com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemExplorePlacesAdapterDestinationBinding

class ExploreDestinationPlaceAdapter(private var onClickListener: OnClickListener? = null) : RecyclerView.Adapter<ExploreDestinationViewHolder>() {
    private var places: List<ExploreDestinationPlace> = emptyList()


    /**
     * An empty list makes DiffUtil report every current row as removed, and a list with equal
     * contents produces no notifications; the order of diff, swap and dispatch keeps the item
     * count in step with the notifications.
     */
    fun setPlaces(value: List<ExploreDestinationPlace>) {
        val result = DiffUtil.calculateDiff(
                ExploreDestinationPlaceAdapter.AdapterDataDiffCallback(places, value))

        places = value
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreDestinationViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemExplorePlacesAdapterDestinationBinding.inflate(inflater, parent, false)
        return ExploreDestinationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreDestinationViewHolder, position: Int) {
        val place = places[position]
        holder.bind(place, onClickListener)
    }

    /**
     * Identity is the id and content is ==. For example, if a place keeps its id but some of its
     * data changes, one change is reported at its position, while a place with a new id is
     * reported as an insert.
     */
    private class AdapterDataDiffCallback(oldData: List<ExploreDestinationPlace>, newData: List<ExploreDestinationPlace>) : DiffUtilCallback<ExploreDestinationPlace>(oldData, newData) {

        override fun areItemsTheSame(oldItem: ExploreDestinationPlace, newItem: ExploreDestinationPlace): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ExploreDestinationPlace, newItem: ExploreDestinationPlace): Boolean {
            return oldItem == newItem
        }
    }

    interface OnClickListener {

        fun onClick(place: ExploreDestinationPlace)
    }
}
