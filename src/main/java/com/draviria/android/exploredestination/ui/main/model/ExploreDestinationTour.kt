/*
 * Wraps a Tour with preformatted texts; a rating of 4.32 gives ceil(43.2)/10 = "4.4".
 */
package com.draviria.android.exploredestination.ui.main.model

import com.brilabex.travel.sdk.tours.model.Tour

class ExploreDestinationTour(
    val tour: Tour,
    val reviewsText: String,
    val priceText: String,
    val supplier: String,
    val url: String
) {
  // Rating rounded up to one decimal place
  val starsCountText = (Math.ceil((tour.rating * 10).toDouble()).toFloat() / 10).toString()
  /**
   * Puts 145 in place of the "[format_id]" token in the photo URL.
   */
  val imageUrl = tour.photoUrl.replace("[format_id]", "145")
}
