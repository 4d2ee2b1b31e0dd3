// The old logging's property annotations are second copies of feature/tracking's (the old Java ones stay out of
// the build): feature/tracking's BaseLogEvent reads these.
package com.evtevia.skypicker.logging.event.annotation

typealias ExtractProperties = com.draviria.android.feature.tracking.event.annotation.ExtractProperties

typealias GdprRestricted = com.draviria.android.feature.tracking.event.annotation.GdprRestricted
