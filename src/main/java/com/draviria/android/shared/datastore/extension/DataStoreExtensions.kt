package com.draviria.android.shared.datastore.extension

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Creates a Flow for a specific preference [key] with a default [defaultValue] value.
 */
fun <T : Any> DataStore<Preferences>.preference(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
    getPreferences()
        .map { preferences -> preferences[key] ?: defaultValue }
        .distinctUntilChanged()

/**
 * Creates a Flow for a specific preference [key] and transforms it using [transform] with a default [defaultValue] value.
 */
fun <T, U> DataStore<Preferences>.preference(
    key: Preferences.Key<T>,
    defaultValue: U,
    transform: (T) -> U?
): Flow<U> =
    getPreferences()
        .map { preferences -> preferences[key]?.let { transform(it) } ?: defaultValue }
        .distinctUntilChanged()

/**
 * Creates a Flow for a specific preference [key].
 */
fun <T> DataStore<Preferences>.nullablePreference(
    key: Preferences.Key<T>
): Flow<T?> =
    getPreferences().map { preferences -> preferences[key] }.distinctUntilChanged()

/**
 * Sets a preference [value] for a specific preference [key].
 *
 * If the value is null will remove the preference.
 */
suspend fun <T> DataStore<Preferences>.setPreference(key: Preferences.Key<T>, value: T) {
    try {
        edit { preferences -> value?.let { preferences[key] = it } ?: preferences.remove(key) }
    } catch (e: CancellationException) {
        // Cancellation must be rethrown, or the broad Exception catch below would swallow it and
        // the calling coroutine would keep running.
        throw e
    } catch (ex: Exception) {
        // Write failures are only logged; the caller is not told the value was not stored.
        Timber.e(ex)
    }
}

/**
 * Emits empty preferences when reading fails with an [IOException].
 */
fun DataStore<Preferences>.getPreferences(): Flow<Preferences> = data.catch { exception ->
    if (exception is IOException) {
        Timber.e(exception)
        // Collectors then see every key as absent, so the preference flows fall back to their
        // defaults. The upstream has ended, so no further updates follow.
        emit(emptyPreferences())
    } else {
        // Errors other than IOException still reach the collector.
        throw exception
    }
}
