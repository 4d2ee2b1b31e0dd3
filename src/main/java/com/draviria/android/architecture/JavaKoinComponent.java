/*
 * Gives implementing classes Koin lookups with no code of their own: get resolves an instance at
 * once, inject returns a Kotlin Lazy from KoinJavaComponent, and activityInject passes the view
 * model on to getActivityInject.
 */
package com.draviria.android.architecture;

import com.draviria.android.architecture.viewmodel.FragmentViewModel;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

@Deprecated
public interface JavaKoinComponent {

    @Deprecated
    default <T> T get(Class<T> cls) {
        return KoinJavaComponent.get(cls);
    }

    @Deprecated
    default <T> Lazy<T> inject(Class<T> cls) {
        return KoinJavaComponent.inject(cls);
    }

    @Deprecated
    default <T> Lazy<T> activityInject(FragmentViewModel<?, ?, ?> viewModel, Class<T> cls) {
        return JavaKoinComponentFunctionsKt.getActivityInject(viewModel, cls);
    }
}
