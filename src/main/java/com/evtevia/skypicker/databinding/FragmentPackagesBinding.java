/*
 * Holds typed handles to the views of a packages screen, plus a bindable PackagesViewModel slot.
 * FragmentPackagesBindingImpl passes the views in from its slot array and drives their text and
 * visibility from the view model's LiveData.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.PackagesViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentPackagesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fareTypeButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CardView mmbDetailContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout servicePackageButton;

  @NonNull
  public final Toolbar toolbar;

  // Assigned through FragmentPackagesBindingImpl.setViewModel, which also forces every bound value
  // to be read again.
  @Bindable
  protected PackagesViewModel mViewModel;

  // fareTypeButton and servicePackageButton are both LinearLayout, as are no other pair here, so
  // swapping those two arguments compiles but binds each field to the other's view.
  protected FragmentPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fareTypeButton, ProgressBar loadingProgressBar, CardView mmbDetailContent,
      NestedScrollView scrollView, LinearLayout servicePackageButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fareTypeButton = fareTypeButton;
    this.loadingProgressBar = loadingProgressBar;
    this.mmbDetailContent = mmbDetailContent;
    this.scrollView = scrollView;
    this.servicePackageButton = servicePackageButton;
    this.toolbar = toolbar;
  }
}
