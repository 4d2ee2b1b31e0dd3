/*
 * Links a nullable bag and passenger with a non-null index and hold flag.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IConfirmedBaggage {
    val bag: IBag?
    val index: Int
    val passenger: IPassenger?
    val isHold: Boolean
}
