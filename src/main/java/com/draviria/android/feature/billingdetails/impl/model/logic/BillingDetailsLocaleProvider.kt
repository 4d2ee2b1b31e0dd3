/*
 * Implements IBillingDetailsLocaleProvider around an injected ILocaleProvider; the body adds only
 * an empty private companion object.
 */
package com.draviria.android.feature.billingdetails.impl.model.logic

import com.draviria.android.feature.billingdetails.api.IBillingDetailsLocaleProvider
import com.draviria.android.shared.base.locale.ILocaleProvider

internal class BillingDetailsLocaleProvider(
        private val localeProvider: ILocaleProvider
): IBillingDetailsLocaleProvider {

    private companion object
}
