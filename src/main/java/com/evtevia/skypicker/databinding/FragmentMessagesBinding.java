/*
 * Abstract binding for the messages screen that stores its empty/loading container, message list,
 * pull-to-refresh wrapper and toolbar, and declares the bindable MessagesViewModel that a subclass
 * reads when it applies bindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.messages.ui.MessagesViewModel;
import com.draviria.android.widget.EmptyLoadingLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentMessagesBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLoadingLayout emptyContainer;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a view model is set; FragmentMessagesBindingImpl writes it in setViewModel and
   * reads it in executeBindings.
   */
  @Bindable
  protected MessagesViewModel mViewModel;

  /**
   * Each argument is assigned to its final field once, after the base class receives the binding
   * component, root and observed-field count.
   */
  protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLoadingLayout emptyContainer, RecyclerView messagesRecyclerView,
      SwipeRefreshLayout swipeRefreshContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.messagesRecyclerView = messagesRecyclerView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.toolbar = toolbar;
  }
}
