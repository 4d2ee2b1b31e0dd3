/*
 * Shows one row per passenger. Every row also reflects three flags held on the shared container:
 * edit info enabled, bag change enabled and single recheck. setPassengerDetails stores the
 * container and its passenger list together. When nothing is shown yet, it inserts every row
 * directly; otherwise it diffs the old container against the new one. onBindViewHolder binds the
 * passenger, wires the click callbacks with the row's position, and applies the container flags,
 * which are the same for every row.
 */
package com.draviria.android.managemybooking.adapter.passengers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.passengers.viewholder.PassengerDetailViewHolder
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual
import com.draviria.android.managemybooking.model.ui.PassengerDetailsContainer
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemPassengerDetailsAdapterBinding

class PassengerDetailsAdapter(
        private val onEditInfoClickListener: (position: Int) -> Unit,
        private val onManageButtonClickListener: (position: Int) -> Unit,
        private val onSelfTransferLinkClickListener: () -> Unit
) : RecyclerView.Adapter<PassengerDetailViewHolder>() {

    /**
     * This holds the flags read at bind time, while passengers mirrors its passengers list for
     * counting and indexing.
     */
    private var passengerDetails: PassengerDetailsContainer = PassengerDetailsContainer()
    private var passengers: List<PassengerDetailVisual> = emptyList()

    fun setPassengerDetails(data: PassengerDetailsContainer) {
        val newPassengers = data.passengers

        // With no rows shown, no diff is needed: for 3 passengers this notifies an insertion at 0
        // of 3 rows, and an empty container inserts nothing.
        if (passengers.isEmpty()) {
            passengerDetails = data
            passengers = newPassengers
            notifyItemRangeInserted(0, newPassengers.size)

            return
        }

        // Both whole containers go to the callback, not just the lists, so flag changes can be
        // detected.
        val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(passengerDetails, data))

        passengerDetails = data
        passengers = newPassengers
        // Changes are dispatched only after both fields hold the new data, so the rebinds read the
        // new passengers and flags.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PassengerDetailViewHolder {
        val binding = ItemPassengerDetailsAdapterBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false)

        return PassengerDetailViewHolder(binding)
    }

    /**
     * The rebind is what refreshes each row's position and flags, as holders keep what was last
     * set here.
     */
    override fun onBindViewHolder(holder: PassengerDetailViewHolder, position: Int) {
        holder.bind(passengers[position])
        holder.setOnEditInfoClickListener(position, onEditInfoClickListener)
        holder.setOnManageButtonClickListener(position, onManageButtonClickListener)
        holder.setOnSelfTransferLinkClickListener(onSelfTransferLinkClickListener)
        holder.setEditInfoEnabled(passengerDetails.editInfoEnabled)
        holder.setManageBagsButtonVisible(passengerDetails.isBagChangeEnabled)
        holder.setSingleRecheck(passengerDetails.hasSingleRecheck)
    }

    private class AdapterDataDiffCallback(
            private val oldContainer: PassengerDetailsContainer,
            private val newContainer: PassengerDetailsContainer
    ) : DiffUtilCallback<PassengerDetailVisual>(oldContainer.passengers, newContainer.passengers) {

        override fun areItemsTheSame(oldItem: PassengerDetailVisual, newItem: PassengerDetailVisual): Boolean {
            // Rows are matched by passenger id, so a passenger whose details change keeps its row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PassengerDetailVisual, newItem: PassengerDetailVisual): Boolean {
            // A change in any one container flag marks every matched row as changed. Toggling
            // editInfoEnabled, for example, rebinds all rows even when no passenger differs.
            return (oldItem == newItem
                    && oldContainer.editInfoEnabled == newContainer.editInfoEnabled
                    && oldContainer.isBagChangeEnabled == newContainer.isBagChangeEnabled
                    && oldContainer.hasSingleRecheck == newContainer.hasSingleRecheck)
        }

        // A row shifted by a removal or an insertion counts as changed too, so it is rebound and
        // its listeners get its new position.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItemPosition == newItemPosition && super.areContentsTheSame(oldItemPosition, newItemPosition)
    }
}
