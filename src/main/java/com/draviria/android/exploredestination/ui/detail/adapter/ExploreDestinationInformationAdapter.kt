/*
 * Shows destination information rows in a RecyclerView, binding each row through data binding and
 * routing taps to an optional callback. setInformationList replaces the whole list at once. Each
 * bind then hands the row's model and the current callback to the holder, which makes the row
 * clickable only when the model has a click type.
 */
package com.draviria.android.exploredestination.ui.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation
import com.evtevia.skypicker.databinding.ItemExploreDestinationInformationBinding

class ExploreDestinationInformationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list. The caller's items are copied in, so later changes to the caller's
     * list show only after another setInformationList call.
     */
    private val visibleInformation = ArrayList<ExploreDestinationInformation>()
    /**
     * Read at bind time, so a callback assigned after rows are bound reaches only rows bound
     * afterwards.
     */
    var clickCallback: ((type: ExploreDestinationInformation.ClickType) -> Unit)? = null

    fun setInformationList(informationList: List<ExploreDestinationInformation>) {
        visibleInformation.clear()
        visibleInformation.addAll(informationList)
        // Redraws every row on each update, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleInformation.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreDestinationInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreDestinationInformationPlaceHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val information = visibleInformation[position]
        // The cast holds because onCreateViewHolder creates only this holder type, whatever the
        // viewType.
        val placeHolder = holder as ExploreDestinationInformationPlaceHolder
        placeHolder.setupInformation(information, clickCallback)
    }

    class ExploreDestinationInformationPlaceHolder(private var binding: ItemExploreDestinationInformationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setupInformation(information: ExploreDestinationInformation, function: ((uri: ExploreDestinationInformation.ClickType) -> Unit)?) {
            binding.setInformation(information)
            // Applies the binding now, so a recycled row does not briefly show the previous item's
            // data.
            binding.executePendingBindings()
            // When the click type is null, the listener is cleared and clickability is turned off.
            // Otherwise a recycled view would keep a previous row's listener and its clickable
            // state.
            information.clickType?.let { linkType ->
                binding.informationContainer.setOnClickListener { function?.invoke(linkType) }
            } ?: binding.informationContainer.run { setOnClickListener(null); isClickable = false }
        }

    }
}
