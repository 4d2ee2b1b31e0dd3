/*
 * Room row for one set of billing details, stored in the BillingDetailsEntity table with
 * snake_case column names. The id is the primary key that BillingDetailsDao inserts, upserts and
 * deletes by. Every other column is a non-null string except the type.
 */
package com.draviria.android.feature.database.billingdetails

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BillingDetailsEntity")
data class BillingDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "type")
    val billingDetailsType: Type,
    @ColumnInfo(name = "tax_id")
    val taxId: String,
    @ColumnInfo(name = "company_name")
    val companyName: String,
    @ColumnInfo(name = "company_id")
    val companyId: String,
    @ColumnInfo(name = "street_address")
    val streetAddress: String,
    @ColumnInfo(name = "city")
    val city: String,
    @ColumnInfo(name = "postal_code")
    val postalCode: String,
    @ColumnInfo(name = "country_code")
    val countryCode: String,
    @ColumnInfo(name = "country_state_code")
    val countryStateCode: String,
    @ColumnInfo(name = "first_name")
    val firstName: String,
    @ColumnInfo(name = "last_name")
    val lastName: String
) {

    /**
     * Marks whether the row holds company or personal details.
     */
    enum class Type {
        COMPANY,
        PERSONAL
    }
}
