/*
 * Builds the header shown above the tag search list: a fixed title, a button labelled "select all"
 * or "clear all", and the click callback passed through unchanged.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader
import com.skypicker.main.R

class HeaderItemVisualFactory(private val resourceHelper: ResourcesHelper) {

	fun create(showSelectAll: Boolean, onHeaderButtonClick: () -> Unit) = TagSearchAdapterHeader.HeaderVisual(
		resourceHelper.getString(R.string.mobile_filter_on_route),
		getButtonText(showSelectAll),
		onHeaderButtonClick
	)

	/**
	 * true yields the select-all text; false yields the clear-all text.
	 */
	private fun getButtonText(showSelectAll: Boolean) =
		resourceHelper.getString(
			if (showSelectAll) R.string.mobile_global_select_all
			else R.string.mobile_global_clear_all
		)
}
