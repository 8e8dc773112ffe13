package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It hands every layout on to the app module's mapper, which
 * brings in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.quavavel.dinhvi.DataBinderMapperImpl());
  }
}
