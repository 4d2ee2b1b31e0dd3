/*
 * Holds the price alert banner row, which has no data to bind. bind only makes a tap anywhere on
 * the row call onClick.
 */
package com.draviria.android.search.travelresults.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.skypicker.databinding.ItemBannerPriceAlertBinding

class PriceAlertBannerViewHolder(
    private val binding: ItemBannerPriceAlertBinding,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Set on each bind, replacing any earlier listener on the reused root view.
        binding.root.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                this@PriceAlertBannerViewHolder.onClick()
            }
        })
    }
}
