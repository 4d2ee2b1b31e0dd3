/*
 * Displays one row per NativeEticketPassengerVisual using the passenger info binding. setData
 * replaces the list wholesale and tells the RecyclerView that everything changed, and each holder
 * only assigns its passenger to the binding.
 */
package com.draviria.android.managemybooking.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.managemybooking.model.nativeeticket.NativeEticketPassengerVisual
import com.evtevia.skypicker.databinding.ItemNativeEticketPassengerInfoBinding
import com.evtevia.skypicker.extension.inflater

class NativeEticketPassengerAdapter : RecyclerView.Adapter<NativeEticketPassengerAdapter.NativeEticketPassengerViewHolder>() {

    private var data: List<NativeEticketPassengerVisual> = emptyList()

    /**
     * No diff is made: notifyDataSetChanged makes the RecyclerView rebind every visible row and
     * drops item animations, even when only one passenger changed.
     */
    fun setData(data: List<NativeEticketPassengerVisual>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeEticketPassengerViewHolder {
        val binding = ItemNativeEticketPassengerInfoBinding.inflate(parent.inflater, parent, false)
        return NativeEticketPassengerViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: NativeEticketPassengerViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Keeps the inflated binding so bind can set the passenger variable on the same views each
     * time the holder is reused.
     */
    class NativeEticketPassengerViewHolder(private val binding: ItemNativeEticketPassengerInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(passengerEticket: NativeEticketPassengerVisual) {
            binding.setPassengerEticket(passengerEticket)
        }
    }
}
