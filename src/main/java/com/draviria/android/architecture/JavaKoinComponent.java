package com.draviria.android.architecture;

import kotlin.Lazy;

/**
 * Java access to Koin lookups by class, eager or lazy.
 */
@Deprecated
public interface JavaKoinComponent {

    @Deprecated
    <T> T get(Class<T> cls);

    @Deprecated
    <T> Lazy<T> inject(Class<T> cls);
}
