/*
 * Realm-stored service package ruleset keyed by rulesetId, exposing level, handling fee and
 * currency as nullable strings through IServicePackageRuleset.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IServicePackageRuleset

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RServicePackageRuleset(
    @PrimaryKey var rulesetId: Int = -1,
    override var level: String? = null,
    override var handlingFee: String? = null,
    override var currency: String? = null
) : RealmObject(), IServicePackageRuleset {
    override fun toString() =
        "{ rulesetId: $rulesetId, level: $level, handlingFee: $handlingFee, currency: $currency}"
}
