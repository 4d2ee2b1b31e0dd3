/*
 * Binding for a layout whose root view is itself a ComposeView, so it exposes that view and binds
 * nothing: it has no variables, no observed fields and an empty executeBindings. bind goes through
 * the data binding runtime with the default component and the fragment_compose_container layout
 * id.
 */
package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.filtertags.impl.R;

/**
 * A layout whose root is a ComposeView (fragment_compose_container, and the compose pickers'
 * layouts that bind the same way): the fragment sets its content on it.
 */
public class FragmentComposeContainerBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  public FragmentComposeContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The cast throws if the layout root is not a ComposeView.
    composeView = (ComposeView) root;
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentComposeContainerBinding bind(@NonNull View view) {
    // The view must come from the fragment_compose_container layout for the runtime to create this
    // binding.
    return (FragmentComposeContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_compose_container);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no expressions, so there is never anything pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false reports that this layout has no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
