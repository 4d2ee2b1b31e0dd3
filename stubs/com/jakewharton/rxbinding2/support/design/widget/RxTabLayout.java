// Stands in for RxBinding 2's design-library module (com.jakewharton.rxbinding2:rxbinding-design), whose
// RxTabLayout is written for the pre-AndroidX support TabLayout: the selection events of the Material
// TabLayout the payment screen uses. Like the library, it emits the selected tab on subscription.
package com.jakewharton.rxbinding2.support.design.widget;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

public final class RxTabLayout {

    private RxTabLayout() {
    }

    public static Observable<TabLayoutSelectionEvent> selectionEvents(TabLayout view) {
        return Observable.create(emitter -> {
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    emitter.onNext(new TabLayoutSelectionEvent(view, tab));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            emitter.setCancellable(() -> view.removeOnTabSelectedListener(listener));
            view.addOnTabSelectedListener(listener);
            int index = view.getSelectedTabPosition();
            if (index != -1) {
                emitter.onNext(new TabLayoutSelectionEvent(view, view.getTabAt(index)));
            }
        });
    }
}
