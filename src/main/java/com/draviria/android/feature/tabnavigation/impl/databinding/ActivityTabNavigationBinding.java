/*
 * Declares the two views the host reads by id as non-null final fields, which the subclass
 * constructor fills once from the slots it maps.
 */
package com.draviria.android.feature.tabnavigation.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * The tab host's layout: the container of the tabs' fragments and the navigation bar below it.
 */
public abstract class ActivityTabNavigationBinding extends ViewDataBinding {
  /**
   * This is the view with id fragment_container, in which TabNavigationActivity replaces screens
   * on each push.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Its Compose content is set by TabNavigationActivity's setupNavigationBar.
   */
  @NonNull
  public final ComposeView navigationBar;

  protected ActivityTabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ComposeView navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.navigationBar = navigationBar;
  }
}
