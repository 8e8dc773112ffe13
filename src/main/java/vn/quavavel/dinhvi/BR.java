package vn.quavavel.dinhvi;

/**
 * Ids of the bindable variables of this module, the same ids and names as
 * DataBinderMapperImpl.InnerBrLookup. Id 0, _all, stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int fViewModel = 1;

  public static final int fragmentModel = 2;

  public static final int handler = 3;

  public static final int isIncludeAll = 4;

  public static final int model = 5;

  public static final int nullTitle = 6;

  public static final int tracker = 7;

  public static final int trackerData = 8;

  public static final int user = 9;
}
