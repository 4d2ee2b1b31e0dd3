package com.draviria.android.shared.utils

enum class BuildType {
    DEBUG, BETA, RELEASE,
}
