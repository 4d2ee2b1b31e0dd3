/*
 * Ties a passenger to a check-in status, a boarding pass and three nullable IPkPass files.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IPassengerCheckIn {
    val boardingPass: IBoardingPass?
    val checkInDocument: IPkPass?
    val generatedPkPass: IPkPass?
    val passenger: IPassenger?
    val pkPass: IPkPass?
    val status: String?
}
