/*
 * Adapter that lists one cell's passengers. Assigning checkInPassengers diffs the new list against
 * the old one and dispatches fine-grained change notifications. Each row binds its passenger and
 * shows a bottom divider only when it is the last row and the flag is set. Each row also sends a
 * debounced download tap and a bind callback to passengerListener, together with the current
 * routeId.
 */
package com.draviria.android.managemybooking.widget.checkin

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInPassengerListener
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemCheckInPassengersAdapterBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.inflater

class CheckInPassengersAdapter : RecyclerView.Adapter<CheckInPassengersAdapter.CheckInPassengerViewHolder>() {

    var passengerListener: CheckInPassengerListener? = null
    var shouldShowBottomDivider: Boolean = false
    var routeId: String = ""

    /**
     * The diff runs synchronously on the calling thread. field is replaced before dispatch so that
     * notifications, and any getItemCount they trigger, see the new list.
     */
    var checkInPassengers: List<CheckInPassengerVisual> = listOf()
        set(data) {
            val diffResult = DiffUtil.calculateDiff(AdapterDataDiffCallback(field, data))
            field = data
            diffResult.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInPassengerViewHolder {
        val binding = ItemCheckInPassengersAdapterBinding.inflate(parent.inflater, parent, false)
        return CheckInPassengerViewHolder(binding)
    }

    override fun getItemCount() = checkInPassengers.size

    override fun onBindViewHolder(holder: CheckInPassengerViewHolder, position: Int) {
        // With three passengers and the flag set, only position 2 gets the divider; with the flag
        // cleared, no row gets one.
        val isBottomDividerVisible = position == checkInPassengers.lastIndex && shouldShowBottomDivider
        holder.bind(checkInPassengers[position], routeId, isBottomDividerVisible, passengerListener)
    }

    class CheckInPassengerViewHolder(private val binding: ItemCheckInPassengersAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is replaced on every bind, so a recycled row reports its current
         * passenger. Repeat taps within 1000 ms are ignored.
         */
        fun bind(passenger: CheckInPassengerVisual, routeId: String, shouldShowBottomDivider: Boolean, passengerListener: CheckInPassengerListener?) {
            binding.setPassenger(passenger)
            binding.setIsBottomDividerVisible(shouldShowBottomDivider)
            binding.checkInPassengerDownloadButton.clickWithDebounce(1000L) {
                passengerListener?.onPassengerClick(passenger, routeId)
            }
            binding.executePendingBindings()
            // This runs after the pending bindings are applied, so the listener receives the
            // button already in its bound state.
            passengerListener?.onPassengerViewBind(binding.checkInPassengerDownloadButton, passenger, routeId)
        }
    }

    private inner class AdapterDataDiffCallback(oldData: List<CheckInPassengerVisual>, newData: List<CheckInPassengerVisual>) : DiffUtilCallback<CheckInPassengerVisual>(oldData, newData) {
        /**
         * Items are matched by id. Contents are compared only on name, status text and status
         * color, so a change to any other field does not rebind the row.
         */
        override fun areItemsTheSame(oldItem: CheckInPassengerVisual, newItem: CheckInPassengerVisual) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CheckInPassengerVisual, newItem: CheckInPassengerVisual) =
                oldItem.nameText == newItem.nameText &&
                oldItem.statusText == newItem.statusText &&
                oldItem.statusTextColor == newItem.statusTextColor
    }
}
