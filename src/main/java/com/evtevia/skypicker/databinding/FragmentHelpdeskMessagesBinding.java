/*
 * Declares the views and bindable view model of a helpdesk messages layout: an all-messages button
 * and divider, bindings for empty and error overlays, a message list, a progress container and a
 * swipe-to-refresh container. The constructor also receives a bottom scroll view, a contact text
 * view and a progress bar. It stores only the seven public fields after passing the root and
 * observed-field count to the base class.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel;

public abstract class FragmentHelpdeskMessagesBinding extends ViewDataBinding {

  @NonNull public final TextView allMessagesButton;

  @NonNull public final View allMessagesDivider;

  /**
   * emptyOverlay and errorOverlay are bindings of their own, so their inner views are reached
   * through these objects rather than as fields here.
   */
  @NonNull public final OverlayHelpdeskMessagesEmptyBinding emptyOverlay;

  @NonNull public final OverlayHelpdeskMessagesErrorBinding errorOverlay;

  @NonNull public final RecyclerView messages;

  @NonNull public final FrameLayout progressContainer;

  @NonNull public final SwipeRefreshLayout swipeRefreshContainer;

  @Bindable protected HelpdeskMessagesViewModel mViewModel;

  protected FragmentHelpdeskMessagesBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView allMessagesButton, @NonNull View allMessagesDivider,
      @NonNull NestedScrollView bottomOverlay, @NonNull TextView contactUsText,
      @NonNull OverlayHelpdeskMessagesEmptyBinding emptyOverlay,
      @NonNull OverlayHelpdeskMessagesErrorBinding errorOverlay, @NonNull ProgressBar progress,
      @NonNull RecyclerView messages, @NonNull FrameLayout progressContainer,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    // The base class must receive the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allMessagesButton = allMessagesButton;
    this.allMessagesDivider = allMessagesDivider;
    this.emptyOverlay = emptyOverlay;
    this.errorOverlay = errorOverlay;
    this.messages = messages;
    this.progressContainer = progressContainer;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }
}
