/*
 * Declares an on/off A/B test under key "ab_newSectorLock2" with a display title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object NewSectorLockAbTest : OnOffAbTest("ab_newSectorLock2") {
    override val title = "New Sector Lock 2"
}
