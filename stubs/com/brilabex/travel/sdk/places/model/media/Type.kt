// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.media.Type (not served here).
package com.brilabex.travel.sdk.places.model.media

enum class Type {
    PHOTO, PHOTO_360, VIDEO, VIDEO_360
}
