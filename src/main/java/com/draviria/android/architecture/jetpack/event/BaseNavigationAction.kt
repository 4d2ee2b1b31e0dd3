package com.draviria.android.architecture.jetpack.event

import com.draviria.android.architecture.model.PersistentData

/**
 * This class represents base navigation actions.
 * */
abstract class BaseNavigationAction : PersistentData()
