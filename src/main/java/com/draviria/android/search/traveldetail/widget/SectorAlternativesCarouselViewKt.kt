/*
 * Top-level function that forwards a list of sectors to the carousel, exposed to Java through the
 * class SectorAlternativesCarouselViewKt.
 */
@file:JvmName("SectorAlternativesCarouselViewKt")

package com.draviria.android.search.traveldetail.widget

import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector

fun setAlternatives(view: SectorAlternativesCarouselView, alternatives: List<AlternativeSector>) {
    view.setAlternatives(alternatives)
}
