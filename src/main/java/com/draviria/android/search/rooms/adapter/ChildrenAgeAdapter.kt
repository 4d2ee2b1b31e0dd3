/*
 * Drives a RecyclerView that shows one header row at position 0, with the adult and child
 * steppers, followed by one age row per child. Callers replace or edit the backing list through
 * the item methods, and header clicks and age choices flow back out through the two listeners.
 * Neither the setters nor the edit methods notify the RecyclerView, so the caller has to issue the
 * matching notify call after each change. Both listeners are lateinit and must be assigned before
 * the first bind, or reading them throws.
 */
package com.draviria.android.search.rooms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel.HeaderChildAgeVisual
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel.ItemChildAgeVisual
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel.IVisualItem
import com.evtevia.skypicker.databinding.ItemHeaderChildrenAgeAdapterBinding
import com.evtevia.skypicker.databinding.ItemSetChildrenAgeAdapterBinding
import timber.log.Timber

class ChildrenAgeAdapter(
    private val resources: ResourcesHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index 0 must hold a HeaderChildAgeVisual and every later index an ItemChildAgeVisual,
     * because onBindViewHolder casts by position.
     */
    private val visualItems = ArrayList<IVisualItem>()
    /**
     * Receives the adapter position rather than a child-only index. Because the header takes
     * position 0, the first child reports index 1.
     */
    lateinit var ageListener: (index: Int, age: Int) -> Unit

    interface GuestPickerActionListener {
        fun onAddAdultClicked()
        fun onRemoveAdultClicked()
        fun onAddChildClicked()
        fun onRemoveChildClicked()
    }

    lateinit var guestPickerActionListener: GuestPickerActionListener

    override fun getItemCount() = visualItems.count()

    /**
     * The type comes only from the position and not from the item's class, so a header placed
     * anywhere but index 0 gets the wrong holder.
     */
    override fun getItemViewType(position: Int): Int {
        Timber.d("getItemViewType(): position: %s", position)
        return when (position) {
            0 -> ItemType.HEADER
            else -> ItemType.ITEM
        }.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder(): viewType: %s", viewType)

        // Maps the int back to the enum by ordinal, which works only because each viewType equals
        // its constant's declaration order.
        return when (ItemType.valueOf(viewType)) {
            ItemType.HEADER -> HeaderChildrenAgeViewHolder(
                ItemHeaderChildrenAgeAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ItemType.ITEM -> ItemChildrenAgeViewHolder(
                resources,
                ItemSetChildrenAgeAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("onBindViewHolder(): position: %s", position)

        val item = visualItems[position]
        // A mismatched item type throws ClassCastException here rather than being skipped.
        when (holder) {
            is HeaderChildrenAgeViewHolder -> holder.bind(
                guestPickerActionListener,
                item as HeaderChildAgeVisual
            )
            is ItemChildrenAgeViewHolder -> holder.bind(item as ItemChildAgeVisual, position, ageListener)
        }
    }

    /**
     * Swaps the contents in place, so the list object the adapter reads stays the same.
     */
    fun setItems(items: List<IVisualItem>) {
        Timber.d("setItems(): items: %s", items)
        visualItems.clear()
        visualItems.addAll(items)
    }

    /**
     * Inserting shifts every later item up by one, so the positions given to ageListener on
     * earlier binds go stale until those rows are rebound.
     */
    fun addItem(position: Int, item: IVisualItem) {
        Timber.d("addItem(): position: %s, item: %s", position, item)
        visualItems.add(position, item)
    }

    fun replaceItem(position: Int, item: IVisualItem) {
        Timber.d("replaceItem(): position: %s, item: %s", position, item)
        visualItems[position] = item
    }

    fun removeItem(position: Int) {
        Timber.d("removeItem(): position: %s", position)
        visualItems.removeAt(position)
    }

    /**
     * Re-registers all four click listeners on each bind, so a recycled holder always forwards to
     * the listener passed in.
     */
    class HeaderChildrenAgeViewHolder(
        private val binding: ItemHeaderChildrenAgeAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            guestPickerActionListener: GuestPickerActionListener,
            childAgeHeaderVisual: HeaderChildAgeVisual
        ) {
            binding.adultsMinusTextView.setOnClickListener {
                guestPickerActionListener.onRemoveAdultClicked()
            }
            binding.adultsPlusTextView.setOnClickListener {
                guestPickerActionListener.onAddAdultClicked()
            }
            binding.childMinusTextView.setOnClickListener {
                guestPickerActionListener.onRemoveChildClicked()
            }
            binding.childPlusTextView.setOnClickListener {
                guestPickerActionListener.onAddChildClicked()
            }
            binding.childAgeHeaderVisual = childAgeHeaderVisual
            binding.executePendingBindings() // Apply bindings immediately
        }
    }

    enum class ItemType(val viewType: Int) {
        HEADER(0),
        ITEM(1);

        companion object {
            /**
             * Indexes values() directly, e.g. 1 gives ITEM, while any int outside 0..1 throws
             * ArrayIndexOutOfBoundsException.
             */
            fun valueOf(viewType: Int) = values()[viewType]
        }
    }
}
