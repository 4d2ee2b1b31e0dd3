/*
 * Binds an InsurancePassenger into the passenger row. setInsurancePassenger stores the model, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the bits under the lock before copying the insurance, passenger name and passenger
 * icon strings into their text views. mDirtyFlags is the state these methods share.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInsurancePassengerAdapterBindingImpl extends ItemInsurancePassengerAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No table of extra ids is needed, because every mapped view in slots 0 to 3 is either the
    // root or takes part in bindings.
    sViewsWithIds = null;
  }
  /**
   * The root ConstraintLayout from slot 0, held here so its tag can be cleared, since the parent
   * class has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemInsurancePassengerAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root in 0 and the three text views in 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemInsurancePassengerAdapterBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.insuranceTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.passengerIconTextView.setTag(null);
    this.passengerNameTextView.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which writes null to all three texts if no passenger has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone passes the 0x3 check in executeBindings and forces all three texts to be
      // rewritten.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 35 is accepted; any other id returns false and changes nothing.
    if (35 == variableId) {
      setInsurancePassenger((com.evtevia.skypicker.model.insurance.view.InsurancePassenger) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInsurancePassenger(@Nullable com.evtevia.skypicker.model.insurance.view.InsurancePassenger InsurancePassenger) {
    this.mInsurancePassenger = InsurancePassenger;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so edits inside a passenger show only after the setter or
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshots and zeroes the flags under the lock, so a setter call made during this pass
      // marks another one.
      mDirtyFlags = 0;
    }
    java.lang.String insurancePassengerInsurance = null;
    java.lang.String insurancePassengerPassengerName = null;
    com.evtevia.skypicker.model.insurance.view.InsurancePassenger insurancePassenger = mInsurancePassenger;
    java.lang.String insurancePassengerPassengerIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null passenger leaves all three strings null, and those nulls are still written below
        // because the 0x3 check passes.
        if (insurancePassenger != null) {
          // read insurancePassenger.insurance
          insurancePassengerInsurance = insurancePassenger.getInsurance();
          // read insurancePassenger.passengerName
          insurancePassengerPassengerName = insurancePassenger.getPassengerName();
          // read insurancePassenger.passengerIcon
          insurancePassengerPassengerIcon = insurancePassenger.getPassengerIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceTextView, insurancePassengerInsurance);
      // The passenger icon is a string that is set as text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerIconTextView, insurancePassengerPassengerIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerNameTextView, insurancePassengerPassengerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): insurancePassenger
      flag 1 (0x2L): null
    flag mapping end*/
}
