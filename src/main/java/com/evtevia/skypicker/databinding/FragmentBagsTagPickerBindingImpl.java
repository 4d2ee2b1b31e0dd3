/*
 * Keeps the bag counter views in step with a BagsTagPickerViewModel and forwards six clicks to it.
 * A new model, or a change to its single observed visual LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings reads the current Visual value and writes both counts. It
 * also enables or disables the four minus and plus views and sets visibility of the cabin bags
 * group and the save button. Listeners are attached on invalidation passes and route by source id
 * through _internalCallbackOnClick to helpers that call the model when it is set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class FragmentBagsTagPickerBindingImpl extends FragmentBagsTagPickerBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 10 to 15 hold views with ids but no bindings: the guideline, the title, the two icons
   * and the two labels. Slots 0 to 9 come from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.margin_end_guideline, 10);
    sViewsWithIds.put(R.id.bags_title, 11);
    sViewsWithIds.put(R.id.cabin_bags_icon, 12);
    sViewsWithIds.put(R.id.cabin_bags_text_view, 13);
    sViewsWithIds.put(R.id.checked_bags_icon, 14);
    sViewsWithIds.put(R.id.checked_bags_text_view, 15);
  }

  @NonNull

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull

  private final androidx.constraintlayout.widget.Group mboundView4;

  @Nullable

  private final View.OnClickListener mCallback148;

  @Nullable

  private final View.OnClickListener mCallback152;

  @Nullable

  private final View.OnClickListener mCallback150;

  @Nullable

  private final View.OnClickListener mCallback149;

  @Nullable

  private final View.OnClickListener mCallback153;

  @Nullable

  private final View.OnClickListener mCallback151;

  /**
   * Pending-work bits guarded by synchronized(this): 0x1 visual LiveData, 0x2 view model, 0x4
   * listener setup. All bits start set until the constructor's invalidateAll replaces them with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentBagsTagPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots cover indices 0 through 15 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentBagsTagPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single observed slot, id 0, shared by updateLiveDataRegistration and
    // onFieldChange. For example, cabinBagsMinusTextView comes from slot 1, cabinBagsCountTextView
    // from slot 2 and saveButton from slot 9.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
        );
    cabinBagsCountTextView.setTag(null);
    cabinBagsMinusTextView.setTag(null);
    cabinBagsPlusTextView.setTag(null);
    checkedBagsCountTextView.setTag(null);
    checkedBagsMinusTextView.setTag(null);
    checkedBagsPlusTextView.setTag(null);
    closeButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The Group in slot 4 is held only here; executeBindings ties its visibility to
    // isCabinBagsVisible.
    this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
    this.mboundView4.setTag(null);
    saveButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback148 = new OnClickListener(this, 1);
    // Source ids pair with views in executeBindings: 1 cabin minus, 2 cabin plus, 3 checked minus,
    // 4 checked plus, 5 close, 6 save.
    mCallback152 = new OnClickListener(this, 5);
    mCallback150 = new OnClickListener(this, 3);
    mCallback149 = new OnClickListener(this, 2);
    mCallback153 = new OnClickListener(this, 6);
    mCallback151 = new OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, but the data mask 0x7 contains it, so the first pass reads the visual
        // value as well as attaching listeners.
        mDirtyFlags = 0x4L;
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
    // Only variable id 97 is handled; any other id returns false and changes nothing.
    if (97 == variableId) {
      setViewModel((BagsTagPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BagsTagPickerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside 0x7 but not 0x4, so a new model triggers a fresh read of its visual
      // LiveData and all view updates, while listeners stay as they are.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other localFieldId reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel.Visual>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel.Visual> ViewModelVisual, int fieldId) {
    // Only fieldId 0 marks the visual bit; other ids return false and trigger no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set by changes during this pass survive for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelVisualCabinBagsCount = null;
    boolean viewModelVisualIsCheckedBagsPlusButtonEnabled = false;
    boolean viewModelVisualIsSaveButtonVisible = false;
    boolean viewModelVisualIsCabinBagsPlusButtonEnabled = false;
    boolean viewModelVisualIsCabinBagsVisible = false;
    java.lang.String viewModelVisualCheckedBagsCount = null;
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel.Visual viewModelVisualGetValue = null;
    boolean viewModelVisualIsCheckedBagsMinusButtonEnabled = false;
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel.Visual> viewModelVisual = null;
    boolean viewModelVisualIsCabinBagsMinusButtonEnabled = false;

    // Every bit (0x1, 0x2, 0x4) leads here, so any change re-reads the whole Visual value rather
    // than single fields.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Runs with null when the model is null, so slot 0 tracks whichever LiveData the
                // current model returns.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                // Without a Visual value, both counts stay null and all six booleans stay false.
                // Every plus and minus view is then disabled, and the group and save button get
                // false.
                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().cabinBagsCount
                    viewModelVisualCabinBagsCount = viewModelVisualGetValue.getCabinBagsCount();
                    // read viewModel.visual.getValue().isCheckedBagsPlusButtonEnabled
                    viewModelVisualIsCheckedBagsPlusButtonEnabled = viewModelVisualGetValue.isCheckedBagsPlusButtonEnabled();
                    // read viewModel.visual.getValue().isSaveButtonVisible
                    viewModelVisualIsSaveButtonVisible = viewModelVisualGetValue.isSaveButtonVisible();
                    // read viewModel.visual.getValue().isCabinBagsPlusButtonEnabled
                    viewModelVisualIsCabinBagsPlusButtonEnabled = viewModelVisualGetValue.isCabinBagsPlusButtonEnabled();
                    // read viewModel.visual.getValue().isCabinBagsVisible
                    viewModelVisualIsCabinBagsVisible = viewModelVisualGetValue.isCabinBagsVisible();
                    // read viewModel.visual.getValue().isCabinBagsMinusButtonEnabled
                    viewModelVisualIsCabinBagsMinusButtonEnabled = viewModelVisualGetValue.isCabinBagsMinusButtonEnabled();
                    // read viewModel.visual.getValue().isCheckedBagsMinusButtonEnabled
                    viewModelVisualIsCheckedBagsMinusButtonEnabled = viewModelVisualGetValue.isCheckedBagsMinusButtonEnabled();
                    // read viewModel.visual.getValue().checkedBagsCount
                    viewModelVisualCheckedBagsCount = viewModelVisualGetValue.getCheckedBagsCount();
                }
    }
    // Example: a visual change gives flags 0x1. Since 0x1 & 0x7 is 1, all eight view updates here
    // run; since 0x1 & 0x4 is 0, listener setup is skipped.
    if ((dirtyFlags & 0x7L) != 0) {

        // Counts come from Visual already as Strings and are written as they are.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinBagsCountTextView, viewModelVisualCabinBagsCount);
        this.cabinBagsMinusTextView.setEnabled(viewModelVisualIsCabinBagsMinusButtonEnabled);
        this.cabinBagsPlusTextView.setEnabled(viewModelVisualIsCabinBagsPlusButtonEnabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedBagsCountTextView, viewModelVisualCheckedBagsCount);
        this.checkedBagsMinusTextView.setEnabled(viewModelVisualIsCheckedBagsMinusButtonEnabled);
        this.checkedBagsPlusTextView.setEnabled(viewModelVisualIsCheckedBagsPlusButtonEnabled);
        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView4, viewModelVisualIsCabinBagsVisible);
        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelVisualIsSaveButtonVisible);
    }
    // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after any later
    // invalidateAll, not on data changes.
    if ((dirtyFlags & 0x4L) != 0) {

        this.cabinBagsMinusTextView.setOnClickListener(mCallback148);
        this.cabinBagsPlusTextView.setOnClickListener(mCallback149);
        this.checkedBagsMinusTextView.setOnClickListener(mCallback150);
        this.checkedBagsPlusTextView.setOnClickListener(mCallback151);
        this.closeButton.setOnClickListener(mCallback152);
        this.saveButton.setOnClickListener(mCallback153);
    }
  }
  // callback impls
  @Override
  @UiThread
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Matches the ids given to each OnClickListener in the constructor; ids outside 1 to 6 do
    // nothing, and the clicked view is not used.
    switch(sourceId) {
      case 5: {
        // viewModel.onClose()
        viewModelOnClose();
        break;
      }
      case 3: {
        // viewModel.onCheckedBagsMinusClick()
        viewModelOnCheckedBagsMinusClick();
        break;
      }
      case 6: {
        // viewModel.onSave()
        viewModelOnSave();
        break;
      }
      case 4: {
        // viewModel.onCheckedBagsPlusClick()
        viewModelOnCheckedBagsPlusClick();
        break;
      }
      case 1: {
        // viewModel.onCabinBagsMinusClick()
        viewModelOnCabinBagsMinusClick();
        break;
      }
      case 2: {
        // viewModel.onCabinBagsPlusClick()
        viewModelOnCabinBagsPlusClick();
        break;
      }
    }
    return;
  }
  /**
   * Reads mViewModel once and calls it only when non-null, so clicks before setViewModel are
   * ignored; the other five helpers work the same way.
   */
  private void viewModelOnClose() {
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onClose();
    }
  }
  private void viewModelOnSave() {
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onSave();
    }
  }
  private void viewModelOnCabinBagsMinusClick() {
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onCabinBagsMinusClick();
    }
  }
  private void viewModelOnCheckedBagsPlusClick() {
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onCheckedBagsPlusClick();
    }
  }
  private void viewModelOnCheckedBagsMinusClick() {
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onCheckedBagsMinusClick();
    }
  }
  private void viewModelOnCabinBagsPlusClick() {
    com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onCabinBagsPlusClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.visual
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
