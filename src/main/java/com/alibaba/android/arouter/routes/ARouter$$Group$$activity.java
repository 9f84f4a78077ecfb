/*
 * Registers the navigation targets of the "activity" route group. A single method writes one
 * RouteMeta per path into a map the caller supplies, and it reads nothing else. Each entry ties a
 * path key to a target class, a lowercase copy of the path, the group name, an optional map from
 * extra name to type code, and a fixed priority and extra value. The class keeps no state, so
 * calling it again rebuilds every RouteMeta and parameter map and overwrites entries with equal
 * keys. Extra names and their codes belong to one route, so the same name can carry a different
 * code on another path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltenia.uhelp.activity.AboutUHelpActivity;
import com.soltenia.uhelp.activity.AccessLogActivity;
import com.soltenia.uhelp.activity.AddDataActivity;
import com.soltenia.uhelp.activity.AddressListActivity;
import com.soltenia.uhelp.activity.ApplyForActivity;
import com.soltenia.uhelp.activity.AuthenticCompanyActivity;
import com.soltenia.uhelp.activity.AuthenticationActivity;
import com.soltenia.uhelp.activity.BankListActivity;
import com.soltenia.uhelp.activity.BindBusinessActivity;
import com.soltenia.uhelp.activity.BlankReleaseActivity;
import com.soltenia.uhelp.activity.BlankingActivity;
import com.soltenia.uhelp.activity.BusinessManagerActivity;
import com.soltenia.uhelp.activity.CameraActivity;
import com.soltenia.uhelp.activity.CertificationActivity;
import com.soltenia.uhelp.activity.ChangePassActivity;
import com.soltenia.uhelp.activity.ChatHistoryActivity;
import com.soltenia.uhelp.activity.ChatSelectLoactionActivity;
import com.soltenia.uhelp.activity.ChooseFriendsActivity;
import com.soltenia.uhelp.activity.ChooseGroupActivity;
import com.soltenia.uhelp.activity.CommentInfoActivity;
import com.soltenia.uhelp.activity.CreateRingActivity;
import com.soltenia.uhelp.activity.DoyouTransportActivity;
import com.soltenia.uhelp.activity.EditMaterialsActivity;
import com.soltenia.uhelp.activity.EdtNoticeActivity;
import com.soltenia.uhelp.activity.EdtResActivity;
import com.soltenia.uhelp.activity.EnquiryActivity;
import com.soltenia.uhelp.activity.EnquiryInfoActivity;
import com.soltenia.uhelp.activity.EnquiryReleaseActivity;
import com.soltenia.uhelp.activity.FeedbackActivity;
import com.soltenia.uhelp.activity.FileListActivity;
import com.soltenia.uhelp.activity.FindResInfoActivity;
import com.soltenia.uhelp.activity.FreighTransportActivity;
import com.soltenia.uhelp.activity.FreightReleaseActivity;
import com.soltenia.uhelp.activity.GroupChatInfoActivity;
import com.soltenia.uhelp.activity.GroupMembersActivity;
import com.soltenia.uhelp.activity.GroupMsgReadActivity;
import com.soltenia.uhelp.activity.GuidePageActivity;
import com.soltenia.uhelp.activity.HomeTypeActivity;
import com.soltenia.uhelp.activity.InventorWebView;
import com.soltenia.uhelp.activity.InviteMembersActivity;
import com.soltenia.uhelp.activity.InvoiceListActivity;
import com.soltenia.uhelp.activity.LeftoverReleaseActivity;
import com.soltenia.uhelp.activity.LimitedTimeActivity;
import com.soltenia.uhelp.activity.LimitedTimeTabActivity;
import com.soltenia.uhelp.activity.LoadingFileActivity;
import com.soltenia.uhelp.activity.LogOutActivity;
import com.soltenia.uhelp.activity.LoginActivity;
import com.soltenia.uhelp.activity.LookLocationActivity;
import com.soltenia.uhelp.activity.LowerResActivity;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.MyBlackActivity;
import com.soltenia.uhelp.activity.MyBlankListActivity;
import com.soltenia.uhelp.activity.MyCircleActivity;
import com.soltenia.uhelp.activity.MyFollowActivity;
import com.soltenia.uhelp.activity.MyLockActivity;
import com.soltenia.uhelp.activity.MyQRCodeActivity;
import com.soltenia.uhelp.activity.MyResBoxActivity;
import com.soltenia.uhelp.activity.MyTransportActivity;
import com.soltenia.uhelp.activity.MyZiZhiActivity;
import com.soltenia.uhelp.activity.NotifyMainActivity;
import com.soltenia.uhelp.activity.NotifyManagerActivity;
import com.soltenia.uhelp.activity.OfferActivity;
import com.soltenia.uhelp.activity.OnLineServiceActivity;
import com.soltenia.uhelp.activity.PhotoEdtActivity;
import com.soltenia.uhelp.activity.PlayVideoActivity;
import com.soltenia.uhelp.activity.PriceLockBoxActivity;
import com.soltenia.uhelp.activity.RedInfoActivity;
import com.soltenia.uhelp.activity.RedPackageActivity;
import com.soltenia.uhelp.activity.RegisterActivity;
import com.soltenia.uhelp.activity.RegisterKcsActivity;
import com.soltenia.uhelp.activity.ReleaseActivity;
import com.soltenia.uhelp.activity.ReleaseCircleActivity;
import com.soltenia.uhelp.activity.RingInfoActivity;
import com.soltenia.uhelp.activity.RingInfoSettingActivity;
import com.soltenia.uhelp.activity.ScrollPhotoActivity;
import com.soltenia.uhelp.activity.SearchActivity;
import com.soltenia.uhelp.activity.SearchChatActivity;
import com.soltenia.uhelp.activity.SearchResActivity;
import com.soltenia.uhelp.activity.SelectBindBusinessActivity;
import com.soltenia.uhelp.activity.SelectCircleActivity;
import com.soltenia.uhelp.activity.SelectCityActivity;
import com.soltenia.uhelp.activity.SelectPhotoActivity;
import com.soltenia.uhelp.activity.SetMainCampActivity;
import com.soltenia.uhelp.activity.SetNameActivity;
import com.soltenia.uhelp.activity.SetReamrkActivity;
import com.soltenia.uhelp.activity.SetRedPackageActivity;
import com.soltenia.uhelp.activity.SettingActivity;
import com.soltenia.uhelp.activity.ShareResActivity;
import com.soltenia.uhelp.activity.SignatureActivity;
import com.soltenia.uhelp.activity.SteelBeansActivity;
import com.soltenia.uhelp.activity.SubmitLockActivity;
import com.soltenia.uhelp.activity.SubstituteSaleActivity;
import com.soltenia.uhelp.activity.TemplateActivity;
import com.soltenia.uhelp.activity.UChatActivity;
import com.soltenia.uhelp.activity.UChatHelpActivity;
import com.soltenia.uhelp.activity.UChatListActivity;
import com.soltenia.uhelp.activity.UCircleInfoActivity;
import com.soltenia.uhelp.activity.UseHelpActivity;
import com.soltenia.uhelp.activity.WebViewActivity;
import com.soltenia.uhelp.activity.WithdrawalActivity;
import com.soltenia.uhelp.fragment.FindResFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "activity" group; each parameter map gives an extra's name and its type code. */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Fills atlas using only put calls, 101 of them, one per line below. It never reads or clears
   * atlas, so entries the caller placed under other keys survive, while an earlier entry under one
   * of these keys is replaced. atlas must not be null, or the first put throws
   * NullPointerException. Each call allocates fresh RouteMeta objects and fresh parameter maps, so
   * two calls never share a map instance.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every line follows this pattern. The atlas key keeps the path's mixed case, while the path
    // argument given to RouteMeta.build is the same text in lowercase, for example
    // "/activity/AboutUHelpActivity" against "/activity/aboutuhelpactivity". A lookup in atlas
    // must match the key's case exactly. A null parameter map means the route declares no typed
    // extras. -1 and Integer.MIN_VALUE fill the priority and extra arguments of RouteMeta.build,
    // with the same pair on every line of this method.
    atlas.put("/activity/AboutUHelpActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUHelpActivity.class, "/activity/aboutuhelpactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/AccessLogActivity", RouteMeta.build(RouteType.ACTIVITY, AccessLogActivity.class, "/activity/accesslogactivity", "activity", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose instance initializer runs the puts,
    // so the map is complete before RouteMeta.build receives it. Five extras are declared here.
    // isEdt has code 0 and flag has code 8, while invoiceData, dataBean and bankBean share code 9
    // and so are declared with one type.
    atlas.put("/activity/AddDataActivity", RouteMeta.build(RouteType.ACTIVITY, AddDataActivity.class, "/activity/adddataactivity", "activity", new HashMap<String, Integer>() {{put("invoiceData", 9); put("dataBean", 9); put("flag", 8); put("bankBean", 9); put("isEdt", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/activity/addresslistactivity", "activity", null, -1, Integer.MIN_VALUE));
    // A one-entry map still needs its own anonymous subclass. coin is declared with code 8 here,
    // and the UChatActivity route gives the same name the same code.
    atlas.put("/activity/ApplyForActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyForActivity.class, "/activity/applyforactivity", "activity", new HashMap<String, Integer>() {{put("coin", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/AuthenticCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticCompanyActivity.class, "/activity/authenticcompanyactivity", "activity", null, -1, Integer.MIN_VALUE));
    // which is declared with code 3. That is the code position gets on the HomeTypeActivity route
    // and state gets on the LowerResActivity route.
    atlas.put("/activity/AuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/activity/authenticationactivity", "activity", new HashMap<String, Integer>() {{put("which", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/BankListActivity", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/activity/banklistactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/BindBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, BindBusinessActivity.class, "/activity/bindbusinessactivity", "activity", null, -1, Integer.MIN_VALUE));
    // The key "/activity/BlankRelease" is not the class's simple name BlankReleaseActivity.
    // Callers must use the key, and the lowercase path "/activity/blankrelease" comes from the
    // key, not from the class.
    atlas.put("/activity/BlankRelease", RouteMeta.build(RouteType.ACTIVITY, BlankReleaseActivity.class, "/activity/blankrelease", "activity", null, -1, Integer.MIN_VALUE));
    // Like the line above, the key drops the "Activity" suffix of BlankingActivity, so
    // "/activity/BlankingActivity" would find nothing in atlas.
    atlas.put("/activity/Blanking", RouteMeta.build(RouteType.ACTIVITY, BlankingActivity.class, "/activity/blanking", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/BusinessManagerActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessManagerActivity.class, "/activity/businessmanageractivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/CameraActivity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/activity/cameraactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/CertificationActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/activity/certificationactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ChangePassActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePassActivity.class, "/activity/changepassactivity", "activity", null, -1, Integer.MIN_VALUE));
    // chatId gets code 3 on this route but code 8 on GroupMsgReadActivity and RedInfoActivity. A
    // type code is therefore a property of one route's map, not of the extra name.
    atlas.put("/activity/ChatHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ChatHistoryActivity.class, "/activity/chathistoryactivity", "activity", new HashMap<String, Integer>() {{put("leftImg", 8); put("titleName", 8); put("chatId", 3); put("receiveYewuId", 8); put("isGroup", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ChatSelectLoactionActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSelectLoactionActivity.class, "/activity/chatselectloactionactivity", "activity", null, -1, Integer.MIN_VALUE));
    // groupId is declared with code 8 here, and it keeps code 8 on every other route in this group
    // that declares it.
    atlas.put("/activity/ChooseFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseFriendsActivity.class, "/activity/choosefriendsactivity", "activity", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ChooseGroupActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseGroupActivity.class, "/activity/choosegroupactivity", "activity", null, -1, Integer.MIN_VALUE));
    // data gets code 9 here and on EdtResActivity, but code 8 on SubmitLockActivity and
    // UChatListActivity. The same key name carries two different declared types across the group.
    atlas.put("/activity/CommentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CommentInfoActivity.class, "/activity/commentinfoactivity", "activity", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/CreateRingActivity", RouteMeta.build(RouteType.ACTIVITY, CreateRingActivity.class, "/activity/createringactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/DoyouTransportActivity", RouteMeta.build(RouteType.ACTIVITY, DoyouTransportActivity.class, "/activity/doyoutransportactivity", "activity", null, -1, Integer.MIN_VALUE));
    // The key "/activity/EditMaterials" lacks the suffix of EditMaterialsActivity. vipLogo and
    // isEdt both use code 0.
    atlas.put("/activity/EditMaterials", RouteMeta.build(RouteType.ACTIVITY, EditMaterialsActivity.class, "/activity/editmaterials", "activity", new HashMap<String, Integer>() {{put("vipLogo", 0); put("isEdt", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/EdtNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, EdtNoticeActivity.class, "/activity/edtnoticeactivity", "activity", new HashMap<String, Integer>() {{put("tip", 8); }}, -1, Integer.MIN_VALUE));
    // The route declares two extras: data with code 9, as on CommentInfoActivity, and isCopy with
    // code 0.
    atlas.put("/activity/EdtResActivity", RouteMeta.build(RouteType.ACTIVITY, EdtResActivity.class, "/activity/edtresactivity", "activity", new HashMap<String, Integer>() {{put("data", 9); put("isCopy", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/EnquiryActivity", RouteMeta.build(RouteType.ACTIVITY, EnquiryActivity.class, "/activity/enquiryactivity", "activity", null, -1, Integer.MIN_VALUE));
    // ids is lowercase here, while OfferActivity declares Ids with a capital letter. Map keys are
    // case-sensitive, so the two are different extra names.
    atlas.put("/activity/EnquiryInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EnquiryInfoActivity.class, "/activity/enquiryinfoactivity", "activity", new HashMap<String, Integer>() {{put("ids", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/EnquiryReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, EnquiryReleaseActivity.class, "/activity/enquiryreleaseactivity", "activity", new HashMap<String, Integer>() {{put("flagString", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/activity/feedbackactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/FileListActivity", RouteMeta.build(RouteType.ACTIVITY, FileListActivity.class, "/activity/filelistactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/FindResFragment", RouteMeta.build(RouteType.ACTIVITY, FindResFragment.class, "/activity/findresfragment", "activity", null, -1, Integer.MIN_VALUE));
    // Nine extras are declared here. lat and lng get code 7, but LookLocationActivity declares the
    // same two names with code 8. type gets code 8 here and code 3 on MyLockActivity. LocationName
    // starts with a capital letter, so "locationName" would be a different key.
    atlas.put("/activity/FindResInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FindResInfoActivity.class, "/activity/findresinfoactivity", "activity", new HashMap<String, Integer>() {{put("lng", 7); put("cityName", 8); put("pid", 8); put("cityId", 8); put("provinceName", 8); put("type", 8); put("lat", 7); put("tips", 9); put("LocationName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/FreightReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, FreightReleaseActivity.class, "/activity/freightreleaseactivity", "activity", null, -1, Integer.MIN_VALUE));
    // g_count gets code 3 here, but the UChatActivity route declares it with code 8. isMain is the
    // only code-0 extra in this map.
    atlas.put("/activity/GroupChatInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChatInfoActivity.class, "/activity/groupchatinfoactivity", "activity", new HashMap<String, Integer>() {{put("g_count", 3); put("isMain", 0); put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/GroupMembersActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMembersActivity.class, "/activity/groupmembersactivity", "activity", new HashMap<String, Integer>() {{put("groupId", 8); put("ringId", 8); }}, -1, Integer.MIN_VALUE));
    // group_id, with an underscore, is a different key from the groupId that other routes declare,
    // although both use code 8.
    atlas.put("/activity/GroupMsgReadActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMsgReadActivity.class, "/activity/groupmsgreadactivity", "activity", new HashMap<String, Integer>() {{put("chatId", 8); put("group_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/activity/guidepageactivity", "activity", null, -1, Integer.MIN_VALUE));
    // position is the only code-3 extra of the four. cityName, typeName and tid share code 8.
    atlas.put("/activity/HomeTypeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeTypeActivity.class, "/activity/hometypeactivity", "activity", new HashMap<String, Integer>() {{put("cityName", 8); put("typeName", 8); put("position", 3); put("tid", 8); }}, -1, Integer.MIN_VALUE));
    // The class name has no "Activity" suffix, and the key matches it as written. Of the seven
    // extras, first alone uses code 0 and the rest use code 8.
    atlas.put("/activity/InventorWebView", RouteMeta.build(RouteType.ACTIVITY, InventorWebView.class, "/activity/inventorwebview", "activity", new HashMap<String, Integer>() {{put("flag", 8); put("address", 8); put("imgPath", 8); put("title", 8); put("url", 8); put("first", 0); put("receiveId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/InviteMembersActivity", RouteMeta.build(RouteType.ACTIVITY, InviteMembersActivity.class, "/activity/invitemembersactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/InvoiceListActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceListActivity.class, "/activity/invoicelistactivity", "activity", null, -1, Integer.MIN_VALUE));
    // imgPath gets code 9 here, while InventorWebView, PriceLockBoxActivity, SubmitLockActivity
    // and WebViewActivity declare it with code 8. A caller must match the code of the route it
    // targets.
    atlas.put("/activity/LeftoverReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, LeftoverReleaseActivity.class, "/activity/leftoverreleaseactivity", "activity", new HashMap<String, Integer>() {{put("area", 8); put("productId", 8); put("imgPath", 9); put("goodPlace", 8); put("miaoshu", 8); put("beizhu", 8); }}, -1, Integer.MIN_VALUE));
    // The key "/activity/LimitedTabActivity" names a different text from its class,
    // LimitedTimeTabActivity. The lowercase path again follows the key, giving
    // "/activity/limitedtabactivity".
    atlas.put("/activity/LimitedTabActivity", RouteMeta.build(RouteType.ACTIVITY, LimitedTimeTabActivity.class, "/activity/limitedtabactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/LimitedTimeActivity", RouteMeta.build(RouteType.ACTIVITY, LimitedTimeActivity.class, "/activity/limitedtimeactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/LoadingFileActivity", RouteMeta.build(RouteType.ACTIVITY, LoadingFileActivity.class, "/activity/loadingfileactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/LogOutActivity", RouteMeta.build(RouteType.ACTIVITY, LogOutActivity.class, "/activity/logoutactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/loginactivity", "activity", null, -1, Integer.MIN_VALUE));
    // lat and lng are code 8 here, unlike the code 7 they get on FindResInfoActivity. address also
    // uses code 8.
    atlas.put("/activity/LookLocationActivity", RouteMeta.build(RouteType.ACTIVITY, LookLocationActivity.class, "/activity/looklocationactivity", "activity", new HashMap<String, Integer>() {{put("address", 8); put("lng", 8); put("lat", 8); }}, -1, Integer.MIN_VALUE));
    // state is declared with code 3, the same code that type gets on the next code-3 routes.
    atlas.put("/activity/LowerResActivity", RouteMeta.build(RouteType.ACTIVITY, LowerResActivity.class, "/activity/lowerresactivity", "activity", new HashMap<String, Integer>() {{put("state", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/mainactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyBlackActivity", RouteMeta.build(RouteType.ACTIVITY, MyBlackActivity.class, "/activity/myblackactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyBlankListActivity", RouteMeta.build(RouteType.ACTIVITY, MyBlankListActivity.class, "/activity/myblanklistactivity", "activity", null, -1, Integer.MIN_VALUE));
    // headImg and name are lowercase here. MyQRCodeActivity declares Headimg and Name, which are
    // distinct keys.
    atlas.put("/activity/MyCircleActivity", RouteMeta.build(RouteType.ACTIVITY, MyCircleActivity.class, "/activity/mycircleactivity", "activity", new HashMap<String, Integer>() {{put("headImg", 8); put("signature", 8); put("name", 8); put("mId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyFollowActivity", RouteMeta.build(RouteType.ACTIVITY, MyFollowActivity.class, "/activity/myfollowactivity", "activity", null, -1, Integer.MIN_VALUE));
    // type gets code 3 here and on UChatHelpActivity, but code 8 on FindResInfoActivity and
    // UChatListActivity.
    atlas.put("/activity/MyLockActivity", RouteMeta.build(RouteType.ACTIVITY, MyLockActivity.class, "/activity/mylockactivity", "activity", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // All three extra names start with a capital letter. GroupId here and groupId elsewhere are
    // separate entries in their maps.
    atlas.put("/activity/MyQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MyQRCodeActivity.class, "/activity/myqrcodeactivity", "activity", new HashMap<String, Integer>() {{put("Headimg", 8); put("GroupId", 8); put("Name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyResBoxActivity", RouteMeta.build(RouteType.ACTIVITY, MyResBoxActivity.class, "/activity/myresboxactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyTransportActivity", RouteMeta.build(RouteType.ACTIVITY, MyTransportActivity.class, "/activity/mytransportactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyZiZhiActivity", RouteMeta.build(RouteType.ACTIVITY, MyZiZhiActivity.class, "/activity/myzizhiactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/NotifyMainActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyMainActivity.class, "/activity/notifymainactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/NotifyManagerActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyManagerActivity.class, "/activity/notifymanageractivity", "activity", null, -1, Integer.MIN_VALUE));
    // falg gets code 8 here but code 3 on UseHelpActivity. Ids is capitalized, unlike ids on
    // EnquiryInfoActivity.
    atlas.put("/activity/OfferActivity", RouteMeta.build(RouteType.ACTIVITY, OfferActivity.class, "/activity/offeractivity", "activity", new HashMap<String, Integer>() {{put("yewuId", 8); put("Ids", 8); put("falg", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/OnLineServiceActivity", RouteMeta.build(RouteType.ACTIVITY, OnLineServiceActivity.class, "/activity/onlineserviceactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/PhotoEdtActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoEdtActivity.class, "/activity/photoedtactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/PlayVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/activity/playvideoactivity", "activity", new HashMap<String, Integer>() {{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
    // type uses code 3 while imgPath, name and shopId use code 8. The shopId code matches
    // SubmitLockActivity.
    atlas.put("/activity/PriceLockBoxActivity", RouteMeta.build(RouteType.ACTIVITY, PriceLockBoxActivity.class, "/activity/pricelockboxactivity", "activity", new HashMap<String, Integer>() {{put("imgPath", 8); put("name", 8); put("shopId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // chatId is code 8 here, as on GroupMsgReadActivity, and unlike the code 3 it gets on
    // ChatHistoryActivity.
    atlas.put("/activity/RedInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RedInfoActivity.class, "/activity/redinfoactivity", "activity", new HashMap<String, Integer>() {{put("chatId", 8); put("groupId", 8); put("redId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/RedPackageActivity", RouteMeta.build(RouteType.ACTIVITY, RedPackageActivity.class, "/activity/redpackageactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/activity/registeractivity", "activity", null, -1, Integer.MIN_VALUE));
    // isEdt uses code 0, matching AddDataActivity and EditMaterialsActivity.
    atlas.put("/activity/RegisterKcsActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterKcsActivity.class, "/activity/registerkcsactivity", "activity", new HashMap<String, Integer>() {{put("isEdt", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseActivity.class, "/activity/releaseactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ReleaseCircleActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseCircleActivity.class, "/activity/releasecircleactivity", "activity", new HashMap<String, Integer>() {{put("nameString", 8); put("resourceImg", 8); put("imageUrl", 8); put("urlString", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // This route declares eight extras. joinType alone uses code 3, the same code it gets on
    // RingInfoSettingActivity, and the other seven use code 8.
    atlas.put("/activity/RingInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RingInfoActivity.class, "/activity/ringinfoactivity", "activity", new HashMap<String, Integer>() {{put("nubmerString", 8); put("headImg", 8); put("nameStr", 8); put("joinType", 3); put("ringId", 8); put("signatureStr", 8); put("creater_id", 8); put("receiveId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/RingInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, RingInfoSettingActivity.class, "/activity/ringinfosettingactivity", "activity", new HashMap<String, Integer>() {{put("groupId", 8); put("joinType", 3); put("ringId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ScrollPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, ScrollPhotoActivity.class, "/activity/scrollphotoactivity", "activity", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/activity/searchactivity", "activity", new HashMap<String, Integer>() {{put("productnameId", 8); put("flag", 8); put("flagId", 3); }}, -1, Integer.MIN_VALUE));
    // The extras repeat the ChatHistoryActivity set without chatId, with the same codes: 8 for
    // leftImg, titleName and receiveYewuId, and 0 for isGroup.
    atlas.put("/activity/SearchChatActivity", RouteMeta.build(RouteType.ACTIVITY, SearchChatActivity.class, "/activity/searchchatactivity", "activity", new HashMap<String, Integer>() {{put("leftImg", 8); put("titleName", 8); put("receiveYewuId", 8); put("isGroup", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SearchResActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResActivity.class, "/activity/searchresactivity", "activity", new HashMap<String, Integer>() {{put("city", 8); }}, -1, Integer.MIN_VALUE));
    // The key "/activity/SelectBusinessActivity" targets SelectBindBusinessActivity. Callers must
    // use the shorter key, and the path "/activity/selectbusinessactivity" follows it.
    atlas.put("/activity/SelectBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, SelectBindBusinessActivity.class, "/activity/selectbusinessactivity", "activity", new HashMap<String, Integer>() {{put("leftImg", 8); put("titleName", 8); put("id", 8); put("mainType", 8); }}, -1, Integer.MIN_VALUE));
    // groupId and circleId are both declared with code 8.
    atlas.put("/activity/SelectCircleActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCircleActivity.class, "/activity/selectcircleactivity", "activity", new HashMap<String, Integer>() {{put("groupId", 8); put("circleId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/activity/selectcityactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SelectPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPhotoActivity.class, "/activity/selectphotoactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SetMainCampActivity", RouteMeta.build(RouteType.ACTIVITY, SetMainCampActivity.class, "/activity/setmaincampactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SetNameActivity", RouteMeta.build(RouteType.ACTIVITY, SetNameActivity.class, "/activity/setnameactivity", "activity", new HashMap<String, Integer>() {{put("ads", 8); put("flag", 8); }}, -1, Integer.MIN_VALUE));
    // The route declares five extras, all with code 8. leftImg and titleName repeat names used by
    // the chat routes with the same code.
    atlas.put("/activity/SetReamrkActivity", RouteMeta.build(RouteType.ACTIVITY, SetReamrkActivity.class, "/activity/setreamrkactivity", "activity", new HashMap<String, Integer>() {{put("leftImg", 8); put("titleName", 8); put("signName", 8); put("remarks", 8); put("receiveId", 8); }}, -1, Integer.MIN_VALUE));
    // groupSize uses code 8 like groupId. It is not the same key as g_count, which other routes
    // declare.
    atlas.put("/activity/SetRedPackageActivity", RouteMeta.build(RouteType.ACTIVITY, SetRedPackageActivity.class, "/activity/setredpackageactivity", "activity", new HashMap<String, Integer>() {{put("groupId", 8); put("groupSize", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/activity/settingactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ShareResActivity", RouteMeta.build(RouteType.ACTIVITY, ShareResActivity.class, "/activity/shareresactivity", "activity", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SignatureActivity", RouteMeta.build(RouteType.ACTIVITY, SignatureActivity.class, "/activity/signatureactivity", "activity", new HashMap<String, Integer>() {{put("titleString", 8); put("companyStr", 8); put("content", 8); put("jobStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SteelBeansActivity", RouteMeta.build(RouteType.ACTIVITY, SteelBeansActivity.class, "/activity/steelbeansactivity", "activity", new HashMap<String, Integer>() {{put("scoresNum", 8); }}, -1, Integer.MIN_VALUE));
    // This map declares ten extras. allPrice is the only code-7 extra outside FindResInfoActivity,
    // resource_type uses code 3, and the remaining eight use code 8, amount and orderId among
    // them.
    atlas.put("/activity/SubmitLockActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitLockActivity.class, "/activity/submitlockactivity", "activity", new HashMap<String, Integer>() {{put("amount", 8); put("allPrice", 7); put("data", 8); put("orderId", 8); put("chatImg", 8); put("imgPath", 8); put("name", 8); put("resource_type", 3); put("chatName", 8); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SubstituteSaleActivity", RouteMeta.build(RouteType.ACTIVITY, SubstituteSaleActivity.class, "/activity/substitutesaleactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/TemplateActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateActivity.class, "/activity/templateactivity", "activity", null, -1, Integer.MIN_VALUE));
    // The key "/activity/TransportActivity" targets FreighTransportActivity. The
    // DoyouTransportActivity and MyTransportActivity keys, by contrast, match their class names.
    atlas.put("/activity/TransportActivity", RouteMeta.build(RouteType.ACTIVITY, FreighTransportActivity.class, "/activity/transportactivity", "activity", null, -1, Integer.MIN_VALUE));
    // UChatActivity declares the largest map, seventeen extras. chatNum and isAt use code 3 and
    // the other fifteen use code 8. With HashMap's default capacity of 16 and load factor 0.75,
    // this map resizes once while its puts run, at the thirteenth entry.
    atlas.put("/activity/UChatActivity", RouteMeta.build(RouteType.ACTIVITY, UChatActivity.class, "/activity/uchatactivity", "activity", new HashMap<String, Integer>() {{put("signName", 8); put("chatNum", 3); put("edtString", 8); put("isAt", 3); put("creater_id", 8); put("receiveId", 8); put("leftImg", 8); put("g_count", 8); put("titleName", 8); put("lockData", 8); put("is_name", 8); put("cardState", 8); put("newGroup", 8); put("lockTitle", 8); put("remarks", 8); put("chatType", 8); put("coin", 8); }}, -1, Integer.MIN_VALUE));
    // type uses code 3, as on MyLockActivity.
    atlas.put("/activity/UChatHelpActivity", RouteMeta.build(RouteType.ACTIVITY, UChatHelpActivity.class, "/activity/uchathelpactivity", "activity", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // All four extras use code 8 here, including data and type, which other routes declare with
    // codes 9 and 3.
    atlas.put("/activity/UChatListActivity", RouteMeta.build(RouteType.ACTIVITY, UChatListActivity.class, "/activity/uchatlistactivity", "activity", new HashMap<String, Integer>() {{put("data", 8); put("thumbImg", 8); put("type", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    // isFollow and isPost share code 0, and cid uses code 8.
    atlas.put("/activity/UCircleInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UCircleInfoActivity.class, "/activity/ucircleinfoactivity", "activity", new HashMap<String, Integer>() {{put("isFollow", 0); put("isPost", 0); put("cid", 8); }}, -1, Integer.MIN_VALUE));
    // falg uses code 3 here, against code 8 on OfferActivity.
    atlas.put("/activity/UseHelpActivity", RouteMeta.build(RouteType.ACTIVITY, UseHelpActivity.class, "/activity/usehelpactivity", "activity", new HashMap<String, Integer>() {{put("falg", 3); }}, -1, Integer.MIN_VALUE));
    // This route declares nine extras. down and isVisiable use code 0 and the rest use code 8.
    // FileUrl and ID start with capitals, so lookups of "fileUrl" or "id" would not match them.
    atlas.put("/activity/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/activity/webviewactivity", "activity", new HashMap<String, Integer>() {{put("FileUrl", 8); put("flag", 8); put("imgPath", 8); put("doc", 8); put("ID", 8); put("title", 8); put("down", 0); put("url", 8); put("isVisiable", 0); }}, -1, Integer.MIN_VALUE));
    // This is the last of the 101 put calls. After it returns, atlas holds every key of this
    // group, each mapped to the RouteMeta built on its line.
    atlas.put("/activity/WithdrawalActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivity.class, "/activity/withdrawalactivity", "activity", null, -1, Integer.MIN_VALUE));
  }
}
