/*
 * View model for the billing navigation host that holds a login engine and declares nothing else.
 */
package com.draviria.android.feature.billingdetails.ui.controls.navhost

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.shared.ui.compose.ComposeViewModel

class BillingDetailsNavHostViewModel(
    private val loginEngine: ILoginEngine
) : ComposeViewModel()
