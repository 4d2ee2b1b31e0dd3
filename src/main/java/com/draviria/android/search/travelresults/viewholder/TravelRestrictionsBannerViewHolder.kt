/*
 * Binds the travel restrictions banner: the visual goes to the layout's binding variable, and a
 * tap anywhere on the row calls the onClick passed to bind.
 */
package com.draviria.android.search.travelresults.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual
import com.evtevia.skypicker.databinding.ItemBannerTravelRestrictionsBinding

class TravelRestrictionsBannerViewHolder(
    private val binding: ItemBannerTravelRestrictionsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visual: RestrictionsBannerVisual, onClick: () -> Unit) {
        binding.visual = visual
        binding.root.setOnClickListener { onClick() }
    }
}
