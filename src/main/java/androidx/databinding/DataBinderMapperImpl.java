package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands on to the app's layout-to-binding map.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
