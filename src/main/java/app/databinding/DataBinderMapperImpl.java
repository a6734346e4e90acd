/*
 * Maps Android layout resource ids to generated data-binding classes. A static SparseIntArray
 * turns each R.layout id into a small local id, and getDataBinder switches on that id. Each case
 * checks that the root view's tag is exactly "layout/<name>_0" and builds the binding class chosen
 * for that layout, which often has an unrelated name (item_play yields TagBinding). An
 * unregistered layout gives null, while a registered layout with a missing or wrong tag throws.
 * getLayoutId works the other way, turning such a tag back into a resource id by reflection on
 * R.layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ifun.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.PageListBinding;
import app.binding.IncludeVerticalImageBinding;
import app.binding.VideoTabsBinding;
import app.binding.HeaderPagingBinding;
import app.binding.ValueTextBinding;
import app.binding.SeekTimeBinding;
import app.binding.SearchBarBinding;
import app.binding.CoverItemBinding;
import app.binding.LoadingStateBinding;
import app.binding.SearchHistoryBinding;
import app.binding.VideoItemBinding;
import app.binding.ViewVcPlayDetailBinding;
import app.binding.FavoriteListBinding;
import app.binding.VerticalCoverItemBinding;
import app.binding.PlayerControlBinding;
import app.binding.ContentListBinding;
import app.binding.TagItemBinding;
import app.binding.LoadingBinding;
import app.binding.LoginBinding;
import app.binding.TagBinding;
import app.binding.RegisterBinding;
import app.binding.TitledRecyclerBinding;
import app.binding.BannerBinding;
import app.binding.TitledRecyclerItemBinding;
import app.binding.BigCardBinding;
import app.binding.FooterPagingBinding;
import app.binding.HorizontalImagePairBinding;
import app.binding.SettingsBinding;
import app.binding.VerticalImageTrioBinding;
import app.binding.HomeBinding;
import app.binding.TitleBinding;
import app.binding.VideoDetailBinding;
import app.binding.FragmentRecommendListBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These local ids must stay unique and start at 1. SparseIntArray.get returns 0 for an
   * unregistered resource id, and both getDataBinder methods treat any value not above 0 as unknown. A layout
   * given 0 would never be bound.
   */
  private static final int LAYOUT_ACTIVITYFILTER = 1;
  private static final int LAYOUT_ACTIVITYHOME = 2;
  private static final int LAYOUT_ACTIVITYPLAYERDETAIL = 3;
  private static final int LAYOUT_ACTIVITYSEARCH = 4;
  private static final int LAYOUT_ACTIVITYVIDEOFAVORITE = 5;
  private static final int LAYOUT_ACTIVITYVIDEOHISTORY = 6;
  private static final int LAYOUT_DIALOGEMAILLOGIN = 7;
  private static final int LAYOUT_DIALOGEMAILREGISTER = 8;
  private static final int LAYOUT_DIALOGPLAYLIST = 9;
  private static final int LAYOUT_DIALOGSELECTLIST = 10;
  private static final int LAYOUT_FOOTERPAGING = 11;
  private static final int LAYOUT_FRAGMENTPROFILE = 12;
  private static final int LAYOUT_FRAGMENTRECOMMEND = 13;
  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 14;
  private static final int LAYOUT_HEADERPAGING = 15;
  private static final int LAYOUT_INCLUDESEEKTIME = 16;
  private static final int LAYOUT_INCLUDESMALLHORIZONTALIMAGE = 17;
  private static final int LAYOUT_INCLUDESMALLVERTICALIMAGE = 18;
  private static final int LAYOUT_INCLUDESMALLVERTICALIMAGE2 = 19;
  private static final int LAYOUT_ITEMDIALOGSELECT = 20;
  private static final int LAYOUT_ITEMPLAY = 21;
  private static final int LAYOUT_ITEMRECOMMENDBANNER = 22;
  private static final int LAYOUT_ITEMRECOMMENDBIGIMAGE = 23;
  private static final int LAYOUT_ITEMRECOMMENDSMALLHORIZONTALIMAGE = 24;
  private static final int LAYOUT_ITEMRECOMMENDSMALLVERTICALIMAGE = 25;
  private static final int LAYOUT_ITEMRECOMMENDTITLE = 26;
  private static final int LAYOUT_ITEMSEARCH = 27;
  private static final int LAYOUT_ITEMSEARCHHISTORY = 28;
  private static final int LAYOUT_LAYOUTSEARCH = 29;
  private static final int LAYOUT_VIEWPAGELOADING = 30;
  private static final int LAYOUT_VIEWVCPLAYDETAIL = 31;
  private static final int LAYOUT_VIEWVCTOPICFULLSCREEN = 32;
  /**
   * The last id, 33, equals the number of layouts put into layoutIds and the capacity given to it;
   * a new layout needs the next id, 34, plus a put below and a case in getDataBinder.
   */
  private static final int LAYOUT_VIEWVCTOPICITEM = 33;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; both getDataBinder methods
   * read this one table. A capacity of 33 holds every entry put below without growing.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Each put pairs one layout with its local id; a layout left out here makes getDataBinder
    // return null for it even if a switch case exists, because get yields 0.
    layoutIds.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_player_detail, LAYOUT_ACTIVITYPLAYERDETAIL);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_video_favorite, LAYOUT_ACTIVITYVIDEOFAVORITE);
    layoutIds.put(R.layout.activity_video_history, LAYOUT_ACTIVITYVIDEOHISTORY);
    layoutIds.put(R.layout.dialog_email_login, LAYOUT_DIALOGEMAILLOGIN);
    layoutIds.put(R.layout.dialog_email_register, LAYOUT_DIALOGEMAILREGISTER);
    layoutIds.put(R.layout.dialog_play_list, LAYOUT_DIALOGPLAYLIST);
    layoutIds.put(R.layout.dialog_select_list, LAYOUT_DIALOGSELECTLIST);
    layoutIds.put(R.layout.footer_paging, LAYOUT_FOOTERPAGING);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    layoutIds.put(R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
    layoutIds.put(R.layout.header_paging, LAYOUT_HEADERPAGING);
    layoutIds.put(R.layout.include_seek_time, LAYOUT_INCLUDESEEKTIME);
    layoutIds.put(R.layout.include_small_horizontal_image, LAYOUT_INCLUDESMALLHORIZONTALIMAGE);
    layoutIds.put(R.layout.include_small_vertical_image, LAYOUT_INCLUDESMALLVERTICALIMAGE);
    layoutIds.put(R.layout.include_small_vertical_image2, LAYOUT_INCLUDESMALLVERTICALIMAGE2);
    layoutIds.put(R.layout.item_dialog_select, LAYOUT_ITEMDIALOGSELECT);
    layoutIds.put(R.layout.item_play, LAYOUT_ITEMPLAY);
    layoutIds.put(R.layout.item_recommend_banner, LAYOUT_ITEMRECOMMENDBANNER);
    layoutIds.put(R.layout.item_recommend_big_image, LAYOUT_ITEMRECOMMENDBIGIMAGE);
    layoutIds.put(R.layout.item_recommend_small_horizontal_image, LAYOUT_ITEMRECOMMENDSMALLHORIZONTALIMAGE);
    layoutIds.put(R.layout.item_recommend_small_vertical_image, LAYOUT_ITEMRECOMMENDSMALLVERTICALIMAGE);
    layoutIds.put(R.layout.item_recommend_title, LAYOUT_ITEMRECOMMENDTITLE);
    layoutIds.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    layoutIds.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    layoutIds.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    layoutIds.put(R.layout.view_page_loading, LAYOUT_VIEWPAGELOADING);
    layoutIds.put(R.layout.view_vc_play_detail, LAYOUT_VIEWVCPLAYDETAIL);
    layoutIds.put(R.layout.view_vc_topic_full_screen, LAYOUT_VIEWVCTOPICFULLSCREEN);
    layoutIds.put(R.layout.view_vc_topic_item, LAYOUT_VIEWVCTOPICITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added, the base-adapters mapper shipped
    // with the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up layoutId in layoutIds, then checks the root view's tag and builds the matching
   * binding; unregistered ids give null, and registered ids with a missing or wrong tag throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_play maps to 21 (LAYOUT_ITEMPLAY); a resource id never put in the
    // table gives 0, so the method skips to return null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a registered layout whose root has no tag throws
      // RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag with equals, so a tag from another layout, or one with a
      // suffix other than _0, is rejected with IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILTER: {
          // activity_filter binds through PageListBinding; the binding class is set only by this
          // case and is not derived from the layout name.
          if("layout/activity_filter_0".equals(tag)) {
            return new PageListBinding(component, view);
          }
          // The message carries the received tag, so a view inflated from a mismatched layout can
          // be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new VideoTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERDETAIL: {
          if("layout/activity_player_detail_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            // activity_search uses SearchHistoryBinding, while item_search_history uses
            // ValueTextBinding; keep these pairings in mind when renaming either class.
            return new SearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFAVORITE: {
          if("layout/activity_video_favorite_0".equals(tag)) {
            return new FavoriteListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOHISTORY: {
          if("layout/activity_video_history_0".equals(tag)) {
            return new ContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILLOGIN: {
          if("layout/dialog_email_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILREGISTER: {
          if("layout/dialog_email_register_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYLIST: {
          if("layout/dialog_play_list_0".equals(tag)) {
            // dialog_play_list and dialog_select_list map to two distinct classes,
            // TitledRecyclerBinding and TitledRecyclerItemBinding.
            return new TitledRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIST: {
          if("layout/dialog_select_list_0".equals(tag)) {
            return new TitledRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERPAGING: {
          if("layout/footer_paging_0".equals(tag)) {
            return new FooterPagingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_paging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if("layout/fragment_recommend_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDLIST: {
          if("layout/fragment_recommend_list_0".equals(tag)) {
            // fragment_recommend_list is one of the few layouts whose binding name follows the
            // layout name; fragment_recommend just above gives HomeBinding instead.
            return new FragmentRecommendListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERPAGING: {
          if("layout/header_paging_0".equals(tag)) {
            return new HeaderPagingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_paging is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEEKTIME: {
          if("layout/include_seek_time_0".equals(tag)) {
            return new SeekTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_seek_time is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMALLHORIZONTALIMAGE: {
          if("layout/include_small_horizontal_image_0".equals(tag)) {
            return new CoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_small_horizontal_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMALLVERTICALIMAGE: {
          if("layout/include_small_vertical_image_0".equals(tag)) {
            return new VerticalCoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_small_vertical_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMALLVERTICALIMAGE2: {
          if("layout/include_small_vertical_image2_0".equals(tag)) {
            // The second small vertical image include has its own binding, VideoItemBinding,
            // separate from the VerticalCoverItemBinding used for include_small_vertical_image.
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_small_vertical_image2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSELECT: {
          if("layout/item_dialog_select_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAY: {
          if("layout/item_play_0".equals(tag)) {
            return new TagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDBANNER: {
          if("layout/item_recommend_banner_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDBIGIMAGE: {
          if("layout/item_recommend_big_image_0".equals(tag)) {
            return new BigCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSMALLHORIZONTALIMAGE: {
          if("layout/item_recommend_small_horizontal_image_0".equals(tag)) {
            return new HorizontalImagePairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_small_horizontal_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSMALLVERTICALIMAGE: {
          if("layout/item_recommend_small_vertical_image_0".equals(tag)) {
            return new VerticalImageTrioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_small_vertical_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTITLE: {
          if("layout/item_recommend_title_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if("layout/item_search_0".equals(tag)) {
            // item_search binds through IncludeVerticalImageBinding; search for the layout name,
            // not the class name, when tracing this binding.
            return new IncludeVerticalImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if("layout/item_search_history_0".equals(tag)) {
            return new ValueTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if("layout/layout_search_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGELOADING: {
          if("layout/view_page_loading_0".equals(tag)) {
            // LoadingStateBinding takes a View array. The single root is wrapped in a one-element
            // array so this path and the View[] getDataBinder share the same constructor.
            return new LoadingStateBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVCPLAYDETAIL: {
          if("layout/view_vc_play_detail_0".equals(tag)) {
            return new ViewVcPlayDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vc_play_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVCTOPICFULLSCREEN: {
          if("layout/view_vc_topic_full_screen_0".equals(tag)) {
            // view_vc_topic_full_screen maps to PlayerControlBinding and view_vc_topic_item to
            // LoadingBinding; both pairings exist only in this switch.
            return new PlayerControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vc_topic_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVCTOPICITEM: {
          if("layout/view_vc_topic_item_0".equals(tag)) {
            // view_vc_topic_item is the last case; a layout registered in layoutIds but lacking a
            // case leaves the switch and reaches return null.
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vc_topic_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts absent from layoutIds (local id 0) and for any registered id without a
    // case in the switch.
    return null;
  }

  /**
   * Handles layouts bound from several root views. Only view_page_loading is supported. Any other
   * registered layout falls out of the switch and returns null instead of throwing, unlike the single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array; both of these
    // inputs give null, not an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means unregistered and leads to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining roots are handed to
      // LoadingStateBinding without a tag check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: the view_page_loading id with a one-element array gives the same binding the
        // single-view method builds for that layout.
        case  LAYOUT_VIEWPAGELOADING: {
          if("layout/view_page_loading_0".equals(tag)) {
            return new LoadingStateBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** The layout id of a root tag "layout/NAME_0", or 0 for another tag. */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and tags without the root pattern before substring, whose bounds assume the
    // 7-character "layout/" prefix and the 2-character "_0" suffix.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Example: "layout/item_play_0" loses its first 7 and last 2 characters, leaving
      // "item_play"; getField finds the static R.layout.item_play field, and getInt(null) reads
      // it, which is allowed because the field is static.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no R.layout field throws NoSuchFieldException, a ReflectiveOperationException,
      // so unknown names give 0 just like malformed tags.
      return 0;
    }
  }

  /** No bindable property names are kept. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
