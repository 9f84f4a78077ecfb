/*
 * Declares the backend's HTTP endpoints as a Retrofit service: calling a method builds and sends
 * one request and returns the decoded reply as an RxJava stream. Nearly every endpoint is a POST
 * to a relative URL made only of a query string with g, m and a parameters. Those three values,
 * resolved against the base URL held by the Retrofit instance, select the server route, and the
 * request data travels as a map serialized into the JSON body. Upload endpoints instead send a
 * multipart form, with sign, yewuId and appkey text parts beside one or more file parts. The
 * single GET, downloadFile, takes its whole address at call time and streams the response body.
 * The request only runs once the returned stream is subscribed.
 */
package com.soltenia.uhelp.api;

import com.soltenia.uhelp.base.RedListData;
import com.soltenia.uhelp.bean.AccessDayData;
import com.soltenia.uhelp.bean.AddressDataBean;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.BankListData;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.bean.BlackListData;
import com.soltenia.uhelp.bean.BlankingData;
import com.soltenia.uhelp.bean.BoxResData;
import com.soltenia.uhelp.bean.ChatFileData;
import com.soltenia.uhelp.bean.ChatHistoryTime;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.ChooseListData;
import com.soltenia.uhelp.bean.CommentInfoData;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.CreaterGroupData;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.DoyouTransData;
import com.soltenia.uhelp.bean.EnquiryData;
import com.soltenia.uhelp.bean.EnquiryInfoData;
import com.soltenia.uhelp.bean.EnquiryRedData;
import com.soltenia.uhelp.bean.FindProvinceData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.GroupDetailData;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.GroupListData;
import com.soltenia.uhelp.bean.HomeAdvBean;
import com.soltenia.uhelp.bean.HomeScrollData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.InvoiceListData;
import com.soltenia.uhelp.bean.JszData;
import com.soltenia.uhelp.bean.KcsAlbumData;
import com.soltenia.uhelp.bean.KcsUrlData;
import com.soltenia.uhelp.bean.KeyWordsData;
import com.soltenia.uhelp.bean.LockBoxData;
import com.soltenia.uhelp.bean.LockInfoData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.LowerResData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.MembersData;
import com.soltenia.uhelp.bean.MyCircleData;
import com.soltenia.uhelp.bean.MyFollowData;
import com.soltenia.uhelp.bean.MyLimitedData;
import com.soltenia.uhelp.bean.MyLockDataBean;
import com.soltenia.uhelp.bean.MyQuotesData;
import com.soltenia.uhelp.bean.MyZiZhiData;
import com.soltenia.uhelp.bean.NotifyCount;
import com.soltenia.uhelp.bean.OnLineServiceData;
import com.soltenia.uhelp.bean.OpenRedBean;
import com.soltenia.uhelp.bean.OrderEdtData;
import com.soltenia.uhelp.bean.PersonURL;
import com.soltenia.uhelp.bean.PersonalResNumData;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.bean.ReadGroupData;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.bean.RedLogDataBean;
import com.soltenia.uhelp.bean.RedResult;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.RingInfoData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.bean.RuleData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.bean.ScoreData;
import com.soltenia.uhelp.bean.SearchChatData;
import com.soltenia.uhelp.bean.SearchData;
import com.soltenia.uhelp.bean.SearchResData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.SplashData;
import com.soltenia.uhelp.bean.SubmitLockResult;
import com.soltenia.uhelp.bean.TemplateDataList;
import com.soltenia.uhelp.bean.TranSportData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UChatHelpData;
import com.soltenia.uhelp.bean.UChatUHelpData;
import com.soltenia.uhelp.bean.UpAlbumData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.UseHelpData;
import com.soltenia.uhelp.bean.VersionData;
import com.soltenia.uhelp.bean.WithDrawalData;
import com.soltenia.uhelp.bean.XszData;
import com.soltenia.uhelp.bean.YyzzData;
import com.ezreal.emojilibrary.EmoticonData;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Some routes are reached by more than one method, differing only in the declared reply or body
 * type. The upload route serves upLoadImg and upKcsLoadImg, get_name serves getResName and
 * get_product, getFollow serves getFollowList and getFollow, and get_my_chat serves getChatList
 * and getChatHomeList. Likewise, upload_media serves upLoadVoiceChatFile and upLoadChatFile, and
 * circle_upload_media serves upVideo and upFlowableVideo, so a route change affects each pair.
 * Replies declared as Object are not bound to a bean. Bodies typed Map<String, String> accept only
 * string values, while Map<String, Object> also lets numbers, lists or nested maps through.
 */
public interface ApiServer {
    /**
     * 获取启动页数据
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=animation")
    Observable<SplashData> animation();

    /**
     * 获取banner图
     *
     * @param map
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=homeindex&a=slide")
    Observable<List<BannerData>> getBanner(@Body Map<String, String> map);

    /**
     * 获取资源分类
     *
     * @param map
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=protype")
    Observable<List<TypeData>> getTypeData(@Body Map<String, String> map);

    /**
     * 获取地区列表
     *
     * @param map
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=get_area")
    Observable<List<RegisterRegionData>> getRegisterRegionData(@Body Map<String, String> map);

    /**
     * 公司注册
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=com&a=register")
    Observable<RegisterSucData> RegisterApp(@Body Map<String, Object> map);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=app_login")
    Observable<LoginData> Login(@Body Map<String, String> map);
    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=com&a=yanzheng")
    Observable<Object> getYzm(@Body Map<String, String> map);

    /**
     * 忘记密码
     *
     * @param map
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=forget")
    Observable<Object> setNewPass(@Body Map<String, Object> map);

    /**
     * 图片上传
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=upload")
    Observable<List<UpImageData>> upLoadImg(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                            @Part("appkey") RequestBody appKey, @Part MultipartBody.Part[] files);

    /**
     * 营业执照识别
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=apiocr_yyzz")
    Observable<YyzzData> yyzz(@Part("sign") RequestBody sign, @Part MultipartBody.Part file);

    /**
     * 法人身份证正面识别
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=apiocr_sfz_front")
    Observable<FontIdCardData> setFrontIdCard(@Part("sign") RequestBody sign, @Part MultipartBody.Part file);

    /**
     * 法人身份证反面识别
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=apiocr_sfz_back")
    Observable<BackIdCardData> setBackIdCard(@Part("sign") RequestBody sign, @Part MultipartBody.Part file);

    /**
     * 驾驶证识别
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=apiocr_jsz")
    Observable<JszData> carId_jsz(@Part("sign") RequestBody sign, @Part MultipartBody.Part file);

    /**
     * 车辆信息识别
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=apiocr_xsz")
    Observable<XszData> carId_xsz(@Part("sign") RequestBody sign, @Part MultipartBody.Part file);

    /**
     * 设置代卖
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=indexName&a=user_public_product")
    Observable<Object> setDaiMai(@Body Map<String, String> map);

    /**
     * 判断点击代卖是否显示
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=indexName&a=is_display")
    Observable<DisplayData> isDisplay(@Body Map<String, String> map);

    /**
     * 设置为公盘
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=indexName&a=public_private")
    Observable<Object> setPrivateRes(@Body Map<String, String> map);

    /**
     * 设置商品不可见
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=indexName&a=not_public")
    Observable<Object> notPublic(@Body Map<String, Object> map);

    /**
     * 修改个人信息
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=yonghuxinxi_post")
    Observable<LoginData> setEditMaterals(@Body Map<String, Object> map);

    /**
     * 承运
     * material_a
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=material&a=material_a")
    Observable<List<TranSportData>> material_a(@Body Map<String, Object> map);

    /**
     * 获取需要收货的承运列表
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=material&a=material_dai")
    Observable<List<DoyouTransData>> DoyouTransportList(@Body Map<String, Object> map);

    /**
     * 退出登录
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=unset_appid")
    Observable<Object> LoginOut(@Body Map<String, Object> map);

    /**
     * 图片集合 搜索匹配
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=indexName&a=get_url")
    Observable<KcsUrlData> getUrl(@Body Map<String, Object> map);

    /**
     * 获取分享链接
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=VipApp&m=NewCode&a=getShareUrl")
    Observable<KcsUrlData> getShareUrl(@Body Map<String, Object> map);

    /**
     * 请求新网页
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=VipApp&m=NewCode&a=htmlUrl")
    Observable<KcsUrlData> htmlUrl(@Body Map<String, Object> map);

    /**
     * 找货：市场分布
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=lists")
    Observable<List<MapBusinessData>> getBusinessData(@Body Map<String, Object> map);

    /**
     * 找货：省
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=provinces")
    Observable<List<FindProvinceData>> getProvinces(@Body Map<String, Object> map);

    /**
     * 找货：市
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=city")
    Observable<List<FindProvinceData>> getCity(@Body Map<String, Object> map);

    /**
     * 找货：市场搜索
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=people_list")
    Observable<List<MapBusinessData>> searchBusiness(@Body Map<String, Object> map);

    /**
     * 找货：添加投诉
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=complaint_post")
    Observable<Object> setComplaint(@Body Map<String, Object> map);

    /**
     * 找货：投诉列表
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=complaint")
    Observable<List<ComplainData>> getComplaintList(@Body Map<String, Object> map);

    /**
     * 拨号统计
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=com&a=dial")
    Observable<Object> callTotal(@Body Map<String, Object> map);

    /**
     * 集团资质
     *
     * @param map
     * @return
     */

    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=qualifications")
    Observable<MyZiZhiData> myZiZhi(@Body Map<String, Object> map);

    /**
     * 找货：判断是否显示
     *
     * @param map
     * @return
     */

    @Headers("Content-type:application/json")
    @POST("?g=api&m=LookingApp&a=is_display")
    Observable<DisplayData> resDisplay(@Body Map<String, Object> map);

    /**
     * 回访：获取每日回访数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=visit_day")
    Observable<AccessDayData> visit_day(@Body Map<String, Object> map);

    /**
     * 回访：获取每年回访数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=visit_year")
    Observable<AccessDayData> visit_year(@Body Map<String, Object> map);

    /**
     * 回访：获取每月回访数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=visit_month")
    Observable<AccessDayData> visit_month(@Body Map<String, Object> map);

    /**
     * 头像上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=head_upload")
    Observable<List<UpImageData>> upHeadFile(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                             @Part("appkey") RequestBody appKey, @Part MultipartBody.Part file);

    /**
     * KCS 分享
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=share")
    Observable<Object> shareLog(@Body Map<String, Object> map);

    /**
     * KCS 上传相册
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=upload")
    Observable<Object> upKcsLoadImg(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                    @Part("appkey") RequestBody appKey, @Part MultipartBody.Part[] files);

    /**
     * 法人认证信息获取
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=VipApp&m=index&a=auth_verification")
    Observable<Object> autherState(@Body Map<String, Object> map);

    /**
     * 身份证实名认证
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=sfz_front")
    Observable<Object> Authentication(@Body Map<String, Object> map);

    /**
     * 获取授权盒子URL
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=index&a=url_auth")
    Observable<BoxResData> getAutherUrl(@Body Map<String, Object> map);

    /**
     * 获取广告
     *
     * @param map
     * @return
     */

    @Headers("Content-type:application/json")
    @POST("?g=api&m=homeindex&a=advertisement")
    Observable<List<HomeAdvBean>> getAdv(@Body Map<String, String> map);

    /**
     * 获取图库数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=album&a=lists")
    Observable<KcsAlbumData> getAlbum(@Body Map<String, Object> map);

    /**
     * 收款账户列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=collectionList")
    Observable<List<BankListData>> icollectionList(@Body Map<String, Object> filesBodyMap);

    /**
     * 收款账户提交
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=collectionAddPost")
    Observable<Object> collectionAddPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 收款账户修改提交
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=collectionEditPost")
    Observable<Object> collectionEditPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 收货地址列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=addressList")
    Observable<List<AddressDataBean>> addressList(@Body Map<String, Object> filesBodyMap);

    /**
     * 收货地址添加提交
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=addressAddPost")
    Observable<Object> addressAddPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 收货地址修改提交
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=addressEditPost")
    Observable<Object> addressEditPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 发票添加提交
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=invoiceAddPost")
    Observable<Object> invoiceAddPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 发票修改提交
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=invoiceEditPost")
    Observable<Object> invoiceEditPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 发票列表
     *
     * @param filesBodyMap
     * @return
     */

    @Headers("Content-type:application/json")
    @POST("?g=api&m=LockPrice&a=invoiceList")
    Observable<List<InvoiceListData>> invoiceList(@Body Map<String, Object> filesBodyMap);

    /**
     * 钱包明细
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=red&a=wallet_detail")
    Observable<WithDrawalData> wallet_detail(@Body Map<String, Object> filesBodyMap);

    /**
     * 提现
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=api&m=red&a=extract_post")
    Observable<Object> extract_post(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天会话置顶
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=placement")
    Observable<Object> placement(@Body Map<String, Object> filesBodyMap);


    /**
     * 取消发货发布
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=material&a=freight_del")
    Observable<Object> delFreight(@Body Map<String, Object> filesBodyMap);

    /**
     * 发货列表
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=material&a=material")
    Observable<List<TranSportData>> getFreighTransportList(@Body Map<String, String> map);

    /**
     * 提交承运信息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=material&a=material_dai_add")
    Observable<Object> addDoyouTransport(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天界面单发记录
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=chat_one_all")
    Observable<List<ChatRecordData>> getChatRecord(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天界面群发记录
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=chat_group_all")
    Observable<List<ChatRecordData>> getChatGroup(@Body Map<String, Object> filesBodyMap);

    /**
     * 群成员信息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=group_user_detail")
    Observable<List<GroupInfoData>> getGroupInfo(@Body Map<String, Object> filesBodyMap);

    /**
     * 黑名单列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=black_list")
    Observable<List<BlackListData>> black_list(@Body Map<String, Object> filesBodyMap);

    /**
     * 热搜关键词获取
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=keywords")
    Observable<KeyWordsData> downKeyWords(@Body Map<String, Object> filesBodyMap);

    /**
     * 回复@
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=mark_post")
    Observable<Object> mark_post(@Body Map<String, Object> filesBodyMap);

    /**
     * 存入黑名单
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=black_add")
    Observable<Object> black_add(@Body Map<String, Object> filesBodyMap);

    /**
     * 移出黑名单
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=black_del")
    Observable<Object> black_del(@Body Map<String, Object> filesBodyMap);

    /**
     * 删除小秘消息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=get_news_del")
    Observable<Object> delXiaomi(@Body Map<String, Object> filesBodyMap);

    /**
     * 单/群聊天界面输入框编辑
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=chat_one_edit")
    Observable<Object> chat_one_edit(@Body Map<String, Object> filesBodyMap);

    /**
     * 未读消息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=news_not_read")
    Observable<Object> getNotReadCount(@Body Map<String, Object> filesBodyMap);

    /**
     * 发送单聊信息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=chat_one_add")
    Observable<SendChatResult> sendChatMsg(@Body Map<String, Object> filesBodyMap);

    /**
     * 发送群聊信息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=chat_group_add")
    Observable<SendChatResult> sendGroupMsg(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取可选择的聊天列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=get_my_chat")
    Observable<List<ChooseListData>> getChatList(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天界面语音上传
     *
     * @param imgFile
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=upload_media")
    Observable<ChatVideoData> upLoadVoiceChatFile(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                                  @Part("appkey") RequestBody appKey, @Part MultipartBody.Part imgFile);

    /**
     * 聊天界面视频及封面上传
     *
     * @param filesBodyMap
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=upload_media")
    Observable<ChatVideoData> upLoadChatFile(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                             @Part("appkey") RequestBody appKey, @Part MultipartBody.Part filesBodyMap, @Part MultipartBody.Part coverFile);

    /**
     * 文件上传
     *
     * @param filesBodyMap
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=upload_file")
    Observable<ChatFileData> upLoadFile(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                        @Part("appkey") RequestBody appKey, @Part MultipartBody.Part filesBodyMap);


    /**
     * 文件下载
     *
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 上传视频及封面
     *
     * @param filesBodyMap
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=circle_upload_media")
    Observable<ChatVideoData> upVideo(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                      @Part("appkey") RequestBody appKey, @Part MultipartBody.Part filesBodyMap, @Part MultipartBody.Part coverFile);

    /**
     * 上传视频及封面（Flowable）
     *
     * @param filesBodyMap
     * @return
     */
    @Multipart
    @POST("?g=api&m=com&a=circle_upload_media")
    Flowable<ChatVideoData> upFlowableVideo(@Part("sign") RequestBody sign, @Part("yewuId") RequestBody yewuId,
                                            @Part("appkey") RequestBody appKey, @Part MultipartBody.Part filesBodyMap, @Part MultipartBody.Part coverFile);


    /**
     * 撤回消息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=vipApp&m=chat&a=chat_one_delete")
    Observable<Object> chat_one_delete(@Body Map<String, Object> filesBodyMap);


    /**
     * 删除产品
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=index&a=product_del")
    Observable<Object> product_del(@Body Map<String, Object> filesBodyMap);

    /**
     * 产品编辑数据
     *
     * @param filesBodyMap
     * @return
     */
    @Headers("Content-type:application/json")
    @POST("?g=productApp&m=indexName&a=product_edit")
    Observable<Object> product_edit(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取版本信息
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=templateApp&a=edition")
    Observable<VersionData> getVersion(@Body Map<String, Object> filesBodyMap);

    /**
     * 图库编辑保存
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=album&a=album_post")
    Observable<Object> saveAlbum(@Body Map<String, Object> filesBodyMap);

    /**
     * 图库相机图片上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("?g=api&m=album&a=album_upload")
    Observable<UpAlbumData> upLoadAlbnum(@Part MultipartBody.Part file);

    /**
     * 资源名称获取
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=get_name")
    Observable<List<ReleaseNameData>> getResName(@Body Map<String, String> filesBodyMap);

    /**
     * 名称获取参数
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=get_name")
    Observable<List<ReleaseNameData>> get_product(@Body Map<String, String> filesBodyMap);

    /**
     * 公共资源发布上传
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=product_add")
    Observable<Object> addRes(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取首页分类数据
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=get_public_products")
    Observable<List<HomeTypeDataRes>> get_products(@Body Map<String, String> filesBodyMap);

    /**
     * 首页分类钢厂获取
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=inventor")
    Observable<List<InventoryData>> hometypeInventor(@Body Map<String, Object> filesBodyMap);
    /**
     * 获取个人页面地址
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=common&a=getUrl")
    Observable<PersonURL> getPersonUrl(@Body Map<String, Object> filesBodyMap);
    /**
     * 积分记录
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=common&a=score_record")
    Observable<List<ScoreData>> score_record(@Body Map<String, Object> filesBodyMap);
    /**
     * 积分规则
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=common&a=score_list")
    Observable<List<RuleData>> score_list(@Body Map<String, Object> filesBodyMap);
    /**
     * 资源分类列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=index&a=protype")
    Observable<List<TypeData>> getResType(@Body Map<String, String> filesBodyMap);

    /**
     * 消息界面消息的搜索查询
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=history")
    Observable<List<SearchChatData>> getSearchChat(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取首页搜索关键字
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=index&a=history")
    Observable<List<SearchData>> getHistory(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取首页搜索结果
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=resource_search")
    Observable<List<SearchResData>> getHomeSearchData(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取文件模板列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=templateApp&a=template_list")
    Observable<List<TemplateDataList>> getTemplateList(@Body Map<String, Object> filesBodyMap);


    /**
     * 提交留言反馈
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=liuyan")
    Observable<Object> addFeedBack(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天界面返回群聊天列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=group_list")
    Observable<List<GroupListData>> groupList(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天界面消息已读
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=chat_read")
    Observable<Object> readChat(@Body Map<String, Object> filesBodyMap);
    /**
     * 聊天界面@消息已读
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=mark_read_post")
    Observable<Object> readAt(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取聊天界面列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=get_my_chats")
    Observable<List<ChatHomeListData>> get_my_chats(@Body Map<String, Object> filesBodyMap);
    /**
     * 保存群名称
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=save_group_name")
    Observable<Object> save_group_name(@Body Map<String, Object> filesBodyMap);

    /**
     * 创建群聊天
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=creater_group")
    Observable<CreaterGroupData> creater_group(@Body Map<String, Object> filesBodyMap);

    /**
     * 清空聊天记录
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=delete_my_chat")
    Observable<Object> cleanChat(@Body Map<String, Object> filesBodyMap);

    /**
     * 退出群聊
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=out_group")
    Observable<Object> out_group(@Body Map<String, Object> filesBodyMap);
    /**
     * 群转让
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=transfer_group")
    Observable<Object> transfer_group(@Body Map<String, Object> filesBodyMap);

    /**
     * 加入群
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=join_group")
    Observable<Object> join_group(@Body Map<String, Object> filesBodyMap);
    /**
     * 聊天界面悬浮开启消息提醒
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=on_off_shield")
    Observable<Object> on_off_shield(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=getLists")
    Observable<List<RecommendData>> getRecommendList(@Body Map<String, Object> filesBodyMap);

    /**
     * 群聊资讯列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=get_news_list")
    Observable<List<UChatUHelpData>> getUChatHelpNewsList(@Body Map<String, Object> filesBodyMap);

    /**
     * 群消息已读详情
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=chat_read_detail")
    Observable<ReadGroupData> chatGroupRead(@Body Map<String, Object> filesBodyMap);

    /**
     * 修改密码
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=mima_post")
    Observable<Object> changePass(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈我评论
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=comindex")
    Observable<List<RecommendData.CommentsDetailBean>> getCommentData(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈关注
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=follow_post")
    Observable<Object> followPost(@Body Map<String, Object> filesBodyMap);
    /**
     * 伙伴圈评论点赞
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=give")
    Observable<Object> commentZan(@Body Map<String, Object> filesBodyMap);


    /**
     * 伙伴圈查询关注
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=getFollow")
    Observable<List<RecommendData>> getFollowList(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈取消关注
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=un_follow_post")
    Observable<Object> unFollowPost(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈取消点赞
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=ungive")
    Observable<Object> commentUnZan(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取评论列表
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=getcomment")
    Observable<List<CommentInfoData>> getCommentInfo(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取动态详情
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=getLists_detail")
    Observable<RecommendData> getListsDetail(@Body Map<String, Object> filesBodyMap);

    /**
     * 提交评论
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=commentpost")
    Observable<Object> postCommentData(@Body Map<String, Object> filesBodyMap);

    /**
     * 资源查询
     *
     * @param filesBodyMap
     * @return
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=getResources")
    Observable<List<ProductData>> getResources(@Body Map<String, Object> filesBodyMap);

    /**
     * 签到
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=sign_in")
    Observable<Object> SignIn(@Body Map<String, Object> filesBodyMap);


    /**
     * 伙伴圈获取所有关注者分享消息列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=my_follow")
    Observable<List<MyFollowData>> my_follow(@Body Map<String, Object> filesBodyMap);


    /**
     * 伙伴圈获取所有加入的圈子
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_list")
    Observable<List<MembersData>> circle_list(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈获取关注用户
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=getFollow")
    Observable<List<MyFollowData>> getFollow(@Body Map<String, Object> filesBodyMap);

    /**
     * 我发布的公共资源
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=get_my_publics")
    Observable<List<LowerResData>> getPublicRes(@Body Map<String, Object> filesBodyMap);

    /**
     * 查询聊天
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=history_chat")
    Observable<List<ChatRecordData>> getSearchChatData(@Body Map<String, Object> filesBodyMap);

    /**
     * 聊天记录时间
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=history_times")
    Observable<ChatHistoryTime> history_times(@Body Map<String, Object> filesBodyMap);

    /**
     * 模板保存图片
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=templateApp&a=template_post")
    Observable<Object> setTemplate(@Body Map<String, Object> filesBodyMap);


    /**
     * 模板保存背景
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=templateApp&a=bg_post")
    Observable<Object> bg_post(@Body Map<String, Object> filesBodyMap);

    /**
     * 推荐库存商
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=Recommend&a=recommended_stocker")
    Observable<List<BannerData>> recommended_stocker(@Body Map<String, Object> filesBodyMap);

    /**
     * 获取表情数据
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=emoticon&a=lists")
    Observable<List<EmoticonData>> emoticonList(@Body Map<String, Object> filesBodyMap);
    /**
     * 进入店铺
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=enter_store")
    Observable<Object> enterStore(@Body Map<String, Object> filesBodyMap);
    /**
     * 领取红包
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=ChatRed&a=receive_red")
    Observable<OpenRedBean> receive_red(@Body Map<String, Object> filesBodyMap);
    /**
     * 绑定
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=binding")
    Observable<Object> binding(@Body Map<String, Object> filesBodyMap);
    /**
     * 绑定列表查看
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=binding_list")
    Observable<List<BindBusinessData>> bindingList(@Body Map<String, Object> filesBodyMap);
    /**
     * 解除绑定
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=binding_del")
    Observable<Object> bindingDel(@Body Map<String, Object> filesBodyMap);
    /**
     * 红包领取记录
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=ChatRed&a=receive_red_log")
    Observable<RedLogDataBean> receive_red_log(@Body Map<String, Object> filesBodyMap);
    /**
     * 红包详情
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=red&a=red_detail")
    Observable<RedCircleData> red_detail(@Body Map<String, Object> filesBodyMap);
    /**
     * 举报
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=report_post")
    Observable<Object> reportPost(@Body Map<String, Object> filesBodyMap);
    /**
     * 红包创建
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=red&a=release_red")
    Observable<RedCircleData> release_red(@Body Map<String, Object> filesBodyMap);

    /**
     * 发布地区选项
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=region_term")
    Observable<List<ReleaseNameData>> region_term(@Body Map<String, Object> filesBodyMap);

    /**
     * 伙伴圈动态发布
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=ciradd_post")
    Observable<Object> releaseCircle(@Body Map<String, Object> filesBodyMap);


    /**
     * 创建我的圈子
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_group_save")
    Observable<Object> circle_group_save(@Body Map<String, Object> filesBodyMap);

    /**
     * 我的圈子列表获取
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=my_clists")
    Observable<List<MyCircleData>> myCircleList(@Body Map<String, Object> filesBodyMap);

    /**
     * 删除我的圈子
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=my_clists_del")
    Observable<Object> delCircle(@Body Map<String, Object> filesBodyMap);

    /**
     * 圈子动态列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_group_dynamic")
    Observable<List<RecommendData>> circle_group_dynamic(@Body Map<String, Object> filesBodyMap);

    /**
     * 圈子用户列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_users_list")
    Observable<List<RingPeopleData>> circle_users_list(@Body Map<String, Object> filesBodyMap);

    /**
     * 圈子详情
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_group_detail")
    Observable<RingInfoData> circle_group_detail(@Body Map<String, Object> filesBodyMap);

    /**
     * 删除圈子详情评论动态
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=comment_del")
    Observable<Object> delComment(@Body Map<String, Object> filesBodyMap);

    /**
     * 圈子汇总
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_group_list")
    Observable<List<RingListData>> circle_group_list(@Body Map<String, Object> filesBodyMap);

    /**
     * 加入圈子
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=join_circle_group")
    Observable<Object> join_circle_group(@Body Map<String, Object> filesBodyMap);


    /**
     * 退出圈子
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=out_circle_group")
    Observable<Object> out_circle_group(@Body Map<String, Object> filesBodyMap);

    /**
     * 我加入的圈子列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=join_circle_group_list")
    Observable<List<RingListData>> join_circle_group_list(@Body Map<String, Object> filesBodyMap);

    /**
     * 我的圈子列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=my_circle_group_list")
    Observable<List<RingListData>> my_circle_group_list(@Body Map<String, Object> filesBodyMap);

    /**
     * 通知列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=notice_list")
    Observable<List<UChatUHelpData>> notifyList(@Body Map<String, Object> filesBodyMap);

    /**
     * 通知数量
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=notice_count")
    Observable<NotifyCount> notifyCount(@Body Map<String, Object> filesBodyMap);
    /**
     * 邀请加入圈子
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=invitation_circle_group")
    Observable<Object> invitation_circle_group(@Body Map<String, Object> filesBodyMap);


    /**
     * 圈子推荐
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_group_recommend_list")
    Observable<List<RingListData>> Recommend(@Body Map<String, Object> filesBodyMap);

    /**
     * 群公告编辑
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=group_notice_edit")
    Observable<Object> group_notice_edit(@Body Map<String, Object> filesBodyMap);

    /**
     * 群详情
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=group_detail")
    Observable<GroupDetailData> group_detail(@Body Map<String, Object> filesBodyMap);

    /**
     * 提现记录
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=red&a=extract_log")
    Observable<List<RedListData>> extract_log(@Body Map<String, Object> filesBodyMap);


    /**
     * 快捷登录
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=onekey_login")
    Observable<LoginData> oneKeyLogin(@Body Map<String, Object> map);

    /**
     * 报价列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=baojiaList")
    Observable<List<MyQuotesData>> baojiaList(@Body Map<String, Object> map);

    /**
     * 报价点击
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=baojiaClick")
    Observable<Object> baojiaClick(@Body Map<String, Object> map);

    /**
     * 订单报价提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=baojiaAddPost")
    Observable<Object> baojiaAddPost(@Body Map<String, Object> map);


    /**
     * 订单报价回复提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=baojia_huifu")
    Observable<Object> baojia_huifu(@Body Map<String, Object> map);


    /**
     * 采购仓库已报价业务员查询
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=Material&a=baojiaYewus")
    Observable<List<SalesmanData>> baojiaYewus(@Body Map<String, Object> map);

    /**
     * 删除下料
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xialiao_del")
    Observable<Object> delBlank(@Body Map<String, Object> map);



    /**
     * 下料发布
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=Material&a=xialiao_add")
    Observable<Object> BlankingRelease(@Body Map<String, Object> map);

    /**
     * 判断是否下料上架
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=is_material")
    Observable<Object> isMaterial(@Body Map<String, Object> map);

    /**
     * 红名
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=ChatRed&a=chat_red_white")
    Observable<Object> chat_red_white(@Body Map<String, Object> map);

    /**
     * 圈子申请提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=create_circle_group")
    Observable<Object> create_circle_group(@Body Map<String, Object> map);


    /**
     * 圈子分类选项
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=circle&a=circle_term")
    Observable<List<ReleaseNameData>> circle_term(@Body Map<String, Object> map);

    /**
     * 驾驶证认证提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=jsz_front")
    Observable<Object> AuthenCar(@Body Map<String, Object> map);

    /**
     * 库存商认证提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=inventor_front")
    Observable<Object> AuthenInventor_front(@Body Map<String, Object> map);

    /**
     * 限时购红点取消
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=xianshigouApp&a=xianshigou_click")
    Observable<Object> LimitedRedCancel(@Body Map<String, String> map);

    /**
     * 限时购收到的列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=xianshigouApp&a=shouyao_lists")
    Observable<List<MyLimitedData>> LimiterTimeSy(@Body Map<String, Object> map);

    /**
     * 下架资源
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=index&a=a_product")
    Observable<Object> LowerRes(@Body Map<String, Object> map);

    /**
     * 下架资源列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=index&a=listy")
    Observable<List<LowerResData>> LowerResData(@Body Map<String, Object> map);

    /**
     * 聊天备注提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=remarks_post")
    Observable<Object> UChatRemarks(@Body Map<String, Object> map);

    /**
     * 询盘发布
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=Material&a=xunpan_add_post")
    Observable<Object> addEnquiryRelease(@Body Map<String, Object> map);

    /**
     * 发货发布
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=material_add")
    Observable<Object> addFreightRelease(@Body Map<String, Object> map);

    /**
     * 限时购发布
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=xianshigouApp&a=fabu_post")
    Observable<Object> addLimitedTime(@Body Map<String, Object> map);

    /**
     * 购物车添加
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=cartAddPost")
    Observable<Object> cartAddPost(@Body Map<String, Object> map);

    /**
     * 购物车删除
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=cartDel")
    Observable<Object> cartDel(@Body Map<String, Object> map);

    /**
     * 购物车列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=cartList")
    Observable<List<LockBoxData>> cartList(@Body Map<String, Object> map);

    /**
     * 创建群红包
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=ChatRed&a=create_group_red")
    Observable<RedResult> create_group_red(@Body Map<String, Object> map);

    /**
     * 在线客服列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=VipApp&m=chat&a=service_list")
    Observable<List<OnLineServiceData>> customServiceList(@Body Map<String, Object> map);

    /**
     * 删除询盘
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xunpanDelete")
    Observable<Object> delEnquiry(@Body Map<String, Object> map);

    /**
     * 删除群成员
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=del_group_user")
    Observable<Object> delGroupPersonal(@Body Map<String, Object> map);

    /**
     * 删除限时购
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=xianshigouApp&a=de_post")
    Observable<Object> delLimitedTime(@Body Map<String, Object> map);

    /**
     * 删除聊天列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=delete_chatList")
    Observable<Object> delete_chatList(@Body Map<String, Object> map);

    /**
     * 库存商绑定列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=inventor_binding_list")
    Observable<List<BindBusinessData>> getBindList(@Body Map<String, Object> map);

    /**
     * 下料列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xialiao")
    Observable<List<BlankingData>> getBlankingList(@Body Map<String, String> map);

    /**
     * 聊天首页列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=get_my_chat")
    Observable<List<ChatHomeListData>> getChatHomeList(@Body Map<String, Object> map);

    /**
     * 代卖公共资源
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=get_uses_publics")
    Observable<List<HomeTypeDataRes>> getDaimaiPublicRes(@Body Map<String, Object> map);

    /**
     * 获取个人信息
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=yonghuxinxi")
    Observable<LoginData> getEditMaterals(@Body Map<String, Object> map);

    /**
     * 询盘列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xunpanList")
    Observable<List<EnquiryData>> getEnquiryListData(@Body Map<String, String> map);

    /**
     * 询盘红点
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xunpanNot")
    Observable<EnquiryRedData> getEnquiryRed(@Body Map<String, String> map);

    /**
     * 我的限时购列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=xianshigouApp&a=my_lists")
    Observable<List<MyLimitedData>> getLimitedList(@Body Map<String, Object> map);

    /**
     * 限时购红点
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=xianshigouApp&a=xianshigou_red")
    Observable<Object> getLimitedRed(@Body Map<String, String> map);

    /**
     * 锁价红点
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=getLockRed")
    Observable<OrderEdtData> getLockRed(@Body Map<String, Object> map);

    /**
     * 获取登录验证码
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=login_code")
    Observable<Object> getLoginYzm(@Body Map<String, String> map);

    /**
     * 获取短信验证
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=verification")
    Observable<Object> getMessage(@Body Map<String, Object> map);

    /**
     * 我的下料
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xialiao_a")
    Observable<List<BlankingData>> getMyXiaLiao(@Body Map<String, String> map);

    /**
     * 个人资源数量
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=index&a=product_counts")
    Observable<PersonalResNumData> getPersonalResNum(@Body Map<String, Object> map);

    /**
     * 群聊资讯
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=get_news")
    Observable<UChatHelpData> getUChatHelpNews(@Body Map<String, Object> map);

    /**
     * 使用帮助
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=liujianApp&m=index&a=bangzhu")
    Observable<List<UseHelpData>> getUseHelpData(@Body Map<String, Object> map);

    /**
     * 群推送
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=group_push")
    Observable<Object> group_push(@Body Map<String, Object> map);

    /**
     * 库存商注册
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=inventor_register")
    Observable<Object> inventor_register(@Body Map<String, Object> map);

    /**
     * 判断锁价点击
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=isLockClick")
    Observable<Object> isLockClick(@Body Map<String, Object> map);

    /**
     * 法律帮助
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=liujianApp&m=index&a=legal_help")
    Observable<List<UseHelpData>> legalHelp(@Body Map<String, Object> map);

    /**
     * 锁价点击
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=lockClick")
    Observable<Object> lockClick(@Body Map<String, Object> map);

    /**
     * 锁价订单提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=lockOrderPost")
    Observable<SubmitLockResult> lockOrderPost(@Body Map<String, Object> map);

    /**
     * 我的锁价订单列表
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=myOrderList")
    Observable<List<MyLockDataBean>> myOrderList(@Body Map<String, Object> map);

    /**
     * 群昵称显示开关
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=on_off_name")
    Observable<Object> on_off_name(@Body Map<String, Object> map);

    /**
     * 锁价订单详情
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=orderDetail")
    Observable<LockInfoData> orderDetail(@Body Map<String, Object> map);

    /**
     * 锁价订单修改提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=orderEditPost")
    Observable<OrderEdtData> orderEditPost(@Body Map<String, Object> map);

    /**
     * 语音播放标记
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=play_post")
    Observable<Object> play_post(@Body Map<String, Object> map);

    /**
     * 锁价价格提交
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=LockPrice&a=pricePost")
    Observable<Object> pricePost(@Body Map<String, Object> map);

    /**
     * 群聊消息已读
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=chat&a=group_read_post")
    Observable<Object> readGroupChat(@Body Map<String, Object> map);

    /**
     * 首页滚动数据
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=homeindex&a=scrolling_data")
    Observable<List<HomeScrollData>> scrolling_data(@Body Map<String, Object> map);

    /**
     * 选择城市
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=productApp&m=indexName&a=get_area")
    Observable<List<RegisterRegionData>> selectCity(@Body Map<String, String> map);

    /**
     * 短信验证码登录
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=api&m=com&a=sms_login")
    Observable<LoginData> smsLogin(@Body Map<String, String> map);

    /**
     * 注销账号
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=index&a=cancellation")
    Observable<Object> unsetAppid(@Body Map<String, Object> map);

    /**
     * 询盘点击
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xunpanClick")
    Observable<Object> xunpanClick(@Body Map<String, Object> map);

    /**
     * 询盘详情
     */
    @Headers({"Content-type:application/json"})
    @POST("?g=vipApp&m=material&a=xunpanDetail")
    Observable<EnquiryInfoData> xunpanDetail(@Body Map<String, Object> map);
}
