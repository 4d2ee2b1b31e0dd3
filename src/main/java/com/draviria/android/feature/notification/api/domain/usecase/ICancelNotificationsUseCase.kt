package com.draviria.android.feature.notification.api.domain.usecase

/**
 * Removes the shown notifications with the given ids.
 */
interface ICancelNotificationsUseCase {
    operator fun invoke(ids: List<String>)
}
