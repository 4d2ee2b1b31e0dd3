/*
 * Declares how an Intent that opens a third-party car-rental flow is built.
 */
package com.draviria.android.feature.ancillaries.thirdparty.api

import android.content.Intent
import com.draviria.android.feature.ancillaries.thirdparty.api.cars.CarParams
import com.draviria.android.feature.tracking.event.model.common.Source

interface IThirdPartyNavContracts {

    /**
     * Takes search parameters plus ad and tracking context; campaignId may be null.
     */
    fun createCarRental(
        carParams: CarParams,
        adplat: String,
        campaignId: Int?,
        source: Source
    ): Intent
}
