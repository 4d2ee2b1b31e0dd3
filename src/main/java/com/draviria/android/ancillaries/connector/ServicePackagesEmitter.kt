/*
 * Write side for reporting a selected plan, implemented by ServicePackagesConnector.
 */
package com.draviria.android.ancillaries.connector

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage

interface ServicePackagesEmitter {

    fun emitSelected(selectedPlan: ServicePackage.Plan)
}
