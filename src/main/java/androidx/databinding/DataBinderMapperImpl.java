// The runtime looks for this class by name; the data-binding build writes it into the app to hand over
// the app's own mapper, which names the module mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The splash module's layout has the old splash's name too: its mapper answers first.
        addMapper(new com.draviria.android.feature.splash.impl.DataBinderMapperImpl());
        // Asked before the app's mapper, which names the old tab host's binding (a second copy, out) for the same layout.
        addMapper(new com.draviria.android.feature.tabnavigation.impl.DataBinderMapperImpl());
        // The rate dialog's layout has the old rate page's name too.
        addMapper(new com.draviria.android.feature.rate.impl.DataBinderMapperImpl());
        // The saved cards' card menu layout has the old card menu's binding too (a second copy, out).
        addMapper(new com.draviria.android.feature.savedcards.ui.DataBinderMapperImpl());
        addMapper(new com.evtevia.skypicker.DataBinderMapperImpl());
        // The modules' own mappers, loaded by name when a layout is not the app's.
        addMapper("com.draviria.android.shared.uiview");
        addMapper("com.draviria.android.feature.travelitinerary.ui");
        addMapper("com.draviria.android.feature.search.detail.impl");
        addMapper("com.draviria.android.feature.search.results.ui");
        addMapper("com.draviria.android.feature.search.filtertags.impl");
        addMapper("com.draviria.android.feature.savedtravelers.ui");
        addMapper("com.draviria.android.feature.truehiddencities");
    }
}
