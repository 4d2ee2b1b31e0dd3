package com.draviria.android.feature.database.billingdetails

import androidx.room.RoomDatabase

/**
 * The billing details store. The app's main database dropped its billingdetails table at version
 * 26, so the table lives here, in the schema its DAO reads and writes.
 */
abstract class BillingDetailsDatabase : RoomDatabase() {

    abstract fun billingDetailsDao(): BillingDetailsDao
}
