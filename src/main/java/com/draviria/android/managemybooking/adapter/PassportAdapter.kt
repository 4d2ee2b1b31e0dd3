/*
 * Shows passport details per passenger and reports taps by position through a function field that
 * does nothing by default. Every new list replaces the old one wholesale with
 * notifyDataSetChanged, so there is no diffing or item animation.
 */
package com.draviria.android.managemybooking.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.PassportInfoVisual
import com.evtevia.skypicker.databinding.ItemPassportAdapterPassengerInfoBinding
import com.evtevia.skypicker.extension.inflater

class PassportAdapter : RecyclerView.Adapter<PassportAdapter.PassportInfoViewHolder>() {

    var itemClickListener: (Int) -> Unit = {}

    /**
     * Holds the caller's list as given; no copy is made.
     */
    private var passportInfoList: List<PassportInfoVisual> = emptyList()

    fun setPassportInfoList(value: List<PassportInfoVisual>) {
        passportInfoList = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PassportInfoViewHolder {
        val binding: ItemPassportAdapterPassengerInfoBinding = ItemPassportAdapterPassengerInfoBinding
                .inflate(parent.inflater, parent, false)
        return PassportInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PassportInfoViewHolder, position: Int) {
        // The current lambda is passed on each bind, so replacing itemClickListener affects only
        // rows bound afterwards.
        holder.bind(passportInfoList[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return passportInfoList.size
    }

    class PassportInfoViewHolder(
            private val binding: ItemPassportAdapterPassengerInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(passportInfo: PassportInfoVisual, itemClickListener: (Int) -> Unit) {
            binding.setPassportInfo(passportInfo)
            binding.passengerContainer.setOnClickListener {
                // Position is read when the tap happens, not when the row was bound.
                itemClickListener(adapterPosition)
            }
        }

    }

}
