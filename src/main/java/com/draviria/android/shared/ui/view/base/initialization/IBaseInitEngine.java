package com.draviria.android.shared.ui.view.base.initialization;

/**
 * Whether the app is ready for screens that need initialization. A Java interface, so callers may
 * read {@code isInitialized} as a property or call it.
 */
public interface IBaseInitEngine {

    boolean isInitialized();
}
