/*
 * Builds the add-bags banner visual from localized strings, and picks a lighter picture on low-RAM
 * devices.
 */
package com.draviria.android.search.banner.ui

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class AddBagsBannerVisualFactory(private val resources: ResourcesHelper, private val deviceHelper: DeviceHelper) {

    fun create(): AddBagsBannerVisual {
        val title = resources.getString(R.string.mobile_search_results_add_bags_banner_title)
        val content = resources.getString(R.string.mobile_search_results_add_bags_banner_content)
        // A device that reports low RAM gets the low variant of the cabin bag drawable, and every
        // other device gets the full one.
        val pictureResId = if (deviceHelper.isLowRamDevice()) R.drawable.bagdalf_cabin_bag_low else R.drawable.bagdalf_cabin_bag
        val actionButtonLabel = resources.getString(R.string.mobile_search_results_add_bags_banner_actionButtonLabel)
        return AddBagsBannerVisual(title, content, pictureResId, actionButtonLabel)
    }
}
