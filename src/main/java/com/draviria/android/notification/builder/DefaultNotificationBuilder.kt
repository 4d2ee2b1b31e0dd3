/*
 * Builds notifications with only the base builder's default behaviour.
 */
package com.draviria.android.notification.builder

import com.evtevia.skypicker.model.notification.logic.IMessage

class DefaultNotificationBuilder(message: IMessage): NotificationBuilder<IMessage>(message)
