package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this exact name. It merges the app's mapper, which brings in
 * the mappers it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dormevel.checkinscan.DataBinderMapperImpl());
  }
}
