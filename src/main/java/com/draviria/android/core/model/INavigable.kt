/*
 * Navigation targets are Serializable and each can produce a notification intent model.
 */
package com.draviria.android.core.model

import com.draviria.android.notification.model.Intent

import java.io.Serializable

interface INavigable : Serializable {
    fun toNotificationIntent(): Intent
}
