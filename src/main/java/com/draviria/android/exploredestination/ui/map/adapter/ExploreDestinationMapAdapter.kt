/*
 * Feeds a RecyclerView with map places. setPlaces replaces the whole list and redraws every row,
 * and each bound row gets the place, a placeholder bitmap looked up by its main category name and
 * its thumbnail URL. Lookup helpers map between places and positions by place id, and a card tap
 * forwards the bound place to clickCallback. placeholders and clickCallback are read at bind and
 * tap time, so setting them later affects only rows bound or tapped afterwards.
 */
package com.draviria.android.exploredestination.ui.map.adapter

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace
import com.evtevia.skypicker.databinding.ItemExploreDestinationMapPoiBinding

class ExploreDestinationMapAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by category name; a null map or a missing key yields a null placeholder.
     */
    var placeholders: Map<String, BitmapDrawable>? = null
    var clickCallback: ((ExploreDestinationMapPlace) -> Unit)? = null

    private val visiblePlaces: ArrayList<ExploreDestinationMapPlace> = arrayListOf()

    fun setPlaces(places: List<ExploreDestinationMapPlace>) {
        visiblePlaces.clear()
        visiblePlaces.addAll(places)
        notifyDataSetChanged()
    }

    /**
     * Matches by place id rather than full equality, so a copy differing only in isSelected or
     * size still finds its row; -1 when absent.
     */
    fun getItemPosition(place: ExploreDestinationMapPlace) = visiblePlaces.indexOfFirst {
        it.place.id == place.place.id
    }

    /**
     * Out-of-range positions, including -1 from getItemPosition, give null instead of throwing.
     */
    fun getItemInPosition(position: Int): ExploreDestinationMapPlace? =
        if (position in 0..visiblePlaces.lastIndex) visiblePlaces[position] else null

    override fun getItemCount(): Int = visiblePlaces.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExploreDestinationPlaceHolder(
            ItemExploreDestinationMapPoiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val place = visiblePlaces[position]
        // The cast holds because onCreateViewHolder creates only this holder type.
        val placeHolder = holder as ExploreDestinationPlaceHolder
        val placeholder = getPlaceholder(place)
        placeHolder.setupPlace(place, placeholder)
    }

    private fun getPlaceholder(place: ExploreDestinationMapPlace) =
        placeholders?.get(place.mainCategory.category.name)

    inner class ExploreDestinationPlaceHolder(private var binding: ItemExploreDestinationMapPoiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setupPlace(place: ExploreDestinationMapPlace, drawable: BitmapDrawable?) {
            binding.let {
                it.setPlace(place)
                it.placeImageView.setPlaceholder(drawable)
                it.placeImageView.setImageUrl(place.place.thumbnailUrl)
                // Applies the bound place immediately, so a recycled row doesn't briefly show its
                // previous place.
                it.executePendingBindings()
                // The listener captures this bound place and each rebind replaces it, so a
                // recycled row reports its current place.
                it.placeCard.setOnClickListener {
                    clickCallback?.invoke(place)
                }
            }
        }
    }
}
