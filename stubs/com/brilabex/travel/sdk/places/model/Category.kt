// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.Category (not served here).
package com.brilabex.travel.sdk.places.model

enum class Category {
    DISCOVERING, EATING, GOING_OUT, HIKING, PLAYING, RELAXING, SHOPPING, SIGHTSEEING, SLEEPING, DOING_SPORTS, TRAVELING
}
