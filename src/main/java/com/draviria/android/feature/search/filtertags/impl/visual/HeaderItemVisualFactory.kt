/*
 * Builds the header shown above the on-route tag lists: a fixed heading and one button whose text
 * switches between select all and clear all. The caller picks which through isSelectAllVisible;
 * the clear-all string comes from the search base module's resources.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter
import com.draviria.android.shared.base.helper.ResourcesHelper

internal class HeaderItemVisualFactory(private val resourceHelper: ResourcesHelper) {

    fun create(isSelectAllVisible: Boolean): TagHeaderAdapter.HeaderVisual {
        return TagHeaderAdapter.HeaderVisual(
            headerText = resourceHelper.getString(R.string.mobile_filter_on_route),
            onHeaderButtonText = getButtonText(isSelectAllVisible)
        )
    }

    private fun getButtonText(isSelectAllVisible: Boolean): String {
        return if (isSelectAllVisible) {
            resourceHelper.getString(R.string.mobile_global_select_all)
        } else {
            resourceHelper.getString(com.draviria.android.feature.search.base.R.string.mobile_global_clear_all)
        }
    }
}
