/*
 * A nomad item that also supplies picture, title and description resources and a string used for
 * logging.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface INomadTrip : INomadHorizontalItem {

    @get:DrawableRes
    val pictureResId: Int

    @get:StringRes
    val titleResId: Int

    @get:StringRes
    val descriptionResId: Int

    val logValue: String
}
