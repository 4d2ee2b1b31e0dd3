/*
 * A common banner type, parcelable and serializable, that exposes the banner's index.
 */
package com.draviria.android.feature.search.results.ui.banner.model

import android.os.Parcelable
import java.io.Serializable

internal sealed interface IBanner : Serializable, Parcelable {
    val index: Int
}
