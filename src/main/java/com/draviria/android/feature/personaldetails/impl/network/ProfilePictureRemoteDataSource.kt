/*
 * Sends profile picture upload and delete mutations through PlexusApolloClient and reduces each
 * response to a Boolean that is true only when the server returns the User variant of the result.
 */
package com.draviria.android.feature.personaldetails.impl.network

import android.net.Uri

import androidx.core.net.toFile

import com.apollographql.apollo3.api.toUpload
import com.draviria.android.feature.personaldetails.impl.network.plexus.DeleteProfilePictureMutation
import com.draviria.android.feature.personaldetails.impl.network.plexus.DeleteProfilePictureMutation.Data.DeleteProfilePicture.Companion.asUser
import com.draviria.android.feature.personaldetails.impl.network.plexus.UploadProfilePictureMutation
import com.draviria.android.feature.personaldetails.impl.network.plexus.UploadProfilePictureMutation.Data.UploadProfilePicture.Companion.asUser
import com.draviria.android.shared.utils.extension.getOrNullWithLog

internal class ProfilePictureRemoteDataSource(
    private val plexusApolloClient: PlexusApolloClient
) {
    suspend fun uploadProfilePicture(pictureUri: String): Boolean {
        // Only file-scheme URIs work here: toFile throws for any other scheme, and because this
        // runs before runCatching the exception reaches the caller.
        val file = Uri.parse(pictureUri).toFile()
        // Every upload carries this one MIME type, whatever the file actually holds.
        val uploadFileMimeType = "image/jpeg"

        val mutation = UploadProfilePictureMutation(
            file = file.toUpload(uploadFileMimeType)
        )
        val response = runCatching {
            plexusApolloClient.mutation(mutation).execute()
        }.getOrNullWithLog()

        return response?.data?.uploadProfilePicture?.asUser() != null
    }

    suspend fun deleteProfilePicture(): Boolean {
        val mutation = DeleteProfilePictureMutation()
        val response = runCatching {
            plexusApolloClient.mutation(mutation).execute()
        }.getOrNullWithLog()

        // A null response, missing data, a null field or a non-User result all give false.
        return response?.data?.deleteProfilePicture?.asUser() != null
    }
}
