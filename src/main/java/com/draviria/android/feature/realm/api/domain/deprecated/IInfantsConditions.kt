/*
 * Exposes a single non-null trolley flag for infant conditions.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IInfantsConditions {
    val trolley: Boolean
}
