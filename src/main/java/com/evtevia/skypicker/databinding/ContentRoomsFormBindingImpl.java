/*
 * Binds the rooms search form to a RoomsFormViewModel and keeps five text views in step with
 * observable strings nested inside the model's searchRoomsVisual. Values are read as a chain:
 * model, then the ObservableField holding the visual, then the visual, then one ObservableField
 * per text. executeBindings re-registers all six observables in local slots 0 to 5. A change in
 * any of them reaches onFieldChange, which sets that slot's dirty bit so that a rebind is
 * scheduled. Bit 0x40 marks a new model and 0x80 marks invalidate-all. Five click adapters, with
 * ids 1 to 5, route taps into _internalCallbackOnClick, which calls the model's picker or search
 * methods.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class ContentRoomsFormBindingImpl extends ContentRoomsFormBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five icon views are found by resource id and placed in slots 11 to 15; they are
        // passed to the superclass but never bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pickup_icon_text_view, 11);
        sViewsWithIds.put(R.id.adult_icon_text_view, 12);
        sViewsWithIds.put(R.id.child_icon_text_view, 13);
        sViewsWithIds.put(R.id.date_icon_text_view, 14);
        sViewsWithIds.put(R.id.check_out_icon_text_view, 15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener searchRoomsClickListener;
    /**
     * Each listener is built once with a fixed source id (stay location 1, guest count 2, date 3,
     * check-out 4, search 5) matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener dateClickListener;
    @Nullable
    private final android.view.View.OnClickListener guestCountClickListener;
    @Nullable
    private final android.view.View.OnClickListener checkOutClickListener;
    @Nullable
    private final android.view.View.OnClickListener stayAtLocationClickListener;

    /**
     * Maps 16 slots: slot 0 is the root ConstraintLayout, slots 1 to 10 hold the bound containers,
     * text views and button, and slots 11 to 15 hold the icon views.
     */
    public ContentRoomsFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The count 6 reserves observer slots 0 to 5 for the registrations made in executeBindings. A
     * cast throws ClassCastException if a slot holds a different view type.
     */
    private ContentRoomsFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag of each bound view once it has been mapped into its field.
        this.adultsCountTextView.setTag(null);
        this.checkOutContainer.setTag(null);
        this.checkOutSelectedTextView.setTag(null);
        this.childCountTextView.setTag(null);
        this.dateContainer.setTag(null);
        this.dateSelectedTextView.setTag(null);
        this.guestCountContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchRoomsButton.setTag(null);
        this.stayAtLocationContainer.setTag(null);
        this.stayAtLocationSelectedTextView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        searchRoomsClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        dateClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        stayAtLocationClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        checkOutClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        guestCountClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Bit 0x80 lies in every mask, so the first pass attaches the listeners, registers every
        // observable and writes every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards pending bits, which is harmless because
                // 0x80 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings takes its snapshot and zeroes the flags.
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
        // Only id 97 is accepted and routed to setViewModel; any other id changes nothing and
        // returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every text mask (0xe1, 0xe2, 0xe4, 0xe8, 0xf0), so all five texts
            // and all six registrations are refreshed. With a null model, each read stays null and
            // updateRegistration receives null for every slot.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id, 97, that setVariable accepts.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 child count, 1 adult count, 2
        // check-in, 3 check-out, 4 stay location, 5 the visual itself. Each handler sets bit 1 <<
        // slot. Returning true lets the superclass schedule a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchRoomsVisualChildCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchRoomsVisualAdultCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchRoomsVisualCheckIn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchRoomsVisualCheckOut((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchRoomsVisualStayLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchRoomsVisual((androidx.databinding.ObservableField<com.draviria.android.search.rooms.viewmodel.SearchRoomsVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchRoomsVisualChildCount(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchRoomsVisualChildCount, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField reports when its value is set;
        // any other id is ignored and returns false. Here slot 0 sets bit 0x1, which only the 0xe1
        // blocks read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchRoomsVisualAdultCount(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchRoomsVisualAdultCount, int fieldId) {
        // Slot 1 sets bit 0x2, which only the 0xe2 blocks read, so only the adult count text is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchRoomsVisualCheckIn(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchRoomsVisualCheckIn, int fieldId) {
        // Slot 2 sets bit 0x4, which is read by the 0xe4 blocks that fill dateSelectedTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchRoomsVisualCheckOut(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchRoomsVisualCheckOut, int fieldId) {
        // Slot 3 sets bit 0x8, which is read by the 0xe8 blocks that fill
        // checkOutSelectedTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchRoomsVisualStayLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchRoomsVisualStayLocation, int fieldId) {
        // Slot 4 sets bit 0x10, which is read by the 0xf0 blocks that fill
        // stayAtLocationSelectedTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchRoomsVisual(androidx.databinding.ObservableField<com.draviria.android.search.rooms.viewmodel.SearchRoomsVisual> ViewModelSearchRoomsVisual, int fieldId) {
        // Bit 0x20 lies in all five text masks, because replacing the visual object means every
        // nested string field may have changed and must be registered again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters and change handlers use, so
        // a change arriving mid-pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchRoomsVisualChildCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchRoomsVisualAdultCount = null;
        com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelSearchRoomsVisualAdultCountGet = null;
        java.lang.String viewModelSearchRoomsVisualCheckInGet = null;
        java.lang.String viewModelSearchRoomsVisualCheckOutGet = null;
        java.lang.String viewModelSearchRoomsVisualStayLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchRoomsVisualChildCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchRoomsVisualCheckIn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchRoomsVisualCheckOut = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchRoomsVisualStayLocation = null;
        androidx.databinding.ObservableField<com.draviria.android.search.rooms.viewmodel.SearchRoomsVisual> viewModelSearchRoomsVisual = null;
        com.draviria.android.search.rooms.viewmodel.SearchRoomsVisual viewModelSearchRoomsVisualGet = null;

        // Mask 0xff covers every bit, so any dirty state rereads searchRoomsVisual from the model.
        // Each nested read below depends on that current value.
        if ((dirtyFlags & 0xffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchRoomsVisual
                    viewModelSearchRoomsVisual = viewModel.getSearchRoomsVisual();
                }
                // Points slot 5 at the current visual field, null included. A later set on it then
                // calls onFieldChange with slot 5.
                updateRegistration(5, viewModelSearchRoomsVisual);


                if (viewModelSearchRoomsVisual != null) {
                    // read viewModel.searchRoomsVisual.get()
                    viewModelSearchRoomsVisualGet = viewModelSearchRoomsVisual.get();
                }


                // Mask 0xe1 combines the child-count bit 0x1 with 0x20, 0x40 and 0x80. For
                // example, a changed adult count sets only 0x2, so this block and the child-count
                // write are both skipped and that text keeps its value.
                if ((dirtyFlags & 0xe1L) != 0) {

                        if (viewModelSearchRoomsVisualGet != null) {
                            // read viewModel.searchRoomsVisual.get().childCount
                            viewModelSearchRoomsVisualChildCount = viewModelSearchRoomsVisualGet.getChildCount();
                        }
                        // The registration is renewed on each pass through this block, so a visual
                        // that hands back a different ObservableField is observed from then on.
                        updateRegistration(0, viewModelSearchRoomsVisualChildCount);


                        if (viewModelSearchRoomsVisualChildCount != null) {
                            // read viewModel.searchRoomsVisual.get().childCount.get()
                            viewModelSearchRoomsVisualChildCountGet = viewModelSearchRoomsVisualChildCount.get();
                        }
                }
                // Same pattern for adult count with bit 0x2. The value is the field's string as
                // stored, with no conversion.
                if ((dirtyFlags & 0xe2L) != 0) {

                        if (viewModelSearchRoomsVisualGet != null) {
                            // read viewModel.searchRoomsVisual.get().adultCount
                            viewModelSearchRoomsVisualAdultCount = viewModelSearchRoomsVisualGet.getAdultCount();
                        }
                        updateRegistration(1, viewModelSearchRoomsVisualAdultCount);


                        if (viewModelSearchRoomsVisualAdultCount != null) {
                            // read viewModel.searchRoomsVisual.get().adultCount.get()
                            stringValueOfViewModelSearchRoomsVisualAdultCountGet = viewModelSearchRoomsVisualAdultCount.get();
                        }
                }
                // Check-in uses bit 0x4, and its text is written into dateSelectedTextView.
                if ((dirtyFlags & 0xe4L) != 0) {

                        if (viewModelSearchRoomsVisualGet != null) {
                            // read viewModel.searchRoomsVisual.get().checkIn
                            viewModelSearchRoomsVisualCheckIn = viewModelSearchRoomsVisualGet.getCheckIn();
                        }
                        updateRegistration(2, viewModelSearchRoomsVisualCheckIn);


                        if (viewModelSearchRoomsVisualCheckIn != null) {
                            // read viewModel.searchRoomsVisual.get().checkIn.get()
                            viewModelSearchRoomsVisualCheckInGet = viewModelSearchRoomsVisualCheckIn.get();
                        }
                }
                if ((dirtyFlags & 0xe8L) != 0) {

                        if (viewModelSearchRoomsVisualGet != null) {
                            // read viewModel.searchRoomsVisual.get().checkOut
                            viewModelSearchRoomsVisualCheckOut = viewModelSearchRoomsVisualGet.getCheckOut();
                        }
                        updateRegistration(3, viewModelSearchRoomsVisualCheckOut);


                        if (viewModelSearchRoomsVisualCheckOut != null) {
                            // read viewModel.searchRoomsVisual.get().checkOut.get()
                            viewModelSearchRoomsVisualCheckOutGet = viewModelSearchRoomsVisualCheckOut.get();
                        }
                }
                // Mask 0xf0 pairs the stay-location bit 0x10 with 0x20, 0x40 and 0x80.
                if ((dirtyFlags & 0xf0L) != 0) {

                        if (viewModelSearchRoomsVisualGet != null) {
                            // read viewModel.searchRoomsVisual.get().stayLocation
                            viewModelSearchRoomsVisualStayLocation = viewModelSearchRoomsVisualGet.getStayLocation();
                        }
                        updateRegistration(4, viewModelSearchRoomsVisualStayLocation);


                        if (viewModelSearchRoomsVisualStayLocation != null) {
                            // read viewModel.searchRoomsVisual.get().stayLocation.get()
                            viewModelSearchRoomsVisualStayLocationGet = viewModelSearchRoomsVisualStayLocation.get();
                        }
                }
        }
        // Each write uses the same mask as its read, so a text is set only when its value was just
        // read.
        if ((dirtyFlags & 0xe2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultsCountTextView, stringValueOfViewModelSearchRoomsVisualAdultCountGet);
        }
        // Listeners are attached only on invalidate-all; they read mViewModel when tapped, so a
        // new model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.checkOutContainer.setOnClickListener(checkOutClickListener);
            this.dateContainer.setOnClickListener(dateClickListener);
            this.guestCountContainer.setOnClickListener(guestCountClickListener);
            this.searchRoomsButton.setOnClickListener(searchRoomsClickListener);
            this.stayAtLocationContainer.setOnClickListener(stayAtLocationClickListener);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkOutSelectedTextView, viewModelSearchRoomsVisualCheckOutGet);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childCountTextView, viewModelSearchRoomsVisualChildCountGet);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateSelectedTextView, viewModelSearchRoomsVisualCheckInGet);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stayAtLocationSelectedTextView, viewModelSearchRoomsVisualStayLocationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel viewModel = null;
        // viewModel
        com.draviria.android.search.rooms.viewmodel.BaseRoomsFormViewModel viewModel1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel viewModel2 = null;
        // viewModel
        com.draviria.android.search.rooms.viewmodel.BaseRoomsFormViewModel viewModel3 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        com.draviria.android.search.rooms.viewmodel.BaseRoomsFormViewModel viewModel5 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;



        // Each case reads mViewModel at tap time and does nothing if it is null: 1 opens the place
        // picker, 2 the guest picker, 3 the check-in calendar, 4 the check-out calendar, and 5
        // starts the hotel search. Cases 1 and 5 hold the model as BaseRoomsFormViewModel, which
        // compiles only because RoomsFormViewModel is assignable to that type.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel3 = mViewModel;

                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel3.showSimplePlacePicker();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel5 = mViewModel;

                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull3) {

                    viewModel5.showGuestPicker();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showCheckInCalendarPicker();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel2 = mViewModel;

                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel2.showCheckOutCalendarPicker();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel1 = mViewModel;

                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull5) {

                    viewModel1.searchHotels();
                }
                break;
            }
        }
    }
}
