/*
 * Uploads a new profile picture through the repository on the default dispatcher, then schedules
 * an account synchronization. The repository's Boolean result is returned.
 */
package com.draviria.android.feature.personaldetails.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade
import com.draviria.android.feature.personaldetails.impl.domain.ProfilePictureRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadProfilePictureUseCase(
    private val dispatchers: Dispatchers,
    private val profilePictureRepository: ProfilePictureRepository,
    private val accountSynchronizationFacade: IAccountSynchronizationFacade
) {

    /**
     * pictureUri and deleteWhenFinished are passed on unchanged; the repository decides what they
     * mean. A sync is scheduled after any upload that returns, true or false.
     */
    suspend operator fun invoke(pictureUri: String, deleteWhenFinished: Boolean): Boolean {
        return withContext(dispatchers.default) {
            profilePictureRepository.uploadProfilePicture(pictureUri, deleteWhenFinished).also {
                accountSynchronizationFacade.scheduleSynchronization()
            }
        }
    }
}
