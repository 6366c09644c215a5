package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.valletor.torrent.DataBinderMapperImpl());
  }
}
