// The old logging's event base types are second copies of feature/tracking's (the old ILogEvent.kt and
// BaseLogEvent.java stay out of the build): the old events and trackers reach the running ones under these names.
package com.evtevia.skypicker.logging.event.base

typealias ILogEvent = com.draviria.android.feature.tracking.event.base.ILogEvent

typealias BaseLogEvent = com.draviria.android.feature.tracking.event.base.BaseLogEvent
