// The runtime looks for this class by name; the data-binding build writes it into the app to hand over
// the app's own mapper, which names the module mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evtevia.skypicker.DataBinderMapperImpl());
    }
}
