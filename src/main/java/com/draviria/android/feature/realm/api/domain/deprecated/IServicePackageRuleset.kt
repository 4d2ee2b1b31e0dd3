/*
 * Exposes a service package's currency, handling fee and level, all as nullable strings.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IServicePackageRuleset {
    val currency: String?
    val handlingFee: String?
    val level: String?
}
