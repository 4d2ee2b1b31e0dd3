/*
 * Maps each booking from upstream to the service package the packages button uses, one value per
 * booking. Nothing is filtered or deduplicated.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.toPackagesButtonServicePackage
import com.draviria.android.managemybooking.widget.PackagesButton
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ServicePackageFlow(
    upstream: Flow<RBooking>
) : Flow<PackagesButton.ServicePackage> by (
    upstream.map {
        it.servicePackage.toPackagesButtonServicePackage()
    }
)
