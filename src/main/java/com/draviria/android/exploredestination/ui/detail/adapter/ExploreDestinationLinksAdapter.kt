/*
 * Shows destination links in a RecyclerView using the same pattern as the information adapter.
 * setLinks replaces the whole list and triggers a full redraw. Each bind applies the link through
 * data binding and attaches a tap listener that passes the whole link model to the optional
 * callback.
 */
package com.draviria.android.exploredestination.ui.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink
import com.evtevia.skypicker.databinding.ItemExploreDestinationLinkBinding

class ExploreDestinationLinksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val visibleInformation = ArrayList<ExploreDestinationLink>()
    /**
     * Receives the full link model, not just a URI. It is read at bind time, so a callback set
     * later reaches only rows bound after that.
     */
    var clickCallback: ((uri: ExploreDestinationLink) -> Unit)? = null

    fun setLinks(links: List<ExploreDestinationLink>) {
        visibleInformation.clear()
        visibleInformation.addAll(links)
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleInformation.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreDestinationLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreDestinationLinkPlaceHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val link = visibleInformation[position]
        // The cast holds because onCreateViewHolder creates only this holder type.
        val placeHolder = holder as ExploreDestinationLinkPlaceHolder
        placeHolder.setupInformation(link, clickCallback)
    }

    class ExploreDestinationLinkPlaceHolder(private var binding: ItemExploreDestinationLinkBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setupInformation(link: ExploreDestinationLink, function: ((uri: ExploreDestinationLink) -> Unit)?) {
            binding.setLink(link)
            binding.executePendingBindings()
            // A listener is set on every bind, which replaces any listener left by a recycled row.
            // If no callback is set, a tap does nothing.
            binding.linkContainer.setOnClickListener { function?.invoke(link) }
        }

    }
}
