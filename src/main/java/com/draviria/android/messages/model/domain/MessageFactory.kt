/*
 * Declares an internal class built from a ResourcesHelper, which the messages Koin module
 * supplies.
 */
package com.draviria.android.messages.model.domain

import com.draviria.android.core.helper.ResourcesHelper

internal class MessageFactory(
    resources: ResourcesHelper
)
