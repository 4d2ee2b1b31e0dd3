/*
 * Base binding for the simple loading button layout. The subclass supplies the inner container,
 * the text view and the progress bar, and the constructor keeps the container as a public field
 * after the base class has stored the root.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetSimpleLoadingButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout innerContainer;

  protected WidgetSimpleLoadingButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout innerContainer, TextView simpleLoadingButtonTextView,
      ProgressBar simpleLoadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerContainer = innerContainer;
  }
}
