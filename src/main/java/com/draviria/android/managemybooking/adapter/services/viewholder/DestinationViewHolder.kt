/*
 * Binds one destination row: the layout receives the destination model, the container gets the
 * caller's click listener, and the flag icon is built in code. The flag bitmap is looked up by the
 * lowercased country id, falls back to an unknown-flag image, and is layered under a border
 * drawable.
 */
package com.draviria.android.managemybooking.adapter.services.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.ui.DestinationVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemDestinationsAdapterBinding

class DestinationViewHolder(private val binding: ItemDestinationsAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(resources: ResourcesHelper, destination: DestinationVisual, onDestinationClickListener: View.OnClickListener) {
        binding.setDestination(destination)
        binding.destinationContainer.setOnClickListener(onDestinationClickListener)
        binding.iconImageView.setImageDrawable(setFlag(resources, destination.countryId))
        binding.executePendingBindings()
    }

    private fun setFlag(helper: ResourcesHelper, countryId: String): LayerDrawable? {
        val background: Bitmap? = if (countryId.isNotEmpty()) {
            // For example, countryId "DE" loads "country_flags/de.png"; an empty id skips the
            // lookup and goes straight to the fallback image.
            val imageName = "country_flags/${countryId.lowercase()}.png"
            helper.getBitmap(imageName)
        } else {
            null
        }

        val icon = background ?: helper.getBitmap("country_flags/unknown.png")
        return if (icon != null) {
            val drawables = arrayOf(
                helper.getBitmapDrawable(icon),
                helper.getDrawable(R.drawable.border_country_flag)
            )
            // Layers draw in array order, so the border sits over the flag.
            LayerDrawable(drawables)
        } else {
            // When even the fallback image cannot be loaded, the image view gets no drawable.
            null
        }
    }
}
