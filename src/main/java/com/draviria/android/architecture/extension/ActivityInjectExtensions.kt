/*
 * Lazy delegates for `by activityInject<T>()` on activities, fragments, views and the view model
 * types: each looks up T by its reified type in the receiver's activity scope on the first read,
 * then returns that same instance on later reads. All overloads share one body and differ only in
 * which receiver's getActivityScope they call.
 */
package com.draviria.android.architecture.extension

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.architecture.viewmodel.nested.AbstractNestedViewModel

/**
 * `by activityInject<T>()`: resolves [T] from the activity scope (see getActivityScope) on first
 * read.
 */
inline fun <reified T : Any> AppCompatActivity.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }

/**
 * NONE adds no locking, so read these properties from one thread; two threads making the first
 * read together may each resolve T.
 */
inline fun <reified T : Any> Fragment.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }

inline fun <reified T : Any> View.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }

inline fun <reified T : Any> ViewModel<*>.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }

inline fun <reified T : Any> ActivityViewModel<*, *, *>.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }

inline fun <reified T : Any> FragmentViewModel<*, *, *>.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }

inline fun <reified T : Any> AbstractNestedViewModel<*, *, *, *>.activityInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getActivityScope().get<T>() }
