/*
 * Implements IBillingDetailsPickerFactory around a billing details engine and declares no class
 * body.
 */
package com.draviria.android.feature.billingdetails.ui.factory

import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.api.IBillingDetailsPickerFactory

class BillingDetailsPickerFactory(
    private val billingDetailsEngine: IBillingDetailsEngine
) : IBillingDetailsPickerFactory
