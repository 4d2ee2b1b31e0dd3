package com.draviria.android.feature.savedtravelers.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The co-traveller activity's layout: an empty frame (the activity sets Compose content over it).
 */
public abstract class ActivityCotravelerBinding extends ViewDataBinding {

  protected ActivityCotravelerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
