/*
 * Base adapter for a place picker list. Subclasses read the recent places, the search results and
 * the allow-location flag to lay out rows, and inflate each row with the shared inflater. They
 * report a pick through the optional listener, and can reuse the header holder defined here.
 */
package com.draviria.android.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.databinding.ItemPlacesPickerAdapterHeaderBinding

abstract class PlacesPickerAdapter<placeVisual : Any>(activity: Activity, protected val resources: ResourcesHelper)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var recentPlaces = emptyList<placeVisual?>()
    var searchResults = emptyList<placeVisual?>()
    var isAllowLocationDisplayed = false
    /**
     * Stays null until a caller sets it; it takes the picked place and an Int.
     */
    var placeSelectedListener: ((placeVisual, Int) -> Unit)? = null
    protected val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Each index is a distinct power of two (1, 2, 4, 8), so no two view types share a value.
     */
    enum class ViewType(val index: Int) {
        HEADER_RECENT_PLACES(1 shl 0),
        RECENT_PLACE(1 shl 1),
        ALLOW_LOCATION(1 shl 2),
        SEARCH_RESULT(1 shl 3)
    }

    class PlacesHeaderViewHolder(private val binding: ItemPlacesPickerAdapterHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(title: String) {
            // A holder with no adapter position gets no new title and keeps its previous binding.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            binding.setTitle(title)
            // Applies the title right away rather than on the next frame, so the row shows the new
            // text when it is laid out.
            binding.executePendingBindings()
        }
    }
}
