/*
 * Holds the Clock given at construction; its companion object declares no members.
 */
package com.draviria.android.feature.search.recentsearches.impl.domain

import com.draviria.android.feature.search.base.utils.Clock

internal class RecentSearchesItemFactory(private val clock: Clock) {

    companion object
}
