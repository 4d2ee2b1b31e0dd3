/*
 * Declares the payment progress overlay binding, which exposes the container FrameLayout and the
 * message TextView and holds a nullable visibility flag and loading message. A subclass pushes
 * those two values to the views through the abstract setters.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayPaymentProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressOverlayContainer;

  @NonNull
  public final TextView progressTextView;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected String mLoadingMessage;

  /**
   * The subclass passes in views it has already located, and the constructor stores each one once
   * in a final field.
   */
  protected OverlayPaymentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressOverlayContainer, TextView progressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressOverlayContainer = progressOverlayContainer;
    this.progressTextView = progressTextView;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public abstract void setLoadingMessage(@Nullable String loadingMessage);
}
