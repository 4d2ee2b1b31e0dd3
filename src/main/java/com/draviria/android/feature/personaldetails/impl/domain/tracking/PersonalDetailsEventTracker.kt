/*
 * Reports personal-details screen actions to analytics. Each on… method asks the factory for one
 * event and passes it straight to EventSender, with no state kept between calls and no required
 * call order.
 */
package com.draviria.android.feature.personaldetails.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender

internal class PersonalDetailsEventTracker(
    private val factory: PersonalDetailsEventFactory,
    private val eventSender: EventSender,
) {

    fun onDisplayed() {
        eventSender.sendEvent(factory.createScreenDisplayed())
    }

    /**
     * An edit-avatar tap is sent as an update-avatar-photo-clicked event.
     */
    fun onEditAvatarClicked() {
        eventSender.sendEvent(factory.createUpdateAvatarPhotoClicked())
    }

    fun onAvatarUpdated() {
        eventSender.sendEvent(factory.createAvatarPhotoUpdated())
    }

    fun onAvatarRemoved() {
        eventSender.sendEvent(factory.createAvatarPhotoRemoved())
    }

    /**
     * Editing the details is sent as the generic EditClickedEvent.
     */
    fun onEditDetailsClicked() {
        eventSender.sendEvent(factory.createEditClicked())
    }

    fun onDeleteAccountClicked() {
        eventSender.sendEvent(factory.createDeleteAccountClicked())
    }

    fun onAccountDeleted() {
        eventSender.sendEvent(factory.createAccountDeleted())
    }
}
