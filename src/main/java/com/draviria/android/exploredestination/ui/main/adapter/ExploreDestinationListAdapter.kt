/*
 * Shows places as rows in a RecyclerView. setPlaces replaces the whole list and redraws every row,
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder gives the holder
 * the place, its first/last flags, a placeholder image looked up by category id and the click
 * callback. Placeholders and the callback are read only at bind time, so setting them after rows
 * are bound affects only rows bound later.
 */
package com.draviria.android.exploredestination.ui.main.adapter

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.evtevia.skypicker.databinding.ItemExploreDestinationListPoiBinding

class ExploreDestinationListAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // Adapter-owned list; setPlaces copies the elements in, so later changes to the caller's list
  // don't show until setPlaces is called again.
  private val visiblePlaces: MutableList<ExploreDestinationListPlace> = mutableListOf()

  // Keyed by categoryId; a null map or a missing key gives the row a null placeholder.
  var placeholders: Map<String, BitmapDrawable>? = null
  var clickCallback: ((place: ExploreDestinationListPlace, position: Int) -> Unit)? = null

  fun setPlaces(places: List<ExploreDestinationListPlace>) {
    visiblePlaces.clear()
    visiblePlaces.addAll(places)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = visiblePlaces.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemExploreDestinationListPoiBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return ExploreDestinationListPlaceHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val place = visiblePlaces[position]
    // The cast holds because onCreateViewHolder creates only this holder type.
    val placeHolder = (holder as ExploreDestinationListPlaceHolder)
    placeHolder.setupPlace(
        place,
        position == 0,
        position == visiblePlaces.lastIndex,
        getPlaceholder(place),
        position,
        clickCallback
    )
  }

  private fun getPlaceholder(place: ExploreDestinationListPlace): BitmapDrawable? = placeholders?.get(place.categoryId)

  class ExploreDestinationListPlaceHolder(private var binding: ItemExploreDestinationListPoiBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setupPlace(
        place: ExploreDestinationListPlace,
        isFirst: Boolean,
        isLast: Boolean,
        drawable: BitmapDrawable?,
        position: Int,
        clickCallback: ((place: ExploreDestinationListPlace, position: Int) -> Unit)?
    ) {
      binding.setPlace(place)
      binding.setIsLast(isLast)
      binding.setIsFirst(isFirst)
      binding.placeImageView.setPlaceholder(drawable)
      binding.placeImageView.setImageUrl(place.placeThumbnailUrl)

      // Applies the bound values now rather than on the next frame, so the row is correct when
      // first drawn.
      binding.executePendingBindings()

      // The lambda captures the position passed at bind time.
      binding.placeContainer.setOnClickListener {
        clickCallback?.invoke(place, position)
      }
    }
  }
}
