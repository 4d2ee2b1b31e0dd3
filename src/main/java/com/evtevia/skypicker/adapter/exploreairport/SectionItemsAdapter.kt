/*
 * Shows section items in three row layouts chosen by each item's viewType: generic detail cards,
 * Wi-Fi network rows and a Wi-Fi header. setItems replaces the backing list in place and redraws
 * every row. onBindViewHolder looks one position ahead to decide whether a Wi-Fi row ends its run
 * and should hide its separator. Generic rows rebuild their bullet and amenity views on each bind.
 * Clicks on Wi-Fi rows all go to the single callback given at construction.
 */
package com.evtevia.skypicker.adapter.exploreairport

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.core.helper.image.ImageHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.formatHtml
import com.evtevia.skypicker.extension.inflate
import com.evtevia.skypicker.model.exploreairport.view.SectionListItem
import com.evtevia.skypicker.widget.AsyncImageView

import timber.log.Timber

class SectionItemsAdapter(private val imageHelper: ImageHelper,
                          private val items: MutableList<SectionListItem>,
                          private val onWifiItemClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too; notifyDataSetChanged then rebinds all rows.
     */
    fun setItems(items: List<SectionListItem>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 = wifi item, 2 = wifi header, anything else = generic item
        return when (viewType) {
            2 -> WifiHeaderItemViewHolder(parent)
            1 -> WifiItemViewHolder(parent)
            else -> GenericItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val size = items.size
        val nextIndex = position + 1
        // nextItemViewType is null at the last position. For types [1, 1, 2], position 0 sees 1
        // and keeps its separator, while position 1 sees 2 and hides it.
        val nextItemViewType = if (size > nextIndex) getItemViewType(nextIndex) else null

        if (holder is GenericItemViewHolder) {
            holder.bind(item)
        } else if (holder is WifiItemViewHolder) {
            holder.bind(item, onWifiItemClick, nextItemViewType == null || nextItemViewType != item.viewType)
        }else if (holder is WifiHeaderItemViewHolder) {
            holder.bind()
        }
    }

    inner class GenericItemViewHolder(viewGroup: ViewGroup)
        : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_terminal_detail_generic)) {

        fun bind(item: SectionListItem) {
            itemView.apply {
                val detailsLayout = findViewById<LinearLayout>(R.id.generic_items_details_container)!!

                findViewById<AsyncImageView>(R.id.generic_item_image_view)!!.setImageUrl(item.image)
                findViewById<TextView>(R.id.generic_item_title_text_view)!!.text = item.title.formatHtml()
                // A blank description sets empty text so a recycled row doesn't keep the previous
                // item's description; LinkMovementMethod lets links in the formatted text be
                // tapped.
                if (item.description.isNotBlank()) {
                    findViewById<TextView>(R.id.generic_item_description_text_view)!!.apply {
                        text = item.description.formatHtml()
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                } else {
                    findViewById<TextView>(R.id.generic_item_description_text_view)!!.text = ""
                }
                // Holders are recycled, so old bullet and amenity cards must be removed first or
                // they would pile up across binds.
                detailsLayout.removeAllViews()
                for (bullet in item.bullets) {
                    // A bullet missing either its title or its text is logged and skipped.
                    if (bullet.title.isNotBlank() && bullet.text.isNotBlank()) {
                        val spannableString = SpannableStringBuilder()
                                .append(bullet.title)
                                .append(": ")
                                .append(bullet.text)
                        // Bold covers only the title: title "Hours" and text "24/7" give "Hours:
                        // 24/7" with characters 0 to 5 bold.
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, bullet.title.length, 0)
                        val card = LinearLayout(context).inflate(R.layout.item_terminal_detail_bullet)
                        card.findViewById<TextView>(R.id.bulletTextView)!!.text = spannableString
                        detailsLayout.addView(card)
                    } else {
                        Timber.e("bind(): bullet doesn't have title or text")
                    }
                }
                for (amenity in item.amenities) {
                    val card = LinearLayout(context).inflate(R.layout.item_terminal_detail_amenity)
                    val amenityDescriptionTextView = card.findViewById<TextView>(R.id.amenity_description_text_view)!!
                    val amenityIconImageView = card.findViewById<ImageView>(R.id.amenity_icon_image_view)!!
                    // The first amenitiesData entry whose id matches supplies the name and icon;
                    // an id with no match adds no card and is only logged.
                    val amenityData = item.amenitiesData.find { amenity == it.id }
                    if (amenityData != null) {
                        amenityDescriptionTextView.text = amenityData.name.formatHtml()
                        imageHelper.loadImageInto(amenityIconImageView, amenityData.icon_png, 0)
                        detailsLayout.addView(card)
                    } else {
                        Timber.e("Amenities with id: $amenity don't have any icon_png")
                    }
                }
                // The container is hidden when no bullet or amenity produced a card.
                detailsLayout.visibility = if (detailsLayout.childCount > 0) View.VISIBLE else View.GONE
            }
        }

    }

    inner class WifiItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_terminal_detail_wifi)) {

        fun bind(item: SectionListItem, listener: () -> Unit, shouldBeLast: Boolean) {
            itemView.apply {
                findViewById<TextView>(R.id.ssid_text_view)!!.text = item.title.formatHtml()
                findViewById<TextView>(R.id.wifi_item_description_text_view)!!.text = item.description.formatHtml()
                // INVISIBLE hides the separator but keeps its space, so row height stays the same.
                findViewById<View>(R.id.separator_view)!!.visibility = if (shouldBeLast) View.INVISIBLE else View.VISIBLE
                // The listener takes no arguments, so a click doesn't say which Wi-Fi item was
                // tapped.
                setOnClickListener {
                    listener()
                }
            }
        }

    }

    inner class WifiHeaderItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_terminal_detail_wifi_header)) {

        fun bind() = {}

    }

}
