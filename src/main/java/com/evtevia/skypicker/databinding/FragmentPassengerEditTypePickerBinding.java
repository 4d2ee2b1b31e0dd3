/*
 * Abstract binding exposing two text views as public final fields set once by the constructor; the
 * subclass supplies the views and the observed-field count passed to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPassengerEditTypePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView editIdButton;

  @NonNull
  public final TextView editInfoButton;

  protected FragmentPassengerEditTypePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editIdButton, TextView editInfoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIdButton = editIdButton;
    this.editInfoButton = editInfoButton;
  }
}
