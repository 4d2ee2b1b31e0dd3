/*
 * Lists car categories in a picker and forwards taps to categoryClickListener. setCategories
 * replaces the whole backing list with the contents of a Set, in the set's iteration order, and
 * refreshes every row. Each bound row puts its visual on the binding and sets a click handler that
 * reports the visual's carCategory.
 */
package com.draviria.android.search.cars.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.network.Vehicle
import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel
import com.evtevia.skypicker.databinding.ItemCarCategoryAdapterBinding

class CategoryPickerAdapter(resources: ResourcesHelper) :
    RecyclerView.Adapter<CategoryPickerAdapter.CategoryViewHolder>() {

    private val categories = arrayListOf<CategoryTagPickerViewModel.CarCategoryVisual>()

    var categoryClickListener: OnCategoryClickListener? = null

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            ItemCarCategoryAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    /**
     * Because the input is a Set, visuals that are equal to each other are already collapsed to
     * one. notifyDataSetChanged then rebinds every row.
     */
    fun setCategories(providers: Set<CategoryTagPickerViewModel.CarCategoryVisual>) {
        categories.clear()
        categories.addAll(providers)
        notifyDataSetChanged()
    }

    interface OnCategoryClickListener {
        fun onClick(carCategory: Vehicle.CarCategory)
    }

    inner class CategoryViewHolder(private var binding: ItemCarCategoryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: CategoryTagPickerViewModel.CarCategoryVisual) {
            binding.carCategoryVisual = category

            // categoryClickListener is read when the tap happens, so a listener set after binding
            // still applies, and a tap while it is null is ignored.
            binding.categoryContainer.setOnClickListener {
                categoryClickListener?.onClick(category.carCategory)
            }

            // Applies the binding now, so the row shows this category before it is laid out rather
            // than on a later frame.
            binding.executePendingBindings()
        }
    }
}
