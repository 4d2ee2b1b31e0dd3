/*
 * Binds an integer remote config value to its lookup key.
 */
package com.draviria.android.feature.search.remoteconfig.value

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

object PartnerExpirationHoursRemoteValue :
    IRemoteValue<Int> {
    override val key = "partner_parameter_expiration_hours"
}
