package com.draviria.android.shared.ui.view.util;

import kotlinx.coroutines.flow.Flow;

/**
 * Gives the app's current theme and each change of it.
 */
public interface IThemeProvider {

    Flow<Theme> getTheme();
}
