/*
 * Binds a travel tip banner visual into a RecyclerView row and forwards taps on its close and
 * save-resource buttons to an optional listener. It then forces the data binding to run at once.
 */
package com.draviria.android.search.travelresults.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisual
import com.evtevia.skypicker.databinding.ItemBannerTravelTipBinding

class TravelTipBannerViewHolder(
    private val binding: ItemBannerTravelTipBinding,
    private val listener: TravelTipClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visual: TravelTipBannerVisual) {
        binding.setVisual(visual)
        binding.closeTravelTipButton.setOnClickListener { listener?.onCloseButtonClick() }
        binding.saveResourceButton.setOnClickListener { listener?.onShowResultsButtonClick() }
        // Applies the pending binding immediately, so the row shows this visual before it is laid
        // out.
        binding.executePendingBindings()
    }

    interface TravelTipClickListener {
        fun onCloseButtonClick()
        fun onShowResultsButtonClick()
    }
}
