// Generated-style glue: the app's merged data-binding mapper, which DataBindingUtil instantiates.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrozo.ixrodex.DataBinderMapperImpl());
  }
}
