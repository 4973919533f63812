package androidx.databinding;

/**
 * The app-wide mapper that the data-binding compiler generates; DataBindingUtil instantiates it
 * by name. It hands layouts to the app's mapper, which adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can
     * construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.dortalor.DataBinderMapperImpl());
    }
}
