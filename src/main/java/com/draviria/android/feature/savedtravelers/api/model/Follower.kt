package com.draviria.android.feature.savedtravelers.api.model

/**
 * Someone the user's details are shared with.
 */
data class Follower(val id: String, val name: String)
