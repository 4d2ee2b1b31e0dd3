package com.draviria.android.feature.savedtravelers.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * The co-traveller sharing fragment's layout: its Compose content and the container of the child
 * (edit or read-only detail) fragment.
 */
public abstract class FragmentCotravelerSharingBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected FragmentCotravelerSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.fragmentContainer = fragmentContainer;
  }
}
