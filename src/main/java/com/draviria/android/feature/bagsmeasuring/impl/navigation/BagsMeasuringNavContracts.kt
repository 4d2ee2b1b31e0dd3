/*
 * Builds the Intent that opens the standalone bags measuring activity, with the view model's
 * Arguments put into its extras.
 */
package com.draviria.android.feature.bagsmeasuring.impl.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.bagsmeasuring.api.navigation.IBagsMeasuringNavContracts
import com.draviria.android.feature.bagsmeasuring.impl.ui.BagsMeasuringActivity
import com.draviria.android.feature.bagsmeasuring.impl.ui.BagsMeasuringViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.putArguments

internal class BagsMeasuringNavContracts(private val context: Context) : IBagsMeasuringNavContracts {

    /**
     * From this entry point bagConstraints is always null, and only the tracking source varies
     * between calls.
     */
    override fun createBagsMeasuring(source: Source): Intent {
        return Intent(context, BagsMeasuringActivity::class.java)
            .putArguments(BagsMeasuringViewModel.Arguments(source, bagConstraints = null))
    }
}
