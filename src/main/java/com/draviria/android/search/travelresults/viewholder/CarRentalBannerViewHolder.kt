/*
 * Binds a car rental banner row: the visual feeds the layout's binding variable, and only the
 * action button passes taps on to the caller.
 */
package com.draviria.android.search.travelresults.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual
import com.evtevia.skypicker.databinding.ItemBannerCarRentalBinding

class CarRentalBannerViewHolder(private val binding: ItemBannerCarRentalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visual: CarRentalBannerVisual, clickListener: () -> Unit) {
        binding.visual = visual
        binding.actionButton.setOnClickListener { clickListener() }
        // Applies the new visual at once rather than on the next frame, so a reused row never
        // shows the previous banner.
        binding.executePendingBindings()
    }
}
