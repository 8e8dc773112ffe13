/*
 * Maps the app's layout resources to their binding classes and back again. A resource id from
 * R.layout is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching *BindingImpl. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding
 * variable id into its name through InnerBrLookup. All the tables are static and filled once, so
 * the constants, the switch cases and both tag tables must be kept in step when a layout is added.
 */
package vn.quavavel.dinhvi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.quavavel.dinhvi.databinding.ActivityLoginBindingImpl;
import vn.quavavel.dinhvi.databinding.ActivityMainBindingImpl;
import vn.quavavel.dinhvi.databinding.ActivitySplashBindingImpl;
import vn.quavavel.dinhvi.databinding.ActivityTrackerSelectBindingImpl;
import vn.quavavel.dinhvi.databinding.ActivityUserSelectBindingImpl;
import vn.quavavel.dinhvi.databinding.DialogHistoryDetailSettingBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentChangePasswordBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentDistanceDetailReportBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentDistanceReportBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentFuelDetailReportBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentFuelReportBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentGeneralDetailReportBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentGeneralReportBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentHistoryBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentHistoryDetailBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentImageBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentImageFullscreenBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentPlaybackBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentRealtimeBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentRealtimeTrackerSelectBindingImpl;
import vn.quavavel.dinhvi.databinding.FragmentSupportBindingImpl;
import vn.quavavel.dinhvi.databinding.HeaderDefaultBindingImpl;
import vn.quavavel.dinhvi.databinding.HeaderRealtimeBindingImpl;
import vn.quavavel.dinhvi.databinding.HeaderReportDetailBindingImpl;
import vn.quavavel.dinhvi.databinding.ItemRvHistoryDetailBindingImpl;
import vn.quavavel.dinhvi.databinding.ItemRvImageBindingImpl;
import vn.quavavel.dinhvi.databinding.ItemRvRealtimeTrackerBindingImpl;
import vn.quavavel.dinhvi.databinding.ItemRvTrackerBindingImpl;
import vn.quavavel.dinhvi.databinding.ItemRvUserBindingImpl;
import vn.quavavel.dinhvi.databinding.ItemRvVideoPlaybackBindingImpl;
import vn.quavavel.dinhvi.databinding.ViewBtnRefreshBindingImpl;
import vn.quavavel.dinhvi.databinding.ViewDatetimeControlBindingImpl;
import vn.quavavel.dinhvi.databinding.ViewReportDatePickerBindingImpl;
import vn.quavavel.dinhvi.databinding.ViewSidebarMenuBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper that answers binding lookups for the 34 layouts listed
 * below and names one dependent mapper in collectDependencies. It holds no instance state, so
 * every instance answers identically from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 34 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not one of
   * ours". A new constant must not be 0 and must not reuse an existing value, or two layouts would
   * share one switch case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYTRACKERSELECT = 4;

  private static final int LAYOUT_ACTIVITYUSERSELECT = 5;

  private static final int LAYOUT_DIALOGHISTORYDETAILSETTING = 6;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTDISTANCEDETAILREPORT = 8;

  private static final int LAYOUT_FRAGMENTDISTANCEREPORT = 9;

  private static final int LAYOUT_FRAGMENTFUELDETAILREPORT = 10;

  private static final int LAYOUT_FRAGMENTFUELREPORT = 11;

  private static final int LAYOUT_FRAGMENTGENERALDETAILREPORT = 12;

  private static final int LAYOUT_FRAGMENTGENERALREPORT = 13;

  private static final int LAYOUT_FRAGMENTHISTORY = 14;

  private static final int LAYOUT_FRAGMENTHISTORYDETAIL = 15;

  private static final int LAYOUT_FRAGMENTIMAGE = 16;

  private static final int LAYOUT_FRAGMENTIMAGEFULLSCREEN = 17;

  private static final int LAYOUT_FRAGMENTPLAYBACK = 18;

  private static final int LAYOUT_FRAGMENTREALTIME = 19;

  private static final int LAYOUT_FRAGMENTREALTIMETRACKERSELECT = 20;

  private static final int LAYOUT_FRAGMENTSUPPORT = 21;

  private static final int LAYOUT_HEADERDEFAULT = 22;

  private static final int LAYOUT_HEADERREALTIME = 23;

  private static final int LAYOUT_HEADERREPORTDETAIL = 24;

  private static final int LAYOUT_ITEMRVHISTORYDETAIL = 25;

  private static final int LAYOUT_ITEMRVIMAGE = 26;

  private static final int LAYOUT_ITEMRVREALTIMETRACKER = 27;

  private static final int LAYOUT_ITEMRVTRACKER = 28;

  private static final int LAYOUT_ITEMRVUSER = 29;

  private static final int LAYOUT_ITEMRVVIDEOPLAYBACK = 30;

  private static final int LAYOUT_VIEWBTNREFRESH = 31;

  private static final int LAYOUT_VIEWDATETIMECONTROL = 32;

  private static final int LAYOUT_VIEWREPORTDATEPICKER = 33;

  private static final int LAYOUT_VIEWSIDEBARMENU = 34;

  /**
   * Translates an R.layout resource id, whose value comes from the resource build and is not a
   * small number, into one of the dense LAYOUT_ constants so the switch below can branch on it.
   * The initial capacity of 34 matches the number of puts in the static block, so the table never
   * has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one resource id with its local constant, and order does not matter. Adding a
    // layout means adding a constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout left out of this block is never reached by any switch case,
    // because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.activity_tracker_select, LAYOUT_ACTIVITYTRACKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.activity_user_select, LAYOUT_ACTIVITYUSERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.dialog_history_detail_setting, LAYOUT_DIALOGHISTORYDETAILSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_distance_detail_report, LAYOUT_FRAGMENTDISTANCEDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_distance_report, LAYOUT_FRAGMENTDISTANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_fuel_detail_report, LAYOUT_FRAGMENTFUELDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_fuel_report, LAYOUT_FRAGMENTFUELREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_general_detail_report, LAYOUT_FRAGMENTGENERALDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_general_report, LAYOUT_FRAGMENTGENERALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_history_detail, LAYOUT_FRAGMENTHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_image_fullscreen, LAYOUT_FRAGMENTIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_playback, LAYOUT_FRAGMENTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_realtime, LAYOUT_FRAGMENTREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_realtime_tracker_select, LAYOUT_FRAGMENTREALTIMETRACKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.header_default, LAYOUT_HEADERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.header_realtime, LAYOUT_HEADERREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.header_report_detail, LAYOUT_HEADERREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.item_rv_history_detail, LAYOUT_ITEMRVHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.item_rv_image, LAYOUT_ITEMRVIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.item_rv_realtime_tracker, LAYOUT_ITEMRVREALTIMETRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.item_rv_tracker, LAYOUT_ITEMRVTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.item_rv_user, LAYOUT_ITEMRVUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.item_rv_video_playback, LAYOUT_ITEMRVVIDEOPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.view_btn_refresh, LAYOUT_VIEWBTNREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.view_datetime_control, LAYOUT_VIEWDATETIMECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.view_report_date_picker, LAYOUT_VIEWREPORTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.quavavel.dinhvi.R.layout.view_sidebar_menu, LAYOUT_VIEWSIDEBARMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields LAYOUT_ACTIVITYMAIN, which is 2. A resource id
    // that was never put into the table yields the default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test only works because no LAYOUT_ constant is 0 or negative, so a lookup miss skips
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch for every known layout, so a layout that is in the
      // table but whose root view carries no tag fails here with a RuntimeException and never
      // reaches its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. The string literal's equals is called on the tag, so
      // a tag that is not a String simply fails to match instead of causing a cast error. On a
      // mismatch, an IllegalArgumentException is thrown that names the layout and shows the tag
      // actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // For example, a root view tagged "layout/activity_login_0" produces an
          // ActivityLoginBindingImpl, while a tag such as "layout/activity_login_1" falls through
          // to the throw below.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message includes the received tag so that a view inflated from a different layout,
          // or given a different tag, can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKERSELECT: {
          if ("layout/activity_tracker_select_0".equals(tag)) {
            return new ActivityTrackerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracker_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSELECT: {
          if ("layout/activity_user_select_0".equals(tag)) {
            return new ActivityUserSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_select is invalid. Received: " + tag);
        }
        // The dialog layout is matched the same way as the activity and fragment layouts, and it
        // must likewise carry the "_0" tag on its root view.
        case  LAYOUT_DIALOGHISTORYDETAILSETTING: {
          if ("layout/dialog_history_detail_setting_0".equals(tag)) {
            return new DialogHistoryDetailSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_history_detail_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTANCEDETAILREPORT: {
          if ("layout/fragment_distance_detail_report_0".equals(tag)) {
            return new FragmentDistanceDetailReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distance_detail_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTANCEREPORT: {
          if ("layout/fragment_distance_report_0".equals(tag)) {
            return new FragmentDistanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUELDETAILREPORT: {
          if ("layout/fragment_fuel_detail_report_0".equals(tag)) {
            return new FragmentFuelDetailReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fuel_detail_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUELREPORT: {
          if ("layout/fragment_fuel_report_0".equals(tag)) {
            return new FragmentFuelReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fuel_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALDETAILREPORT: {
          if ("layout/fragment_general_detail_report_0".equals(tag)) {
            return new FragmentGeneralDetailReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_detail_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALREPORT: {
          if ("layout/fragment_general_report_0".equals(tag)) {
            return new FragmentGeneralReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYDETAIL: {
          if ("layout/fragment_history_detail_0".equals(tag)) {
            return new FragmentHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEFULLSCREEN: {
          if ("layout/fragment_image_fullscreen_0".equals(tag)) {
            return new FragmentImageFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACK: {
          if ("layout/fragment_playback_0".equals(tag)) {
            return new FragmentPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIME: {
          if ("layout/fragment_realtime_0".equals(tag)) {
            return new FragmentRealtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_realtime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIMETRACKERSELECT: {
          if ("layout/fragment_realtime_tracker_select_0".equals(tag)) {
            return new FragmentRealtimeTrackerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_realtime_tracker_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        // The header, item and view layouts below follow the same tag rule. Only the "_0" form of
        // each tag is accepted by any case here.
        case  LAYOUT_HEADERDEFAULT: {
          if ("layout/header_default_0".equals(tag)) {
            return new HeaderDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_default is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERREALTIME: {
          if ("layout/header_realtime_0".equals(tag)) {
            return new HeaderRealtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_realtime is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERREPORTDETAIL: {
          if ("layout/header_report_detail_0".equals(tag)) {
            return new HeaderReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_report_detail is invalid. Received: " + tag);
        }
        // The item_rv_ layouts are matched on the tag of each root view passed in, exactly like
        // the screens above, and each call returns a new binding object rather than reusing one.
        case  LAYOUT_ITEMRVHISTORYDETAIL: {
          if ("layout/item_rv_history_detail_0".equals(tag)) {
            return new ItemRvHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVIMAGE: {
          if ("layout/item_rv_image_0".equals(tag)) {
            return new ItemRvImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVREALTIMETRACKER: {
          if ("layout/item_rv_realtime_tracker_0".equals(tag)) {
            return new ItemRvRealtimeTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_realtime_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVTRACKER: {
          if ("layout/item_rv_tracker_0".equals(tag)) {
            return new ItemRvTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVUSER: {
          if ("layout/item_rv_user_0".equals(tag)) {
            return new ItemRvUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVVIDEOPLAYBACK: {
          if ("layout/item_rv_video_playback_0".equals(tag)) {
            return new ItemRvVideoPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_video_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBTNREFRESH: {
          if ("layout/view_btn_refresh_0".equals(tag)) {
            return new ViewBtnRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_btn_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATETIMECONTROL: {
          if ("layout/view_datetime_control_0".equals(tag)) {
            return new ViewDatetimeControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_datetime_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPORTDATEPICKER: {
          if ("layout/view_report_date_picker_0".equals(tag)) {
            return new ViewReportDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_report_date_picker is invalid. Received: " + tag);
        }
        // This is the last case, matching the last constant, LAYOUT_VIEWSIDEBARMENU, which is 34.
        // A constant added after it also needs its own case here, or a tagged view of that layout
        // falls through to return null.
        case  LAYOUT_VIEWSIDEBARMENU: {
          if ("layout/view_sidebar_menu_0".equals(tag)) {
            return new ViewSidebarMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sidebar_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first element is read without its own null check, so the array's first entry must be a
      // non-null view whenever the layout id is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_history_0" returns R.layout.fragment_history. The explicit
    // null test avoids the NullPointerException that unboxing a missing Integer would cause.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Java initialises a nested class only when it is first
   * used, so this table is filled on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ten entries keyed 0 through 9 match the ten puts below, so the capacity of 10 is never
     * exceeded.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Key 0 holds "_all", and keys 1 to 9 hold the named variables in ascending string order. A
      // new variable therefore needs a key that no other entry already uses.
      sKeys.put(0, "_all");
      sKeys.put(1, "fViewModel");
      sKeys.put(2, "fragmentModel");
      sKeys.put(3, "handler");
      sKeys.put(4, "isIncludeAll");
      sKeys.put(5, "model");
      sKeys.put(6, "nullTitle");
      sKeys.put(7, "tracker");
      sKeys.put(8, "trackerData");
      sKeys.put(9, "user");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. It is filled lazily on first access,
   * like InnerBrLookup. Each key here must be the same string that the matching case in
   * getDataBinder compares against, or a round trip from tag to id to binding would throw.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 34 up to a table of 64 buckets. With the default
     * 0.75 load factor, that allows 48 entries before resizing, which is more than the 34 puts
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // For example, getLayoutId("layout/activity_login_0") returns R.layout.activity_login.
      // Passing that id to getDataBinder along with a view carrying the same tag then reaches the
      // activity_login case and returns an ActivityLoginBindingImpl.
      sKeys.put("layout/activity_login_0", vn.quavavel.dinhvi.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", vn.quavavel.dinhvi.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", vn.quavavel.dinhvi.R.layout.activity_splash);
      sKeys.put("layout/activity_tracker_select_0", vn.quavavel.dinhvi.R.layout.activity_tracker_select);
      sKeys.put("layout/activity_user_select_0", vn.quavavel.dinhvi.R.layout.activity_user_select);
      sKeys.put("layout/dialog_history_detail_setting_0", vn.quavavel.dinhvi.R.layout.dialog_history_detail_setting);
      sKeys.put("layout/fragment_change_password_0", vn.quavavel.dinhvi.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_distance_detail_report_0", vn.quavavel.dinhvi.R.layout.fragment_distance_detail_report);
      sKeys.put("layout/fragment_distance_report_0", vn.quavavel.dinhvi.R.layout.fragment_distance_report);
      sKeys.put("layout/fragment_fuel_detail_report_0", vn.quavavel.dinhvi.R.layout.fragment_fuel_detail_report);
      sKeys.put("layout/fragment_fuel_report_0", vn.quavavel.dinhvi.R.layout.fragment_fuel_report);
      sKeys.put("layout/fragment_general_detail_report_0", vn.quavavel.dinhvi.R.layout.fragment_general_detail_report);
      sKeys.put("layout/fragment_general_report_0", vn.quavavel.dinhvi.R.layout.fragment_general_report);
      sKeys.put("layout/fragment_history_0", vn.quavavel.dinhvi.R.layout.fragment_history);
      sKeys.put("layout/fragment_history_detail_0", vn.quavavel.dinhvi.R.layout.fragment_history_detail);
      sKeys.put("layout/fragment_image_0", vn.quavavel.dinhvi.R.layout.fragment_image);
      sKeys.put("layout/fragment_image_fullscreen_0", vn.quavavel.dinhvi.R.layout.fragment_image_fullscreen);
      sKeys.put("layout/fragment_playback_0", vn.quavavel.dinhvi.R.layout.fragment_playback);
      sKeys.put("layout/fragment_realtime_0", vn.quavavel.dinhvi.R.layout.fragment_realtime);
      sKeys.put("layout/fragment_realtime_tracker_select_0", vn.quavavel.dinhvi.R.layout.fragment_realtime_tracker_select);
      sKeys.put("layout/fragment_support_0", vn.quavavel.dinhvi.R.layout.fragment_support);
      sKeys.put("layout/header_default_0", vn.quavavel.dinhvi.R.layout.header_default);
      sKeys.put("layout/header_realtime_0", vn.quavavel.dinhvi.R.layout.header_realtime);
      sKeys.put("layout/header_report_detail_0", vn.quavavel.dinhvi.R.layout.header_report_detail);
      sKeys.put("layout/item_rv_history_detail_0", vn.quavavel.dinhvi.R.layout.item_rv_history_detail);
      sKeys.put("layout/item_rv_image_0", vn.quavavel.dinhvi.R.layout.item_rv_image);
      sKeys.put("layout/item_rv_realtime_tracker_0", vn.quavavel.dinhvi.R.layout.item_rv_realtime_tracker);
      sKeys.put("layout/item_rv_tracker_0", vn.quavavel.dinhvi.R.layout.item_rv_tracker);
      sKeys.put("layout/item_rv_user_0", vn.quavavel.dinhvi.R.layout.item_rv_user);
      sKeys.put("layout/item_rv_video_playback_0", vn.quavavel.dinhvi.R.layout.item_rv_video_playback);
      sKeys.put("layout/view_btn_refresh_0", vn.quavavel.dinhvi.R.layout.view_btn_refresh);
      sKeys.put("layout/view_datetime_control_0", vn.quavavel.dinhvi.R.layout.view_datetime_control);
      sKeys.put("layout/view_report_date_picker_0", vn.quavavel.dinhvi.R.layout.view_report_date_picker);
      sKeys.put("layout/view_sidebar_menu_0", vn.quavavel.dinhvi.R.layout.view_sidebar_menu);
    }
  }
}
