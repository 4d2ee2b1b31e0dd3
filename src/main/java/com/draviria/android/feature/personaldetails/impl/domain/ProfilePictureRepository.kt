/*
 * Uploads or deletes the profile picture. Before an upload, a prepared local copy is made from the
 * given URI, and files are cleaned up afterwards.
 */
package com.draviria.android.feature.personaldetails.impl.domain

import com.draviria.android.feature.personaldetails.impl.network.ProfilePictureRemoteDataSource
import com.draviria.android.feature.personaldetails.impl.storage.ProfilePictureLocalDataSource

internal class ProfilePictureRepository(
    private val localDataSource: ProfilePictureLocalDataSource,
    private val remoteDataSource: ProfilePictureRemoteDataSource,
) {

    suspend fun uploadProfilePicture(pictureUri: String, deleteWhenFinished: Boolean): Boolean {
        val preparedPath = localDataSource.preparePicture(pictureUri)
        // If preparing returns null, no upload is attempted and the result is false.
        val success = if (preparedPath != null) {
            remoteDataSource.uploadProfilePicture(preparedPath)
        } else {
            false
        }
        // Cleanup still runs after a false result. The source picture is deleted only when the
        // caller asks for it.
        if (deleteWhenFinished) {
            localDataSource.delete(pictureUri)
        }
        preparedPath?.let { localDataSource.delete(it) }
        return success
    }

    suspend fun deleteProfilePicture(): Boolean {
        return remoteDataSource.deleteProfilePicture()
    }
}
