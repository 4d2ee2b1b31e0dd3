/*
 * Shows a place picker list in a RecyclerView, turning each visual into one of four rows: empty,
 * loading skeleton, section header or selectable place. Setting items compares the old list with
 * the new one through DiffCallback, and the adapter is notified only of the rows that changed. The
 * listener properties are handed to header and item holders each time a row binds, so a row uses
 * whatever listeners were set at its last bind.
 */
package com.draviria.android.search.placepicker.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.placepicker.viewmodel.IPlacePickerVisual
import com.draviria.android.search.placepicker.viewmodel.PlacePickerEmptyVisual
import com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual
import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual
import com.draviria.android.search.placepicker.viewmodel.PlacePickerLoadingVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemPlacePickerEmptyBinding
import com.evtevia.skypicker.databinding.ItemPlacePickerHeaderBinding
import com.evtevia.skypicker.databinding.ItemPlacePickerItemBinding
import com.evtevia.skypicker.helper.SkeletonConverter

class PlacePickerAdapter(activity: Activity,
                         private val resources: ResourcesHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These indices are what getItemViewType returns and what onCreateViewHolder matches on, so
     * each value must stay unique.
     */
    enum class TravelViewType(val index: Int) {
        EMPTY(0),
        LOADING(1),
        HEADER(2),
        ITEM(3)
    }

    private val inflater = LayoutInflater.from(activity)
    /**
     * Built lazily, so the converter exists only once the first loading row is created.
     */
    private val skeletonConverter by lazy { SkeletonConverter(resources = resources) }

    /**
     * Every callback starts as a no-op, so binding works before any listener is set.
     */
    var selectedListener: (item: PlacePickerItemVisual, position: Int) -> Unit = { _, _ -> }
    var onAddedListener: (item: PlacePickerItemVisual) -> Unit = {}
    var onRemovedListener: (item: PlacePickerItemVisual) -> Unit = {}

    var onMultipleAddedListener: (items: List<PlacePickerItemVisual>) -> Unit = {}
    var onMultipleRemovedListener: (items: List<PlacePickerItemVisual>) -> Unit = {}

    var items: List<IPlacePickerVisual> = emptyList()
        set(value) {
            // The diff has to run against the old field before it is replaced. Dispatch happens
            // after the assignment, so getItemCount already reports the new size when the updates
            // arrive.
            val result = DiffUtil.calculateDiff(DiffCallback(field, value))
            field = value
            result.dispatchUpdatesTo(this)
        }

    override fun getItemCount() = items.size

    /**
     * Any other visual type returns -1, and onCreateViewHolder's else branch then falls back to a
     * place item row.
     */
    override fun getItemViewType(i: Int): Int {
        val item = items.get(i)
        return when {
            item is PlacePickerEmptyVisual -> TravelViewType.EMPTY.index
            item is PlacePickerLoadingVisual -> TravelViewType.LOADING.index
            item is PlacePickerHeaderVisual -> TravelViewType.HEADER.index
            item is PlacePickerItemVisual -> TravelViewType.ITEM.index
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TravelViewType.EMPTY.index -> {
                val emptyBinding = ItemPlacePickerEmptyBinding.inflate(inflater, parent, false)
                EmptyViewHolder(emptyBinding)
            }
            TravelViewType.LOADING.index -> {
                val converter = skeletonConverter
                // A loading row reuses the place item layout and is filled in as a skeleton by the
                // converter.
                val itemBinding = ItemPlacePickerItemBinding.inflate(inflater, parent, false)
                LoadingViewHolder.create(converter, itemBinding)
            }
            TravelViewType.HEADER.index -> {
                val headerBinding = ItemPlacePickerHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(headerBinding)
            }
            TravelViewType.ITEM.index -> {
                val itemBinding = ItemPlacePickerItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemPlacePickerItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(itemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Empty rows have no bind step. The casts below rely on getItemViewType having paired each
        // holder type with a matching visual.
        if (holder is LoadingViewHolder) {
            holder.bind()
        } else if (holder is HeaderViewHolder) {
            holder.bind(item as PlacePickerHeaderVisual, onMultipleAddedListener, onMultipleRemovedListener)
        } else if (holder is ItemViewHolder) {
            holder.bind(item as PlacePickerItemVisual, selectedListener, onAddedListener, onRemovedListener)
        }
    }

    class DiffCallback(
        oldData: List<IPlacePickerVisual>,
        newData: List<IPlacePickerVisual>
    ) : DiffUtilCallback<IPlacePickerVisual>(oldData, newData) {

        /**
         * Headers are matched by title and places by item id. For example, a place with the same
         * id but a new name counts as the same item. areContentsTheSame then returns false, so
         * that row is rebound rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: IPlacePickerVisual, newItem: IPlacePickerVisual): Boolean {
            return when {
                oldItem is PlacePickerHeaderVisual && newItem is PlacePickerHeaderVisual -> oldItem.title == newItem.title
                oldItem is PlacePickerItemVisual && newItem is PlacePickerItemVisual -> oldItem.item.id == newItem.item.id
                else -> oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: IPlacePickerVisual, newItem: IPlacePickerVisual): Boolean {
            // Relies on the visuals' equals, so a change in any field that equals compares causes
            // a rebind.
            return oldItem == newItem
        }
    }
}
