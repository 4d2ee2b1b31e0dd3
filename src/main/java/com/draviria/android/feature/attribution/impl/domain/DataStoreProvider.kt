/*
 * Supplies the Preferences DataStore kept in the file named "attribution". InitialMigration runs
 * before the store's data is first read, and a corrupt file is replaced with empty preferences.
 */
package com.draviria.android.feature.attribution.impl.domain

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.draviria.android.feature.attribution.impl.storage.migration.InitialMigration

import kotlin.properties.ReadOnlyProperty

import timber.log.Timber

internal class DataStoreProvider(
	private val context: Context,
	private val initialMigration: InitialMigration
) {

	private val dataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(
		name = "attribution",
		// A corrupted file is logged and replaced with empty preferences
		corruptionHandler = ReplaceFileCorruptionHandler {
			Timber.e(it)
			emptyPreferences()
		},
		produceMigrations = { listOf(initialMigration) }
	)

	/**
	 * Reads the delegate by hand, passing the property itself as the KProperty argument. The
	 * delegate keeps the DataStore it creates, so repeated calls on this provider return the same
	 * instance.
	 */
	private fun getDataStore(context: Context): DataStore<Preferences> = dataStore.getValue(context, this::dataStore)

	fun provide(): DataStore<Preferences> = getDataStore(context)
}
