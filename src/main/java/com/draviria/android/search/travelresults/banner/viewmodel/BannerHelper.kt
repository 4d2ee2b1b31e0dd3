/*
 * Subclasses Helper, taking an UpperBannerVisualFactory at construction and declaring no members
 * of its own.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.architecture.helper.Helper
import com.draviria.android.search.searchfragment.viewmodel.UpperBannerVisualFactory

class BannerHelper(upperBannerVisualFactory: UpperBannerVisualFactory) : Helper()
