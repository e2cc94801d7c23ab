package androidx.databinding;

/**
 * Stands for the mapper that the data-binding compiler generates into every app that uses data
 * binding (this build does not run that compiler): DataBindingUtil creates it, and it merges the
 * app's own mapper, com.ll.llgame.DataBinderMapperImpl, with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ll.llgame.DataBinderMapperImpl());
  }
}
