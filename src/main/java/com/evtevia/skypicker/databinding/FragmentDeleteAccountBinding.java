/*
 * An abstract binding that holds only the view model for the account-deletion layout. The concrete
 * binding keeps every view in private fields of its own.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.account.viewmodel.DeleteAccountViewModel;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  protected DeleteAccountViewModel mViewModel;

  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
