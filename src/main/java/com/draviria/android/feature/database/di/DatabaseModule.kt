/*
 * Registers Koin bindings that build two Room databases as lazily created singletons. Each DAO
 * factory resolves its database singleton, so every DAO shares one open database.
 */
package com.draviria.android.feature.database.di

import androidx.room.Room
import com.draviria.android.feature.database.Database
import com.draviria.android.feature.database.billingdetails.BillingDetailsDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val databaseModule: Module = module(createdAtStart = false) {
    single {
        // Downgrades wipe and recreate the database instead of failing, so any upgrade must be
        // covered by a listed migration.
        Room.databaseBuilder(androidApplication(), Database::class.java, "kiwi-db")
            .addMigrations(*Database.migrations.toTypedArray())
            .fallbackToDestructiveMigrationOnDowngrade()
            .build()
    }

    factory { get<Database>().messagesDao() }
    factory { get<Database>().placesDao() }
    factory { get<Database>().travelersDao() }

    // The billing details have their own database (the main one dropped their table).
    single { Room.databaseBuilder(androidApplication(), BillingDetailsDatabase::class.java, "billing-details-db").build() }

    factory { get<BillingDetailsDatabase>().billingDetailsDao() }
}
