/*
 * Wraps one banner so it can appear as a result row.
 */
package com.draviria.android.feature.search.results.ui.visual.model

import com.draviria.android.feature.search.results.ui.banner.model.IBanner

internal data class BannerVisual(val banner: IBanner) : ResultVisual
