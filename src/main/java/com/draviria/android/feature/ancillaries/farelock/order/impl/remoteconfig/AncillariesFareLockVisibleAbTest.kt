package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

/**
 * Controls whether Fare Lock banners are visible.
 */
object AncillariesFareLockVisibleAbTest : OnOffAbTest("ab_ancillariesFareLockVisibleOn")
