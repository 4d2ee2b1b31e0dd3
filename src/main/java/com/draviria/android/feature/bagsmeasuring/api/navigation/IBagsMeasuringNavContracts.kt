/*
 * Creates the Intent that opens bags measuring, tagged with its tracking Source.
 */
package com.draviria.android.feature.bagsmeasuring.api.navigation

import android.content.Intent
import com.draviria.android.feature.tracking.event.model.common.Source

interface IBagsMeasuringNavContracts {

    fun createBagsMeasuring(source: Source): Intent
}
