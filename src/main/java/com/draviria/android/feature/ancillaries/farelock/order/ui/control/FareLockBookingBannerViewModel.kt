/*
 * Extends ComposeViewModel with a constructor that takes a fare lock event tracker and a fare lock
 * preparation use case. The class declares no members of its own.
 */
package com.draviria.android.feature.ancillaries.farelock.order.ui.control

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.tracking.IFareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IPrepareFareLockUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel

class FareLockBookingBannerViewModel(
    private val fareLockEventTracker: IFareLockEventTracker,
    private val prepareFareLockUseCase: IPrepareFareLockUseCase
) : ComposeViewModel()
