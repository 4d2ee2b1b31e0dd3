package com.draviria.android.shared.utils

import java.io.Serializable

/**
 * Arguments and state a screen keeps across process death; Java-serialized into the Bundle.
 */
interface PersistentData : Serializable

typealias EmptyArguments = com.draviria.android.architecture.model.EmptyArguments
