/*
 * Binds a fly-to campaign banner in a RecyclerView. It hands the visual to the data binding and
 * forwards the close and find-out-more taps to an optional listener.
 */
package com.draviria.android.search.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.travelresults.viewmodel.FlyToCampaignBannerVisual
import com.evtevia.skypicker.databinding.ItemBannerFlyToCampaignBinding

class FlyToCampaignBannerViewHolder(
    private val binding: ItemBannerFlyToCampaignBinding,
    private val listener: ClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Click listeners are reset on each bind. With a null listener the taps are ignored.
     */
    fun bind(visual: FlyToCampaignBannerVisual) {
        binding.visual = visual
        binding.close.setOnClickListener {
            listener?.onClose()
        }
        binding.findOutMoreButton.setOnClickListener {
            listener?.onFindOutMore()
        }
    }

    /**
     * Receives the banner's close and find-out-more taps.
     */
    interface ClickListener {
        fun onClose()

        fun onFindOutMore()
    }
}
