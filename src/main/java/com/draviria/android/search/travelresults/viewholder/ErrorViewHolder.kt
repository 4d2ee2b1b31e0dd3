/*
 * Fills an error row from an ErrorVisual by setting the title, description, image and action label
 * from resource values. The visibility of the description and of the button follows the visual's
 * flags.
 */
package com.draviria.android.search.travelresults.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelresults.viewmodel.ErrorVisual
import com.evtevia.skypicker.databinding.ItemTravelResultErrorBinding
import com.evtevia.skypicker.extension.setVisible

class ErrorViewHolder(private val binding: ItemTravelResultErrorBinding, private val onClick: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visual: ErrorVisual) {
        binding.title.setText(visual.title)
        binding.description.setText(visual.description)
        binding.description.setVisible(visual.isDescriptionVisible)
        binding.image.setImageResource(visual.image)
        binding.actionButton.setText(visual.actionLabel)
        binding.actionButton.setVisible(visual.isActionLabelVisible)

        // The listener is attached even when the button is hidden, so the flag is checked again
        // and such a tap does nothing. Each bind replaces the listener set by the bind before it.
        binding.actionButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                if (visual.isActionLabelVisible) {
                    this@ErrorViewHolder.onClick()
                }
            }
        })
    }
}
