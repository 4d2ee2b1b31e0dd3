/*
 * Supplies the inputs of the force-update use cases: the installed version code, the released
 * versions read from the database, and the skipped version kept in shared preferences, which
 * MarkForceUpdateSkippedUseCase writes.
 */
package com.draviria.android.feature.splash.impl.domain.forceupdate

import android.content.SharedPreferences
import androidx.core.content.edit
import com.draviria.android.shared.utils.AppVersion
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.tasks.await

/**
 * The released versions (Firebase database, node "versions") against the installed one, and the
 * version whose update the user skipped.
 */
class AppVersionRepository(
    private val databaseReference: DatabaseReference,
    private val appVersion: AppVersion,
    private val preferences: SharedPreferences,
) {

    val currentVersionCode: Long
        get() = appVersion.code.toLong()

    /**
     * 0 when nothing was skipped, so every released code above 0 counts as not skipped.
     */
    var skippedVersionCode: Long
        get() = preferences.getLong(KEY_SKIPPED_VERSION, 0L)
        set(value) = preferences.edit { putLong(KEY_SKIPPED_VERSION, value) }

    /**
     * Entries that aren't maps or that lack a numeric "version" are dropped. A missing mode falls
     * back to trivial, which makes the version optional.
     */
    suspend fun getVersions(): List<Version> =
        databaseReference.child(NODE_VERSIONS).get().await().children.mapNotNull { child ->
            val fields = child.value as? Map<*, *> ?: return@mapNotNull null
            val version = (fields["version"] as? Number)?.toLong() ?: return@mapNotNull null
            Version(fields["mode"] as? String ?: Version.MODE_TRIVIAL, version)
        }

    private companion object {
        const val NODE_VERSIONS = "versions"
        const val KEY_SKIPPED_VERSION = "force_update_skipped_version"
    }
}
