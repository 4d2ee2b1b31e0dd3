package com.evtevia.skypicker.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over two lists: positions are turned into the items they hold. Items are the
 * same when the subclass says so; their contents are the same when they are equal.
 */
abstract class DiffUtilCallback<T>(private val oldData: List<T>, private val newData: List<T>) : DiffUtil.Callback() {

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldData[oldItemPosition], newData[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldData[oldItemPosition], newData[newItemPosition])
}
