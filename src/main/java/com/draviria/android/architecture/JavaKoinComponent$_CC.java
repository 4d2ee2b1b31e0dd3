/*
 * Static forms of JavaKoinComponent's three default methods, each taking the component instance
 * first but never using it and delegating straight to KoinJavaComponent or getActivityInject.
 */
package com.draviria.android.architecture;

import com.draviria.android.architecture.viewmodel.FragmentViewModel;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class JavaKoinComponent$_CC {
    @Deprecated
    public static Object  $default$get (JavaKoinComponent instance , Class cls) {
        return KoinJavaComponent.get(cls);
    }

    @Deprecated
    public static Lazy  $default$inject (JavaKoinComponent instance , Class cls) {
        return KoinJavaComponent.inject(cls);
    }

    @Deprecated
    public static Lazy  $default$activityInject (JavaKoinComponent instance , FragmentViewModel $receiver, Class cls) {
        return JavaKoinComponentFunctionsKt.getActivityInject($receiver,cls);
    }
}
