/*
 * Binds the nomad banner: the picture and four texts come from resource ids in the visual. The
 * close and show results buttons report to an optional NomadBannerClickListener.
 */
package com.draviria.android.search.travelresults.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelresults.banner.viewmodel.NomadBannerVisual
import com.evtevia.skypicker.databinding.ItemBannerNomadBinding

class NomadBannerViewHolder(
    private val binding: ItemBannerNomadBinding,
    private val listener: NomadBannerClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visual: NomadBannerVisual) {
        binding.pictureImageView.setImageResource(visual.pictureResId)
        binding.upperTitleTextView.setText(visual.upperTitle)
        binding.lowerTitleTextView.setText(visual.lowerTitle)
        binding.contentTextView.setText(visual.content)
        binding.placesTextView.setText(visual.places)
        // Both button listeners are replaced on every bind. When the listener is null, taps are
        // ignored.
        binding.closeNomadBannerButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                listener?.onCloseButtonClick()
            }
        })
        binding.goNomadButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                listener?.onShowResultsButtonClick()
            }
        })
    }

    /**
     * Callbacks for the two banner buttons: onCloseButtonClick comes from the close button and
     * onShowResultsButtonClick from the go nomad button.
     */
    interface NomadBannerClickListener {

        fun onCloseButtonClick()
        fun onShowResultsButtonClick()
    }
}
