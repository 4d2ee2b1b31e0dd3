// Stands in for RxBinding 2's design-library TabLayoutSelectionEvent (see RxTabLayout): the tab layout
// and the tab that was selected.
package com.jakewharton.rxbinding2.support.design.widget;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutSelectionEvent {

    private final TabLayout view;
    private final TabLayout.Tab tab;

    TabLayoutSelectionEvent(TabLayout view, TabLayout.Tab tab) {
        this.view = view;
        this.tab = tab;
    }

    public TabLayout view() {
        return view;
    }

    public TabLayout.Tab tab() {
        return tab;
    }
}
