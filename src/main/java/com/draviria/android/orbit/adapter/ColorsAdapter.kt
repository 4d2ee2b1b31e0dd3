/*
 * Lists every ColorGroup in a RecyclerView, one row per group, with a title and a stack of
 * swatches rebuilt on each bind. Each swatch shows the color's name, hex and RGB text on its own
 * background color. Tapping a swatch copies its hex string to the clipboard and shows a toast.
 */
package com.draviria.android.orbit.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.orbit.R
import com.draviria.android.orbit.model.ColorGroup

internal class ColorsAdapter(context: Context) :
    RecyclerView.Adapter<ColorsAdapter.ColorGroupViewHolder>() {

    /**
     * Fixed snapshot of the enum's values; an adapter position maps to ColorGroup declaration
     * order.
     */
    private val colorGroups = ColorGroup.values().toList()
    private val inflater = LayoutInflater.from(context)
    /**
     * Fetched once from the construction context and shared by every swatch's click listener.
     */
    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun getItemCount(): Int =
        colorGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorGroupViewHolder {
        val view = inflater.inflate(R.layout.item_colors_adapter, parent, false)
        return ColorGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorGroupViewHolder, position: Int) {
        holder.title.setText(colorGroups[position].title)

        // Holders are recycled, so swatches from the group previously bound to this row must be
        // cleared first, or they would pile up.
        holder.colors.removeAllViews()

        // Each swatch is inflated with the row's LinearLayout for layout params but not attached;
        // addView below attaches it.
        colorGroups[position].colors.forEach { color ->
            val colorView = inflater.inflate(
                R.layout.item_colors_adapter_color,
                holder.colors,
                false
            )

            // Background and click handling go on the inner container view, and resources and
            // context inside this block come from that view.
            colorView.findViewById<ViewGroup>(R.id.container).run {
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        color.colorId,
                        null
                    )
                )
                setOnClickListener {
                    // The clip label is the color's title and the copied text is its hex string.
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(color.title, color.toHex(resources))
                    )
                    Toast.makeText(context, R.string.orbit_demo_colors_hex_copied, Toast.LENGTH_SHORT).show()
                }
            }

            // Dark colors get white text and light ones the primary text color, so the labels stay
            // readable on the swatch.
            val textColor = ResourcesCompat.getColor(
                colorView.resources,
                if (color.isDark) R.color.orbit_white else R.color.orbit_text_primary,
                null
            ) // todo: create extension for it

            colorView.findViewById<TextView>(R.id.title).run {
                setText(color.title)
                setTextColor(textColor)
            }
            colorView.findViewById<TextView>(R.id.hex).run {
                setText(color.toHex(resources))
                setTextColor(textColor)
            }
            colorView.findViewById<TextView>(R.id.rgb).run {
                setText(color.toRgb(resources))
                setTextColor(textColor)
            }

            // Each swatch fills the row width and takes its height from its content.
            holder.colors.addView(
                colorView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Caches, for one group row, the title view and the LinearLayout that holds the swatches.
     */
    internal class ColorGroupViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val title: TextView =
            itemView.findViewById(R.id.title)
        val colors: LinearLayout =
            itemView.findViewById(R.id.colors)
    }
}
