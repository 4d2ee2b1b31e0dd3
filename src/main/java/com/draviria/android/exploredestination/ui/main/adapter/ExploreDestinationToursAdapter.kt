/*
 * Shows tours as cards in a RecyclerView, with an optional fixed card width. setTours replaces the
 * list and refreshes every row. onBindViewHolder sets the row root's width when itemWidth is
 * positive, then binds the tour and its click handler. itemWidth is read on each bind, so set it
 * before setTours to size every row.
 */
package com.draviria.android.exploredestination.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.evtevia.skypicker.databinding.ItemExploreDestinationTourBinding

class ExploreDestinationToursAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // Pixel width for each card; zero or less keeps the width from the inflated layout.
  var itemWidth: Int = 0
  var clickCallback: ((tour: ExploreDestinationTour, position: Int) -> Unit)? = null

  private val tours = mutableListOf<ExploreDestinationTour>()

  fun setTours(places: List<ExploreDestinationTour>) {
    tours.clear()
    tours.addAll(places)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = tours.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemExploreDestinationTourBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return ExploreDestinationTourHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val tourHolder = (holder as ExploreDestinationTourHolder)

    if (itemWidth > 0) {
      tourHolder.binding.root.setViewWidth(itemWidth)
    }

    tourHolder.setupTour(tours[position], clickCallback)
  }

  private fun View.setViewWidth(width: Int) {
    val params = layoutParams
    params.width = width
    // Assigning layoutParams back makes the view request a new layout, so the changed width takes
    // effect.
    layoutParams = params
  }

  class ExploreDestinationTourHolder(val binding: ItemExploreDestinationTourBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setupTour(tour: ExploreDestinationTour, clickCallback: ((tour: ExploreDestinationTour, position: Int) -> Unit)?) {
      binding.setTour(tour)

      binding.executePendingBindings()

      binding.tourCard.setOnClickListener {
        // layoutPosition is read when the click happens, giving the row's current position rather
        // than the one at bind time.
        clickCallback?.invoke(tour, layoutPosition)
      }
    }
  }
}
