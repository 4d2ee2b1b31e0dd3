/*
 * Holds final references to the link item's container, icon, title and URL views, and declares one
 * bindable ExploreDestinationLink. inflate passes the item_explore_destination_link layout to
 * ViewDataBinding.inflateInternal, and a subclass implements setLink to push the link into the
 * views. The constructor assigns each view field once, so the fields stay fixed for the binding's
 * lifetime.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink;
import com.skypicker.main.R;

public abstract class ItemExploreDestinationLinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final TextView linkIcon;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final TextView linkUrl;

  /**
   * Link last given to setLink, which may be null; the subclass reads it during its binding pass.
   */
  @Bindable
  protected ExploreDestinationLink mLink;

  protected ItemExploreDestinationLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout linkContainer, TextView linkIcon, TextView linkTitle,
      TextView linkUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkContainer = linkContainer;
    this.linkIcon = linkIcon;
    this.linkTitle = linkTitle;
    this.linkUrl = linkUrl;
  }

  public abstract void setLink(@Nullable ExploreDestinationLink link);

  @NonNull
  public static ItemExploreDestinationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's current default component, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemExploreDestinationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExploreDestinationLinkBinding>inflateInternal(inflater, R.layout.item_explore_destination_link, root, attachToRoot, component);
  }
}
