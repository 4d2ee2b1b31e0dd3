/*
 * The common sealed type for result rows: banners and itineraries.
 */
package com.draviria.android.feature.search.results.ui.visual.model

sealed interface ResultVisual
