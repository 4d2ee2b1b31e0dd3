/*
 * Builds the analytics event objects for the personal-details screen, with one method per screen
 * action or outcome. Each method makes a fresh event through a no-argument constructor, so no
 * state is kept and calls can come in any order. PersonalDetailsEventTracker is the caller: it
 * takes an event from here and hands it to its sender.
 */
package com.draviria.android.feature.personaldetails.impl.domain.tracking

import com.draviria.mobile.events.account.personaldetails.AccountDeletedEvent
import com.draviria.mobile.events.account.personaldetails.AvatarPhotoRemovedEvent
import com.draviria.mobile.events.account.personaldetails.AvatarPhotoUpdatedEvent
import com.draviria.mobile.events.account.personaldetails.DeleteAccountClickedEvent
import com.draviria.mobile.events.account.personaldetails.EditClickedEvent
import com.draviria.mobile.events.account.personaldetails.ScreenDisplayedEvent
import com.draviria.mobile.events.account.personaldetails.UpdateAvatarPhotoClickedEvent

internal class PersonalDetailsEventFactory {

    /**
     * Every method calls the constructor directly, so two calls never return the same instance.
     */
    fun createScreenDisplayed() = ScreenDisplayedEvent()

    fun createUpdateAvatarPhotoClicked() = UpdateAvatarPhotoClickedEvent()

    fun createAvatarPhotoUpdated() = AvatarPhotoUpdatedEvent()

    fun createAvatarPhotoRemoved() = AvatarPhotoRemovedEvent()

    fun createEditClicked() = EditClickedEvent()

    fun createDeleteAccountClicked() = DeleteAccountClickedEvent()

    fun createAccountDeleted() = AccountDeletedEvent()
}
