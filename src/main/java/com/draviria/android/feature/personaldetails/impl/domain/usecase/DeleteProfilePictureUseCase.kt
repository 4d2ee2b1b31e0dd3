/*
 * Removes the user's profile picture on the default dispatcher, then schedules an account
 * synchronization and returns the repository's Boolean result.
 */
package com.draviria.android.feature.personaldetails.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade
import com.draviria.android.feature.personaldetails.impl.domain.ProfilePictureRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteProfilePictureUseCase(
    private val dispatchers: Dispatchers,
    private val profilePictureRepository: ProfilePictureRepository,
    private val accountSynchronizationFacade: IAccountSynchronizationFacade
) {

    /**
     * Because `also` runs for both true and false, the sync is scheduled after any completed
     * delete; if the delete throws, no sync is scheduled.
     */
    suspend operator fun invoke(): Boolean {
        return withContext(dispatchers.default) {
            profilePictureRepository.deleteProfilePicture().also {
                accountSynchronizationFacade.scheduleSynchronization()
            }
        }
    }
}
