/*
 * Exposes a passenger's names, birthday, category, nationality, title, travel document and
 * insurance string. Its enums list the stored insurance plan and title values.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IPassenger {
    val axaInsurance: String?
    val birthday: String?
    val category: String?
    val firstName: String?
    val id: Int
    /**
     * id is the only non-null field here.
     */
    val lastName: String?
    val nationality: String?
    val title: String?
    val travelDocument: ITravelDocument?

    enum class InsurancePlan constructor(val realmValue: String?) {
        TRAVEL_BASIC("basic"),
        TRAVEL_PLUS("plus"),
        TRAVEL_PLUS_US("plus_us"),
        NONE("none")
    }

    enum class Title constructor(val realmValue: String?) {
        MR("mr"),
        MS("ms")
    }
}
