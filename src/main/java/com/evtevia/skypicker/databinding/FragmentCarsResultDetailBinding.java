/*
 * Base type for the car result detail layout binding. It holds the book and close buttons, the
 * root ConstraintLayout, the included detail container binding, the scroll view, the share button
 * and a top spacer as final fields, all set once by the constructor. It also holds a bindable
 * CarsResultDetailViewModel that subclasses store, read when binding and call when a click
 * arrives.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel;

public abstract class FragmentCarsResultDetailBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton buttonBook;

  @NonNull
  public final OrbitButton buttonClose;

  @NonNull
  public final ConstraintLayout carsDetailRoot;

  @NonNull
  public final LayoutCarDetailContainerBinding detailContainer;

  @NonNull
  public final NestedScrollView detailScrollView;

  @NonNull
  public final FloatingActionButton shareFloatingButton;

  @NonNull
  public final View topSpaceView;

  @Bindable
  protected CarsResultDetailViewModel mViewModel;

  /**
   * The superclass receives the binding component, the root and the count of locally observed
   * fields; the views are stored in the order they are passed.
   */
  protected FragmentCarsResultDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton buttonBook, OrbitButton buttonClose,
      ConstraintLayout carsDetailRoot, LayoutCarDetailContainerBinding detailContainer,
      NestedScrollView detailScrollView, FloatingActionButton shareFloatingButton,
      View topSpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBook = buttonBook;
    this.buttonClose = buttonClose;
    this.carsDetailRoot = carsDetailRoot;
    this.detailContainer = detailContainer;
    this.detailScrollView = detailScrollView;
    this.shareFloatingButton = shareFloatingButton;
    this.topSpaceView = topSpaceView;
  }
}
