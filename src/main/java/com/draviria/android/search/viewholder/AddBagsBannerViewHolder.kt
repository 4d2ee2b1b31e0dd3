/*
 * Binds an add-bags banner item in a RecyclerView. It hands the visual to the data binding, sets
 * the picture from the visual's resource id, and forwards the close and show-results button taps
 * to an optional listener.
 */
package com.draviria.android.search.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.banner.ui.AddBagsBannerVisual
import com.evtevia.skypicker.databinding.ItemBannerAddBagsBinding

class AddBagsBannerViewHolder(
    private val binding: ItemBannerAddBagsBinding,
    private val listener: AddBagsBannerClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the banner's two button taps. The two buttons map to the two callbacks.
     */
    interface AddBagsBannerClickListener {
        fun onCloseButtonClick()
        fun onShowResultsButtonClick()
    }

    /**
     * The click listeners are replaced on every bind, so a recycled holder never keeps an old
     * handler. A null listener makes both taps do nothing.
     */
    fun bind(visual: AddBagsBannerVisual) {
        binding.setVisual(visual)
        binding.pictureImageView.setImageResource(visual.pictureResId)

        binding.closeTravelTipButton.setOnClickListener {
            listener?.onCloseButtonClick()
        }

        binding.saveResourceButton.setOnClickListener {
            listener?.onShowResultsButtonClick()
        }
    }
}
