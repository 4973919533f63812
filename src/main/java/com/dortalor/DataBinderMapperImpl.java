/*
 * Resolves the app's data-bound layouts to their binding classes, as the DataBinderMapper that the
 * androidx data binding runtime consults. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 44. The single-view getDataBinder then
 * switches on that number, checks that the root view carries the exact expected tag string, and
 * constructs the matching BindingImpl. getLayoutId goes the other way, from tag string back to
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. INTERNAL_LAYOUT_ID_LOOKUP is filled when this class initializes, while
 * the two nested lookups are built the first time their map is touched.
 */
package com.dortalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortalor.databinding.ActivityBaseHtmlBindingImpl;
import com.dortalor.databinding.ActivityKaoMileCampaignEntryBindingImpl;
import com.dortalor.databinding.ActivityStampCardBindingImpl;
import com.dortalor.databinding.ActivityStampRallyBindingImpl;
import com.dortalor.databinding.CellStampRallyImageBindingImpl;
import com.dortalor.databinding.CheckedinDialogBindingImpl;
import com.dortalor.databinding.ContentStampCardBindingImpl;
import com.dortalor.databinding.ContentStampRallyBindingImpl;
import com.dortalor.databinding.CustomActivityCardConfirmBindingImpl;
import com.dortalor.databinding.CustomActivityCardRegisterBindingImpl;
import com.dortalor.databinding.CustomActivityCardRegisterConfirmBindingImpl;
import com.dortalor.databinding.CustomActivityChangeMailBindingImpl;
import com.dortalor.databinding.CustomActivityChangePasswordBindingImpl;
import com.dortalor.databinding.CustomActivityCouponDetailBindingImpl;
import com.dortalor.databinding.CustomActivityHowToUseSelectCouponBindingImpl;
import com.dortalor.databinding.CustomActivityLoginBindingImpl;
import com.dortalor.databinding.CustomActivityMultiCouponBindingImpl;
import com.dortalor.databinding.CustomActivityMyPageNewBindingImpl;
import com.dortalor.databinding.CustomActivityPointCardBindingImpl;
import com.dortalor.databinding.CustomActivityScanProductBarcodeBindingImpl;
import com.dortalor.databinding.CustomActivitySelectShopSearchMultiCondictionBindingImpl;
import com.dortalor.databinding.CustomActivitySendMailBindingImpl;
import com.dortalor.databinding.CustomActivityUpdateMemberBindingImpl;
import com.dortalor.databinding.CustomCellCategoryBenefitBindingImpl;
import com.dortalor.databinding.CustomCellCategoryCouponBindingImpl;
import com.dortalor.databinding.CustomCellCouponBindingImpl;
import com.dortalor.databinding.CustomCellMileCampaignBindingImpl;
import com.dortalor.databinding.CustomFragmentMultiCouponBindingImpl;
import com.dortalor.databinding.CustomFragmentPointCardInfoBindingImpl;
import com.dortalor.databinding.CustomFragmentPointCardRankBindingImpl;
import com.dortalor.databinding.CustomFragmentSpecialCardInfoBindingImpl;
import com.dortalor.databinding.CustomPointCardToolBindingImpl;
import com.dortalor.databinding.CustomPopupPointCardBindingImpl;
import com.dortalor.databinding.CustomYumeActivityCouponListBindingImpl;
import com.dortalor.databinding.CustomYumeActivityCouponTabListBindingImpl;
import com.dortalor.databinding.CustomYumeCellCouponBindingImpl;
import com.dortalor.databinding.CustomYumeCellCouponSkuBindingImpl;
import com.dortalor.databinding.CustomYumeDialogCouponSelectSkuBindingImpl;
import com.dortalor.databinding.CustomYumeFragmentCouponListBindingImpl;
import com.dortalor.databinding.KaoActivityMileConfirmBindingImpl;
import com.dortalor.databinding.NearestShopItemBindingImpl;
import com.dortalor.databinding.RecyclerInductionAddFavoriteBindingImpl;
import com.dortalor.databinding.RowdataPointHistoryBindingImpl;
import com.dortalor.databinding.RowdataPrizeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that must stay in step: a LAYOUT_ constant, a
 * row in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If a layout has a lookup row but no case, the switch finds no match and
 * getDataBinder returns null. If it has a case but no lookup row, get returns 0, so the case is
 * never reached and null is returned. If its tag entry is missing, getLayoutId returns 0 for that
 * tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as a layout this mapper does not handle. A constant with value 0
   * would therefore make its layout unreachable. The values run from 1 to 44 with no gaps or
   * repeats, so each switch label below is distinct.
   */
  private static final int LAYOUT_ACTIVITYBASEHTML = 1;

  private static final int LAYOUT_ACTIVITYKAOMILECAMPAIGNENTRY = 2;

  private static final int LAYOUT_ACTIVITYSTAMPCARD = 3;

  private static final int LAYOUT_ACTIVITYSTAMPRALLY = 4;

  private static final int LAYOUT_CELLSTAMPRALLYIMAGE = 5;

  private static final int LAYOUT_CHECKEDINDIALOG = 6;

  private static final int LAYOUT_CONTENTSTAMPCARD = 7;

  private static final int LAYOUT_CONTENTSTAMPRALLY = 8;

  private static final int LAYOUT_CUSTOMACTIVITYCARDCONFIRM = 9;

  private static final int LAYOUT_CUSTOMACTIVITYCARDREGISTER = 10;

  private static final int LAYOUT_CUSTOMACTIVITYCARDREGISTERCONFIRM = 11;

  private static final int LAYOUT_CUSTOMACTIVITYCHANGEMAIL = 12;

  private static final int LAYOUT_CUSTOMACTIVITYCHANGEPASSWORD = 13;

  private static final int LAYOUT_CUSTOMACTIVITYCOUPONDETAIL = 14;

  private static final int LAYOUT_CUSTOMACTIVITYHOWTOUSESELECTCOUPON = 15;

  private static final int LAYOUT_CUSTOMACTIVITYLOGIN = 16;

  private static final int LAYOUT_CUSTOMACTIVITYMULTICOUPON = 17;

  private static final int LAYOUT_CUSTOMACTIVITYMYPAGENEW = 18;

  private static final int LAYOUT_CUSTOMACTIVITYPOINTCARD = 19;

  private static final int LAYOUT_CUSTOMACTIVITYSCANPRODUCTBARCODE = 20;

  private static final int LAYOUT_CUSTOMACTIVITYSELECTSHOPSEARCHMULTICONDICTION = 21;

  private static final int LAYOUT_CUSTOMACTIVITYSENDMAIL = 22;

  private static final int LAYOUT_CUSTOMACTIVITYUPDATEMEMBER = 23;

  private static final int LAYOUT_CUSTOMCELLCATEGORYBENEFIT = 24;

  private static final int LAYOUT_CUSTOMCELLCATEGORYCOUPON = 25;

  private static final int LAYOUT_CUSTOMCELLCOUPON = 26;

  private static final int LAYOUT_CUSTOMCELLMILECAMPAIGN = 27;

  private static final int LAYOUT_CUSTOMFRAGMENTMULTICOUPON = 28;

  private static final int LAYOUT_CUSTOMFRAGMENTPOINTCARDINFO = 29;

  private static final int LAYOUT_CUSTOMFRAGMENTPOINTCARDRANK = 30;

  private static final int LAYOUT_CUSTOMFRAGMENTSPECIALCARDINFO = 31;

  private static final int LAYOUT_CUSTOMPOINTCARDTOOL = 32;

  private static final int LAYOUT_CUSTOMPOPUPPOINTCARD = 33;

  private static final int LAYOUT_CUSTOMYUMEACTIVITYCOUPONLIST = 34;

  private static final int LAYOUT_CUSTOMYUMEACTIVITYCOUPONTABLIST = 35;

  private static final int LAYOUT_CUSTOMYUMECELLCOUPON = 36;

  private static final int LAYOUT_CUSTOMYUMECELLCOUPONSKU = 37;

  private static final int LAYOUT_CUSTOMYUMEDIALOGCOUPONSELECTSKU = 38;

  private static final int LAYOUT_CUSTOMYUMEFRAGMENTCOUPONLIST = 39;

  private static final int LAYOUT_KAOACTIVITYMILECONFIRM = 40;

  private static final int LAYOUT_NEARESTSHOPITEM = 41;

  private static final int LAYOUT_RECYCLERINDUCTIONADDFAVORITE = 42;

  private static final int LAYOUT_ROWDATAPOINTHISTORY = 43;

  /**
   * This is the highest local id. A further layout would take 45 and need its own lookup row,
   * switch case and tag entry. The capacity hints of 44 below are only initial sizes, and the
   * containers grow past them.
   */
  private static final int LAYOUT_ROWDATAPRIZE = 44;

  /**
   * Keyed by the R.layout resource id, with the matching LAYOUT_ constant as the value. The
   * capacity of 44 equals the number of puts in the static block, so filling it needs no regrowth.
   * The array is static, so every instance and both getDataBinder overloads share it. It is
   * written only during class initialization and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class is initialized, before any method can read the array. The order of
    // these puts does not matter, because SparseIntArray keeps its keys sorted itself and looks
    // them up by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_html, LAYOUT_ACTIVITYBASEHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kao_mile_campaign_entry, LAYOUT_ACTIVITYKAOMILECAMPAIGNENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stamp_card, LAYOUT_ACTIVITYSTAMPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stamp_rally, LAYOUT_ACTIVITYSTAMPRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_stamp_rally_image, LAYOUT_CELLSTAMPRALLYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkedin_dialog, LAYOUT_CHECKEDINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_stamp_card, LAYOUT_CONTENTSTAMPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_stamp_rally, LAYOUT_CONTENTSTAMPRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_card_confirm, LAYOUT_CUSTOMACTIVITYCARDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_card_register, LAYOUT_CUSTOMACTIVITYCARDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_card_register_confirm, LAYOUT_CUSTOMACTIVITYCARDREGISTERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_change_mail, LAYOUT_CUSTOMACTIVITYCHANGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_change_password, LAYOUT_CUSTOMACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_coupon_detail, LAYOUT_CUSTOMACTIVITYCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_how_to_use_select_coupon, LAYOUT_CUSTOMACTIVITYHOWTOUSESELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_login, LAYOUT_CUSTOMACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_multi_coupon, LAYOUT_CUSTOMACTIVITYMULTICOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_my_page_new, LAYOUT_CUSTOMACTIVITYMYPAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_point_card, LAYOUT_CUSTOMACTIVITYPOINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_scan_product_barcode, LAYOUT_CUSTOMACTIVITYSCANPRODUCTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_select_shop_search_multi_condiction, LAYOUT_CUSTOMACTIVITYSELECTSHOPSEARCHMULTICONDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_send_mail, LAYOUT_CUSTOMACTIVITYSENDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_activity_update_member, LAYOUT_CUSTOMACTIVITYUPDATEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_category_benefit, LAYOUT_CUSTOMCELLCATEGORYBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_category_coupon, LAYOUT_CUSTOMCELLCATEGORYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_coupon, LAYOUT_CUSTOMCELLCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cell_mile_campaign, LAYOUT_CUSTOMCELLMILECAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_multi_coupon, LAYOUT_CUSTOMFRAGMENTMULTICOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_point_card_info, LAYOUT_CUSTOMFRAGMENTPOINTCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_point_card_rank, LAYOUT_CUSTOMFRAGMENTPOINTCARDRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_special_card_info, LAYOUT_CUSTOMFRAGMENTSPECIALCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_point_card_tool, LAYOUT_CUSTOMPOINTCARDTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_popup_point_card, LAYOUT_CUSTOMPOPUPPOINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_yume_activity_coupon_list, LAYOUT_CUSTOMYUMEACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_yume_activity_coupon_tab_list, LAYOUT_CUSTOMYUMEACTIVITYCOUPONTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_yume_cell_coupon, LAYOUT_CUSTOMYUMECELLCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_yume_cell_coupon_sku, LAYOUT_CUSTOMYUMECELLCOUPONSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_yume_dialog_coupon_select_sku, LAYOUT_CUSTOMYUMEDIALOGCOUPONSELECTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_yume_fragment_coupon_list, LAYOUT_CUSTOMYUMEFRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kao_activity_mile_confirm, LAYOUT_KAOACTIVITYMILECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearest_shop_item, LAYOUT_NEARESTSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_induction_add_favorite, LAYOUT_RECYCLERINDUCTIONADDFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rowdata_point_history, LAYOUT_ROWDATAPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rowdata_prize, LAYOUT_ROWDATAPRIZE);
  }

  /**
   * Returns a new binding for a single root view inflated from layoutId, or null when layoutId is
   * not one of this mapper's layouts. For example, with layoutId = R.layout.rowdata_prize, the
   * lookup gives 44, the tag must be "layout/rowdata_prize_0", and the result is new
   * RowdataPrizeBindingImpl(component, view). For an id missing from the table, null is returned
   * without reading the tag, so an untagged view is accepted in that case. This method never
   * dereferences component; it only passes it on.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layoutId not put in the static block. The if below uses that 0 to skip all
    // tag handling.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read only after the layout is confirmed as one handled here. A null view would throw
      // NullPointerException at this call.
      final Object tag = view.getTag();
      // A null tag fails with a plain RuntimeException before any case is tried, so every known
      // layout fails the same way here. This is distinct from the IllegalArgumentException thrown
      // inside a case for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the case chosen by the layout id is examined, so the id and the tag must agree. For
      // example, passing R.layout.custom_cell_coupon for a root tagged
      // "layout/custom_yume_cell_coupon_0" reaches case 26, and its check fails. A tag that names
      // the right layout in another case does not help.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEHTML: {
          // The literal is on the left of equals, and the tag is already known to be non-null. The
          // check passes only for a String with exactly this content. A tag of another type, a
          // different suffix or different letter case fails and falls to the throw.
          if ("layout/activity_base_html_0".equals(tag)) {
            // A new binding object is constructed on every call, and nothing is cached here.
            // Calling twice for the same view therefore yields two distinct bindings.
            return new ActivityBaseHtmlBindingImpl(component, view);
          }
          // Throwing ends the case, so no case falls through into the next. The message names the
          // layout and includes the received tag through string concatenation, which uses the
          // tag's toString.
          throw new IllegalArgumentException("The tag for activity_base_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKAOMILECAMPAIGNENTRY: {
          if ("layout/activity_kao_mile_campaign_entry_0".equals(tag)) {
            return new ActivityKaoMileCampaignEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kao_mile_campaign_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPCARD: {
          if ("layout/activity_stamp_card_0".equals(tag)) {
            return new ActivityStampCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPRALLY: {
          if ("layout/activity_stamp_rally_0".equals(tag)) {
            return new ActivityStampRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSTAMPRALLYIMAGE: {
          if ("layout/cell_stamp_rally_image_0".equals(tag)) {
            return new CellStampRallyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_stamp_rally_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKEDINDIALOG: {
          if ("layout/checkedin_dialog_0".equals(tag)) {
            return new CheckedinDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkedin_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTAMPCARD: {
          if ("layout/content_stamp_card_0".equals(tag)) {
            return new ContentStampCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_stamp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTAMPRALLY: {
          if ("layout/content_stamp_rally_0".equals(tag)) {
            return new ContentStampRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_stamp_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCARDCONFIRM: {
          if ("layout/custom_activity_card_confirm_0".equals(tag)) {
            return new CustomActivityCardConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_card_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCARDREGISTER: {
          if ("layout/custom_activity_card_register_0".equals(tag)) {
            return new CustomActivityCardRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_card_register is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCARDREGISTERCONFIRM: {
          if ("layout/custom_activity_card_register_confirm_0".equals(tag)) {
            return new CustomActivityCardRegisterConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_card_register_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCHANGEMAIL: {
          if ("layout/custom_activity_change_mail_0".equals(tag)) {
            return new CustomActivityChangeMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_change_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCHANGEPASSWORD: {
          if ("layout/custom_activity_change_password_0".equals(tag)) {
            return new CustomActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYCOUPONDETAIL: {
          if ("layout/custom_activity_coupon_detail_0".equals(tag)) {
            return new CustomActivityCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYHOWTOUSESELECTCOUPON: {
          if ("layout/custom_activity_how_to_use_select_coupon_0".equals(tag)) {
            return new CustomActivityHowToUseSelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_how_to_use_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYLOGIN: {
          if ("layout/custom_activity_login_0".equals(tag)) {
            return new CustomActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYMULTICOUPON: {
          if ("layout/custom_activity_multi_coupon_0".equals(tag)) {
            return new CustomActivityMultiCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_multi_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYMYPAGENEW: {
          if ("layout/custom_activity_my_page_new_0".equals(tag)) {
            return new CustomActivityMyPageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_my_page_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYPOINTCARD: {
          if ("layout/custom_activity_point_card_0".equals(tag)) {
            return new CustomActivityPointCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_point_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYSCANPRODUCTBARCODE: {
          if ("layout/custom_activity_scan_product_barcode_0".equals(tag)) {
            return new CustomActivityScanProductBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_scan_product_barcode is invalid. Received: " + tag);
        }
        // The layout resource name, the tag string and the binding class all use the spelling
        // "condiction". Renaming one of them requires changing all three, and the matching entry
        // in InnerLayoutIdLookup, together.
        case  LAYOUT_CUSTOMACTIVITYSELECTSHOPSEARCHMULTICONDICTION: {
          if ("layout/custom_activity_select_shop_search_multi_condiction_0".equals(tag)) {
            return new CustomActivitySelectShopSearchMultiCondictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_select_shop_search_multi_condiction is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYSENDMAIL: {
          if ("layout/custom_activity_send_mail_0".equals(tag)) {
            return new CustomActivitySendMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_send_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVITYUPDATEMEMBER: {
          if ("layout/custom_activity_update_member_0".equals(tag)) {
            return new CustomActivityUpdateMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_activity_update_member is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLCATEGORYBENEFIT: {
          if ("layout/custom_cell_category_benefit_0".equals(tag)) {
            return new CustomCellCategoryBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_category_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLCATEGORYCOUPON: {
          if ("layout/custom_cell_category_coupon_0".equals(tag)) {
            return new CustomCellCategoryCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_category_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLCOUPON: {
          if ("layout/custom_cell_coupon_0".equals(tag)) {
            return new CustomCellCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLMILECAMPAIGN: {
          if ("layout/custom_cell_mile_campaign_0".equals(tag)) {
            return new CustomCellMileCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_mile_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTMULTICOUPON: {
          if ("layout/custom_fragment_multi_coupon_0".equals(tag)) {
            return new CustomFragmentMultiCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_multi_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTPOINTCARDINFO: {
          if ("layout/custom_fragment_point_card_info_0".equals(tag)) {
            return new CustomFragmentPointCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_point_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTPOINTCARDRANK: {
          if ("layout/custom_fragment_point_card_rank_0".equals(tag)) {
            return new CustomFragmentPointCardRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_point_card_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTSPECIALCARDINFO: {
          if ("layout/custom_fragment_special_card_info_0".equals(tag)) {
            return new CustomFragmentSpecialCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_special_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPOINTCARDTOOL: {
          if ("layout/custom_point_card_tool_0".equals(tag)) {
            return new CustomPointCardToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_point_card_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPOPUPPOINTCARD: {
          if ("layout/custom_popup_point_card_0".equals(tag)) {
            return new CustomPopupPointCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_popup_point_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMYUMEACTIVITYCOUPONLIST: {
          if ("layout/custom_yume_activity_coupon_list_0".equals(tag)) {
            return new CustomYumeActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_yume_activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMYUMEACTIVITYCOUPONTABLIST: {
          if ("layout/custom_yume_activity_coupon_tab_list_0".equals(tag)) {
            return new CustomYumeActivityCouponTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_yume_activity_coupon_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMYUMECELLCOUPON: {
          if ("layout/custom_yume_cell_coupon_0".equals(tag)) {
            return new CustomYumeCellCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_yume_cell_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMYUMECELLCOUPONSKU: {
          if ("layout/custom_yume_cell_coupon_sku_0".equals(tag)) {
            return new CustomYumeCellCouponSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_yume_cell_coupon_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMYUMEDIALOGCOUPONSELECTSKU: {
          if ("layout/custom_yume_dialog_coupon_select_sku_0".equals(tag)) {
            return new CustomYumeDialogCouponSelectSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_yume_dialog_coupon_select_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMYUMEFRAGMENTCOUPONLIST: {
          if ("layout/custom_yume_fragment_coupon_list_0".equals(tag)) {
            return new CustomYumeFragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_yume_fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_KAOACTIVITYMILECONFIRM: {
          if ("layout/kao_activity_mile_confirm_0".equals(tag)) {
            return new KaoActivityMileConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kao_activity_mile_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARESTSHOPITEM: {
          if ("layout/nearest_shop_item_0".equals(tag)) {
            return new NearestShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearest_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERINDUCTIONADDFAVORITE: {
          if ("layout/recycler_induction_add_favorite_0".equals(tag)) {
            return new RecyclerInductionAddFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_induction_add_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDATAPOINTHISTORY: {
          if ("layout/rowdata_point_history_0".equals(tag)) {
            return new RowdataPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_point_history is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, so a local id that has a lookup row
        // but no case here leaves the switch and reaches the return null below.
        case  LAYOUT_ROWDATAPRIZE: {
          if ("layout/rowdata_prize_0".equals(tag)) {
            return new RowdataPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_prize is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller this mapper has no binding for layoutId. Every case above
    // either returns or throws, so this line is reached only when the lookup gave 0 or the switch
    // matched no case.
    return null;
  }

  /**
   * Overload for a root given as an array of views. It never returns a binding. A null or empty
   * array yields null at once. Otherwise, for a layout handled here, the first view's tag must be
   * non-null or a RuntimeException is thrown, and null is returned after that check. For example,
   * views = {v}, with v tagged "layout/rowdata_prize_0" and layoutId = R.layout.rowdata_prize,
   * gives local id 44, passes the tag check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null array cannot cause a NullPointerException and an
    // empty one cannot cause an ArrayIndexOutOfBoundsException. Only the first element's tag is
    // examined, and later elements are never read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same 0 sentinel as in the single-view overload. An unknown layoutId skips the tag check,
    // so untagged views pass through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: maps a root-view tag string to its R.layout id,
   * or to 0 for a null or unknown tag. For example, "layout/checkedin_dialog_0" gives
   * R.layout.checkedin_dialog. Both "layout/checkedin_dialog" without the suffix and
   * "Layout/checkedin_dialog_0" give 0, because the HashMap match is exact and case-sensitive.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means a null tag never touches InnerLayoutIdLookup, so it does not
    // trigger that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. The JVM does this once, even when several threads arrive together. Later calls
    // only read the map. The Integer is unboxed only after the null test on the next line, because
    // unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup. For example, 1 gives "coupon" and
   * 3 gives "shopData". Any id outside 0 to 3, such as 4 or -1, gives null, because
   * SparseArray.get returns null for a key it does not hold. Unlike getLayoutId, this method has
   * no fallback value other than null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its array. Later calls share the same
    // array and only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call. The list holds one new instance of the androidx base adapters
   * mapper, so that mapper is reported alongside this one. The capacity of 1 matches the single
   * add. The caller receives a mutable ArrayList, but changing it does not affect later calls,
   * because each call builds its own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose static array is built only when convertBrIdToString first reads it, not
   * when the outer class loads. The map holds four entries with contiguous ids 0 to 3, so the
   * capacity of 4 fits them without growth.
   */
  private static class InnerBrLookup {
    /**
     * This array is shared by all callers and is written only in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 is present, so convertBrIdToString(0) returns "_all" rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "coupon");
      sKeys.put(2, "model");
      sKeys.put(3, "shopData");
    }
  }

  /**
   * A holder class whose map is built on the first getLayoutId call with a non-null tag. Its keys
   * are the same tag strings that getDataBinder compares against, and its values are the R.layout
   * ids that lead to those cases. For any entry, getDataBinder(component, view tagged with the
   * key, getLayoutId(key)) therefore reaches the case that accepts that tag. Changing a tag string
   * in only one of the two places breaks this round trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 44 up to a table of 64. With the default load factor of 0.75,
     * the resize threshold is 48, so the 44 puts below do not cause a rehash. The keys are
     * distinct strings, so no put replaces an earlier entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // The fully qualified com.dortalor.R is the same class as the unqualified R used in the
      // outer class, since this file is in package com.dortalor. Each value here must match the
      // key used for the same layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_base_html_0", com.dortalor.R.layout.activity_base_html);
      sKeys.put("layout/activity_kao_mile_campaign_entry_0", com.dortalor.R.layout.activity_kao_mile_campaign_entry);
      sKeys.put("layout/activity_stamp_card_0", com.dortalor.R.layout.activity_stamp_card);
      sKeys.put("layout/activity_stamp_rally_0", com.dortalor.R.layout.activity_stamp_rally);
      sKeys.put("layout/cell_stamp_rally_image_0", com.dortalor.R.layout.cell_stamp_rally_image);
      sKeys.put("layout/checkedin_dialog_0", com.dortalor.R.layout.checkedin_dialog);
      sKeys.put("layout/content_stamp_card_0", com.dortalor.R.layout.content_stamp_card);
      sKeys.put("layout/content_stamp_rally_0", com.dortalor.R.layout.content_stamp_rally);
      sKeys.put("layout/custom_activity_card_confirm_0", com.dortalor.R.layout.custom_activity_card_confirm);
      sKeys.put("layout/custom_activity_card_register_0", com.dortalor.R.layout.custom_activity_card_register);
      sKeys.put("layout/custom_activity_card_register_confirm_0", com.dortalor.R.layout.custom_activity_card_register_confirm);
      sKeys.put("layout/custom_activity_change_mail_0", com.dortalor.R.layout.custom_activity_change_mail);
      sKeys.put("layout/custom_activity_change_password_0", com.dortalor.R.layout.custom_activity_change_password);
      sKeys.put("layout/custom_activity_coupon_detail_0", com.dortalor.R.layout.custom_activity_coupon_detail);
      sKeys.put("layout/custom_activity_how_to_use_select_coupon_0", com.dortalor.R.layout.custom_activity_how_to_use_select_coupon);
      sKeys.put("layout/custom_activity_login_0", com.dortalor.R.layout.custom_activity_login);
      sKeys.put("layout/custom_activity_multi_coupon_0", com.dortalor.R.layout.custom_activity_multi_coupon);
      sKeys.put("layout/custom_activity_my_page_new_0", com.dortalor.R.layout.custom_activity_my_page_new);
      sKeys.put("layout/custom_activity_point_card_0", com.dortalor.R.layout.custom_activity_point_card);
      sKeys.put("layout/custom_activity_scan_product_barcode_0", com.dortalor.R.layout.custom_activity_scan_product_barcode);
      sKeys.put("layout/custom_activity_select_shop_search_multi_condiction_0", com.dortalor.R.layout.custom_activity_select_shop_search_multi_condiction);
      sKeys.put("layout/custom_activity_send_mail_0", com.dortalor.R.layout.custom_activity_send_mail);
      sKeys.put("layout/custom_activity_update_member_0", com.dortalor.R.layout.custom_activity_update_member);
      sKeys.put("layout/custom_cell_category_benefit_0", com.dortalor.R.layout.custom_cell_category_benefit);
      sKeys.put("layout/custom_cell_category_coupon_0", com.dortalor.R.layout.custom_cell_category_coupon);
      sKeys.put("layout/custom_cell_coupon_0", com.dortalor.R.layout.custom_cell_coupon);
      sKeys.put("layout/custom_cell_mile_campaign_0", com.dortalor.R.layout.custom_cell_mile_campaign);
      sKeys.put("layout/custom_fragment_multi_coupon_0", com.dortalor.R.layout.custom_fragment_multi_coupon);
      sKeys.put("layout/custom_fragment_point_card_info_0", com.dortalor.R.layout.custom_fragment_point_card_info);
      sKeys.put("layout/custom_fragment_point_card_rank_0", com.dortalor.R.layout.custom_fragment_point_card_rank);
      sKeys.put("layout/custom_fragment_special_card_info_0", com.dortalor.R.layout.custom_fragment_special_card_info);
      sKeys.put("layout/custom_point_card_tool_0", com.dortalor.R.layout.custom_point_card_tool);
      sKeys.put("layout/custom_popup_point_card_0", com.dortalor.R.layout.custom_popup_point_card);
      sKeys.put("layout/custom_yume_activity_coupon_list_0", com.dortalor.R.layout.custom_yume_activity_coupon_list);
      sKeys.put("layout/custom_yume_activity_coupon_tab_list_0", com.dortalor.R.layout.custom_yume_activity_coupon_tab_list);
      sKeys.put("layout/custom_yume_cell_coupon_0", com.dortalor.R.layout.custom_yume_cell_coupon);
      sKeys.put("layout/custom_yume_cell_coupon_sku_0", com.dortalor.R.layout.custom_yume_cell_coupon_sku);
      sKeys.put("layout/custom_yume_dialog_coupon_select_sku_0", com.dortalor.R.layout.custom_yume_dialog_coupon_select_sku);
      sKeys.put("layout/custom_yume_fragment_coupon_list_0", com.dortalor.R.layout.custom_yume_fragment_coupon_list);
      sKeys.put("layout/kao_activity_mile_confirm_0", com.dortalor.R.layout.kao_activity_mile_confirm);
      sKeys.put("layout/nearest_shop_item_0", com.dortalor.R.layout.nearest_shop_item);
      sKeys.put("layout/recycler_induction_add_favorite_0", com.dortalor.R.layout.recycler_induction_add_favorite);
      sKeys.put("layout/rowdata_point_history_0", com.dortalor.R.layout.rowdata_point_history);
      // This is the last entry. Together with the 44 rows in INTERNAL_LAYOUT_ID_LOOKUP, every
      // layout with a switch case also has a tag entry here, so getLayoutId and getDataBinder
      // cover the same set of layouts.
      sKeys.put("layout/rowdata_prize_0", com.dortalor.R.layout.rowdata_prize);
    }
  }
}
