/*
 * Shows a flat list of seating options, where each row switches between sold-out, available and
 * selected name views using flags in its SeatingVisual.Seating. setOptions replaces the whole list
 * and redraws every row. Taps pass the row's SeatingInfo.Seating back to the caller, but only on
 * rows whose radio button is shown.
 */
package com.draviria.android.ancillaries.seating

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual
import com.evtevia.skypicker.databinding.ItemSeatingOptionBinding
import com.evtevia.skypicker.extension.inflater

class SeatingAdapter(private val onClick: (SeatingInfo.Seating) -> Unit) : RecyclerView.Adapter<SeatingAdapter.SeatingViewHolder>() {

    private var options: List<SeatingVisual.Seating> = listOf()

    /**
     * Keeps the given list by reference and rebinds every row without diffing, so rows change with
     * no item animations.
     */
    fun setOptions(value: List<SeatingVisual.Seating>) {
        options = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatingViewHolder {
        val binding = ItemSeatingOptionBinding.inflate(parent.inflater, parent, false)
        return SeatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeatingViewHolder, position: Int) {
        val seating = options[position]
        with(holder.binding) {
            optionIcon.setImageResource(seating.icon)
            optionNameSoldOut.text = seating.name
            optionNameAvailable.text = seating.name
            optionNameSelected.text = seating.name
            optionNameSoldOut.visibility = if (seating.isSoldOutVisible) View.VISIBLE else View.GONE
            optionNameAvailable.visibility = if (seating.isAvailableVisible) View.VISIBLE else View.GONE
            optionNameSelected.visibility = if (seating.isSelectedVisible) View.VISIBLE else View.GONE
            soldOutLabel.visibility = if (seating.isSoldOutVisible) View.VISIBLE else View.GONE
            radioButton.visibility = if (seating.isRadioButtonVisible) View.VISIBLE else View.GONE
            // The checked state follows the selected flag rather than radio visibility, so a
            // hidden radio can still end up checked.
            radioButton.isChecked = seating.isSelectedVisible
            // The else branch clears any listener a recycled holder kept from an earlier row, so
            // rows without a radio button ignore taps.
            if (seating.isRadioButtonVisible) {
                root.setOnClickListener {
                    onClick(seating.info)
                }
            } else {
                root.setOnClickListener(null)
            }
        }
    }

    class SeatingViewHolder(val binding: ItemSeatingOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
