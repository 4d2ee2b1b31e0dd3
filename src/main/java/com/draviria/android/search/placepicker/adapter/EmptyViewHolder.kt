/*
 * Holds the inflated empty-state row layout for a RecyclerView, with no data binding.
 */
package com.draviria.android.search.placepicker.adapter

import androidx.recyclerview.widget.RecyclerView

import com.evtevia.skypicker.databinding.ItemPlacePickerEmptyBinding

class EmptyViewHolder(binding: ItemPlacePickerEmptyBinding) : RecyclerView.ViewHolder(binding.root)
