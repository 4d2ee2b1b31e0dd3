/*
 * Shows a list of filter categories as clickable rows. setCategories copies the given list into
 * the adapter's own list and redraws every row. onCreateViewHolder inflates one binding per row,
 * and onBindViewHolder hands the category at that position, along with the adapter's callback, to
 * the holder.
 */
package com.draviria.android.exploredestination.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory
import com.evtevia.skypicker.databinding.ItemExploreDestinationCategoryBinding

class ExploreDestinationCategoryAdapter(
    private val clickCallback: (ExploreDestinationFilterCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val categories = mutableListOf<ExploreDestinationFilterCategory>()

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's, so later changes
     * to the passed list do not show until the next call.
     */
    fun setCategories(categories: List<ExploreDestinationFilterCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreDestinationCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExploreDestinationCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExploreDestinationCategoryHolder).apply {
            val category = categories[position]
            setupCategory(category, clickCallback)
        }
    }

    class ExploreDestinationCategoryHolder(private var binding: ItemExploreDestinationCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setupCategory(category: ExploreDestinationFilterCategory, clickCallback: ((ExploreDestinationFilterCategory) -> Unit)?) {
            binding.setCategory(category)
            // The listener is replaced on every bind, so a recycled row reports the category it
            // currently shows.
            binding.categoryContainer.setOnClickListener {
                clickCallback?.invoke(category)
            }
        }
    }

}
