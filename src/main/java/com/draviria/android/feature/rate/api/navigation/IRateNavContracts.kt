/*
 * Declares how the rate feature builds its rating dialog for a given tracking source.
 */
package com.draviria.android.feature.rate.api.navigation

import androidx.fragment.app.DialogFragment
import com.draviria.android.feature.tracking.event.model.common.Source

interface IRateNavContracts {
    fun createRateDialog(source: Source): DialogFragment
}
