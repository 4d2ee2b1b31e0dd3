/*
 * Base list adapter that puts HeaderVisual rows and item rows in one RecyclerView list.
 * getItemViewType derives each row's type from the element's class, and onCreateViewHolder maps
 * that ordinal back to a header holder, built here, or an item holder supplied by the subclass.
 * onBindViewHolder dispatches on the holder's type. The diff callback matches headers by their
 * text and items by their id, and it rebinds a row only when the button text or the selection
 * state changes.
 */
package com.draviria.android.feature.search.filtertags.impl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.feature.search.filtertags.impl.databinding.ItemHeaderTagPickerBinding

internal abstract class TagHeaderAdapter<TItemViewHolder : RecyclerView.ViewHolder>(
    private val onHeaderButtonClickListener: () -> Unit
) : ListAdapter<TagHeaderAdapter.ITagSearch, RecyclerView.ViewHolder>(
    DiffCallback
) {

    /**
     * Anything that is not a HeaderVisual counts as an item, so it must implement
     * ITagSearchItemVisual or the cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is HeaderVisual -> ViewType.HEADER.ordinal
            else -> ViewType.ITEM.ordinal
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.entries[viewType]) {
            ViewType.HEADER -> onCreateHeaderViewHolder(parent)
            ViewType.ITEM -> onCreateItemViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A subclass holder is bound only if it implements ITagSearchItemViewHolder; a holder that
        // matches neither branch is left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as HeaderVisual)
            is ITagSearchItemViewHolder -> holder.bind(getItem(position) as ITagSearchItemVisual)
        }
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup): TItemViewHolder

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        ItemHeaderTagPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { HeaderViewHolder(it, onHeaderButtonClickListener) }

    private enum class ViewType { HEADER, ITEM }

    private class HeaderViewHolder(
        private val binding: ItemHeaderTagPickerBinding,
        private val onButtonClickListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(headerVisual: HeaderVisual) {
            binding.setVisual(headerVisual)
            binding.executePendingBindings()
            binding.itemSelectAllTextView.setOnClickListener { onButtonClickListener.invoke() }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ITagSearch>() {

        override fun areItemsTheSame(oldItem: ITagSearch, newItem: ITagSearch): Boolean {
            return when {
                // A header never matches an item. Two items match only by id, so items with ids
                // "a" and "a" are the same row, while "a" and "b" are not.
                oldItem is HeaderVisual && newItem is HeaderVisual -> oldItem.headerText == newItem.headerText
                else -> oldItem is ITagSearchItemVisual && newItem is ITagSearchItemVisual && oldItem.id == newItem.id
            }
        }

        override fun areContentsTheSame(oldItem: ITagSearch, newItem: ITagSearch): Boolean {
            return when {
                // Only onHeaderButtonText and isSelected are compared, so a change to any other
                // field of a matched row does not trigger a rebind.
                oldItem is HeaderVisual && newItem is HeaderVisual -> oldItem.onHeaderButtonText == newItem.onHeaderButtonText
                else -> oldItem is ITagSearchItemVisual && newItem is ITagSearchItemVisual && oldItem.isSelected == newItem.isSelected
            }
        }
    }

    internal interface ITagSearch

    data class HeaderVisual(
        val headerText: String = "",
        val onHeaderButtonText: String = "",
    ) : ITagSearch

    internal interface ITagSearchItemVisual : ITagSearch {
        val id: String
        val isSelected: Boolean
    }

    internal interface ITagSearchItemViewHolder {
        fun bind(visual: ITagSearchItemVisual)
    }
}
