package androidx.databinding;

/**
 * The mapper the data binding runtime creates by reflection on first use (DataBindingUtil). It
 * merges the app's mapper, which in turn names the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cydevex.compass.DataBinderMapperImpl());
    }
}
