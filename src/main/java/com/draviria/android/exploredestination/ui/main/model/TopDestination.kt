package com.draviria.android.exploredestination.ui.main.model

class TopDestination(
    val id: String,
    val name: String,
    val country: String,
    val tags: List<String>
) {

  var brilabexThumbnailUrl: String? = null

  /**
   * Falls back to id until brilabexThumbnailUrl is set, so callers must handle either form.
   */
  val thumbnailUrlOrId: String
    get() = brilabexThumbnailUrl ?: id
}
