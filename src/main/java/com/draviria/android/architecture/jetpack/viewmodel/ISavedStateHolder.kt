/*
 * Exposes a SavedStateHandle, whose contents survive process recreation.
 */
package com.draviria.android.architecture.jetpack.viewmodel

import androidx.lifecycle.SavedStateHandle

public interface ISavedStateHolder {

    public val state: SavedStateHandle
}
