/*
 * Builds the addresses the app calls on its backend API, plus a few mobile web pages, and supplies
 * the common request headers. Every method is static and either returns a fixed address or joins
 * caller values into a query string or path. Only SearchUrl and MiguSms URL-encode an argument, so
 * every other string argument goes in exactly as passed. Several web-page methods read
 * IMReadApplication.isDarkTheme at call time to add a night flag, and NearreaderUrl reads the
 * mutable pageIndex and pageSize fields, so their results depend on that shared state when called.
 * getMapHeaders returns headers rather than an address, by passing the map to RequestHeaders.
 */
package com.ixlara.lite.util;

import android.text.TextUtils;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Holds only static members and keeps no per-instance state, so every caller in the process sees
 * the same three mutable static fields.
 */
public final class ApiUrls {

    /**
     * Shared mutable page size read by NearreaderUrl; any code that changes it alters every later
     * NearreaderUrl result.
     */
    public static int pageSize = 20;
    /**
     * Shared mutable page number read by NearreaderUrl alongside pageSize; it starts at 1.
     */
    public static int pageIndex = 1;
    /**
     * Value that MiguOrder compares firmNum against to decide whether to add the firmnum
     * parameter; it is mutable, so the comparison uses whatever value it holds at call time.
     */
    public static int firmNone = 0;

    /**
     * method:首页闪屏接口
     */
    public static String SplashUrl() {
        return "https://api.bookapp.example/api/v4/welcome/v1";
    }

    /**
     * method:首页pageId页面接口
     */
    public static String PageUrl(int pageId, int blocks, int pages) {
        // The three ints are appended in decimal as given, for example (3, 5, 1) gives the query
        // page_id=3&blocks=5&pages=1.
        return "https://api.bookapp.example/api/v4/page/content?page_id=" + pageId + "&blocks=" + blocks + "&pages=" + pages;
    }

    /**
     * method:版本检测接口
     */
    public static String CheckVersionUrl() {
        return "https://api.bookapp.example/api/v4/upgrade/version?app_id=1&os=1";
    }


    /**
     * method:Native首页阅读页初始化
     */
    public static String PageConfigUrl() {
        return "https://api.bookapp.example/api/v4/read/config";
    }

    /**
     * method:首页Block跳转页面接口
     */
    public static String GroupUrl(int group_id, String config_id) {
        // config_id is appended raw, so a null argument becomes the literal text null in the
        // query.
        return "https://api.bookapp.example/api/v4/group/page?group_id=" + group_id + "&config_id=" + config_id;
    }

    /**
     * method:书架接口，跳转到指定页面接口
     * pages:页数；contents:每页条数
     */
    public static String BookShelfUrl(int block_id, int contents, int pages, String config_id) {
        // The query lists contents before pages, the reverse of the parameter order, so (7, 20, 2,
        // "x") yields block_id=7&contents=20&pages=2&config_id=x.
        return "https://api.bookapp.example/api/v4/block/content?block_id=" + block_id + "&contents=" + contents + "&pages=" + pages + "&config_id=" + config_id;
    }

    /**
     * method:Native图书详情接口
     */
    public static String BookDetailUrl(String book_id, String spm, String scm) {
        return "https://api.bookapp.example/api/v4/book/introduce?bid=" + book_id + "&spm=" + spm + "&scm=" + scm;
    }

    /**
     * method:Native图书目录接口
     */
    public static String BookChaptersUrl(String book_id, int page, int page_size, String order_type) {
        // order_type must not be null, because equals is called on it and a null value throws
        // NullPointerException before any URL is built.
        if (!order_type.equals("asc") && !order_type.equals("desc"))
            new RuntimeException("the order type must 'asc' or 'desc' ");
        return "https://api.bookapp.example/api/v4/book/chapterlist?bid=" + book_id + "&page=" + page + "&page_size=" + page_size + "&order_type=" + order_type +
                "&vt=9";
    }

    /**
     * method:获取用户添加书籍书签的接口
     */
    public static String BookMarkUrl(String book_id, int pages, int contents) {
        // Same endpoint as BookmarksManagementUrl, with book_id added to narrow the list to one
        // book.
        return "https://api.bookapp.example/api/v4/bookMark/list?book_id=" + book_id + "&contents=" + contents + "&pages=" + pages;
    }

    /**
     * method:书签列表接口
     */
    public static String BookmarksManagementUrl(int pages, int contents) {
        return "https://api.bookapp.example/api/v4/bookMark/list?pages=" + pages + "&contents=" + contents;
    }

    /**
     * method:添加或取消对书签的接口
     */
    public static String AddOrDelBookMarkUrl(boolean ischeck) {
        String str;
        // true selects the add endpoint and false selects deleteMark, so one call site can toggle
        // a bookmark by passing the new checked state.
        if (ischeck) {
            str = "https://api.bookapp.example/api/v4/bookMark/add";
        } else {
            str = "https://api.bookapp.example/api/v4/bookMark/deleteMark";
        }
        return str;
    }

    /**
     * method:添加或移出书架的接口
     */
    public static String AddOrDelShelfUrl(boolean ischeck) {
        String str;
        // true adds the book to the shelf and false removes it, following the same boolean toggle
        // as AddOrDelBookMarkUrl.
        if (ischeck) {
            str = "https://api.bookapp.example/api/v4/shelf/add";
        } else {
            str = "https://api.bookapp.example/api/v4/shelf/delete";
        }
        return str;
    }

    /**
     * method:书架同步接口
     */
    public static String BookShelfSynchronousUrl() {
        return "https://api.bookapp.example/api/v4/shelf/update";
    }

    /**
     * method: 添加或取消书单的接口
     */
    public static String BookListCollUrl(boolean ischeck) {
        String str;
        // true selects collection/add and false selects collection/delete for the book list.
        if (ischeck) {
            str = "https://api.bookapp.example/api/v4/bookSheet/collection/add";
        } else {
            str = "https://api.bookapp.example/api/v4/bookSheet/collection/delete";
        }
        return str;
    }

    /**
     * method:搜索接口
     */
    public static String SearchUrl(String keyword, int pages) {
        // Single-argument URLEncoder.encode uses the platform default charset and turns a space
        // into a plus sign, so "red sky" becomes red+sky; a null keyword throws.
        String keywordEncode = URLEncoder.encode(keyword);
        // Only kw and pages vary between calls; the four trailing parameters are fixed for every
        // search.
        return "https://api.bookapp.example/api/v4/book/search?kw=" + keywordEncode + "&pages=" + pages + "&ot=1" + "&it=1" + "&st=6" + "&ssr=0";
    }

    /**
     * method:分类内容接口
     */
    public static String CategoryUrl(String category_id, int pages, int contents, String spm, String scm) {
        // category_id, spm and scm go in unencoded, so callers must pass values without spaces,
        // ampersands or equals signs.
        return "https://api.bookapp.example/api/v4/category/content?category_id=" + category_id + "&contents=" + contents + "&pages=" + pages + "&spm=" + spm + "&scm=" + scm;
    }

    /**
     * method: 书单列表接口
     */
    public static String BookListUrl(String sheet_id, int pages, int contents, String spm, String scm) {
        // sheet_id, spm and scm are concatenated raw, in the same style as CategoryUrl.
        return "https://api.bookapp.example/api/v4/bookSheet/list?sheet_id=" + sheet_id + "&contents=" + contents + "&pages=" + pages + "&spm=" + spm + "&scm=" + scm;
    }

    /**
     * method: 书单集合列表(用户)
     */
    public static String BookCollectionListUrl(int pages, int contents) {
        return "https://api.bookapp.example/api/v4/bookSheet/list/user?pages=" + pages + "&contents=" + contents;
    }

    /**
     * method 登录
     */
    public static String Login_url() {
        String login = "https://api.bookapp.example/api/v4/auth/login/custom";
        return login;
    }

    /**
     * method 注册
     */
    public static String Register_url() {
        String register = "https://api.bookapp.example/api/v4/auth/register";
        return register;
    }

    /**
     * method 协议页
     */
    public static String Aggrement_url() {
        String aggrement = "http://m.bookapp.example/iframe/compact.html";
        // The theme flag is read each time the method runs, so a URL built before a theme switch
        // keeps the old setting; "?" is used because the base address has no query yet.
        if (IMReadApplication.isDarkTheme) {
            aggrement += "?theme=night";
        }
        return aggrement;
    }

    /**
     * method 下单
     */
    public static String ADD_ORDER() {
        return "https://api.bookapp.example/api/v4/pay";
    }

    /**
     * method 支付校验
     */
    public static String CHECK_ORDER() {
        return "https://api.bookapp.example/api/v4/pay/impay/check";
    }

    /**
     * Returns a different endpoint from PayZfbUrl, which shares its address with ADD_ORDER.
     */
    public static String PayWeChatUrl() {
        return "https://api.bookapp.example/api/v4/cert/pay";
    }

    /**
     * Returns the same address as ADD_ORDER and PayPhoneVerialfy.
     */
    public static String PayZfbUrl() {
        return "https://api.bookapp.example/api/v4/pay";
    }

    public static String Postheadportrait_url() {
        return "https://api.bookapp.example/api/v4/file/portraitImg";
    }

    /**
     * method 忘记密码
     */
    public static String Forgetpwd_url() {
        String Forget = "https://api.bookapp.example/api/v4/auth/reset/password";
        return Forget;
    }

    /**
     * method 反馈
     */
    public static String FeedBaceUrl() {
        String feedbace = "https://api.bookapp.example/api/v4/person/advice";
        return feedbace;
    }

    /**
     * method 充值列表页
     */
    public static String PayPhoneListUrl(String orderno) {
        // orderno is appended as given with no encoding.
        return "https://api.bookapp.example/api/v4/auth/balance/list?orderno=" + orderno;
    }

    /**
     * method 获取已购书籍列表
     */
    public static String BoughtBookListUrl(int pages, int contents) {
        // Paging follows the same pages and contents pair used by the other list methods.
        return "https://api.bookapp.example/api/v4/purchased/list?pages=" + pages + "&contents=" + contents;
    }

    /**
     * method 获取我的标签
     */
    public static String MyTagUrl() {
        return "https://api.bookapp.example/api/v4/me/label/list";
    }

    /**
     * method 添加我的标签
     */
    public static String AddMyTagUrl() {
        return "https://api.bookapp.example/api/v4/me/label/add";
    }

    /**
     * method: 作者相关的书籍列表
     */
    public static String AuthorListUrl(String author_name, int pages, int contents) {
        // author_name is not encoded, so a name with spaces or an ampersand must be encoded by the
        // caller or it will break the query.
        return "https://api.bookapp.example/api/v4/book/list?author_name=" + author_name +
                "&pages=" + pages +
                "&contents=" + contents;
    }

    /**
     * method: 删除我的标签
     */
    public static String DeteteMyTagUrl() {
        return "https://api.bookapp.example/api/v4/me/label/delete";
    }

    /**
     * method:Native分页URL
     */
    public static String ContentUrl(int block_id, int page_id, int contents, int pages, String spm, String scm) {
        // Shares its path with BookShelfUrl but also sends page_id, spm and scm and omits
        // config_id.
        return "https://api.bookapp.example/api/v4/block/content?block_id=" + block_id + "&page_id=" + page_id
                + "&contents=" + contents + "&pages=" + pages + "&spm=" + spm + "&scm=" + scm;
    }


    /**
     * method: 书籍赏析
     */
    public static String BookBreathADlUrl(String bid) {
        return "https://api.bookapp.example/api/v4/book/breathe?bid=" + bid;
    }

    /**
     * method: 插图
     */
    public static String BookIntercutADlUrl(String bid, int page, int page_size, String order_type) {
        // Needs a non-null order_type for the same reason as BookChaptersUrl, since equals is
        // called on it first.
        if (!order_type.equals("asc") && !order_type.equals("desc"))
            new RuntimeException("the order type must 'asc' or 'desc' ");
        return "https://api.bookapp.example/api/v4/book/intercut/list?bid=" + bid + "&page="
                + page + "&page_size=" + page_size + "&order_type=" + order_type + "&vt=9";
    }

    /**
     * method: 统计接口---书籍赏析/插图
     */
    public static String StatisticalADUrl(String intercut_id, String event, String show_class, String bookId) {
        String StatisticalADUrl;
        // TextUtils.isEmpty is true for both null and "", and in either case book_id is left out
        // instead of being sent empty or as null.
        if (TextUtils.isEmpty(bookId)) {
            StatisticalADUrl = "https://api.bookapp.example/api/v4/intercut/log?intercut_id=" + intercut_id
                    + "&event=" + event + "&show_class=" + show_class;
        } else {
            StatisticalADUrl = "https://api.bookapp.example/api/v4/intercut/log?intercut_id=" + intercut_id
                    + "&event=" + event + "&show_class=" + show_class + "&book_id=" + bookId;
        }
        return StatisticalADUrl;
    }

    /**
     * method: 评论列表
     */
    public static final String getCommentsList(String content_id, int pages, int contents, int type, String id) {
        // All five values are appended unencoded; a null content_id or id becomes the text null.
        return "https://api.bookapp.example/api/v4/review/list?content_id=" + content_id +
                "&pages=" + pages +
                "&contents=" + contents +
                "&type=" + type +
                "&id=" + id;
    }

    /**
     * 公共请求头
     */
    public static Map<String, String> getMapHeaders(Map<String, String> map) {
        // A new RequestHeaders is created on each call, and the result is whatever its
        // getMapCommonHeaders returns for the given map.
        return new RequestHeaders().getMapCommonHeaders(map);
    }

    /**
     * 发表评论接口
     *
     * @return string
     */
    public static final String getPostCommentsUrl() {
        return "https://api.bookapp.example/api/v4/review/add ";
    }

    /**
     * 刪除评论接口
     *
     * @return string
     */
    public static final String getDelComments() {
        return "https://api.bookapp.example/api/v4/review/delete";
    }

    public static final String me() {
        return "https://api.bookapp.example/api/v4/me";
    }


    /**
     * 赞  点赞、取消点赞
     *
     * @return String
     */
    public static final String getZan(boolean state) {
        String str;
        // true selects like/add and false selects like/delete, so the boolean is the desired liked
        // state.
        if (state) {
            str = "https://api.bookapp.example/api/v4/review/like/add";
        } else {
            str = "https://api.bookapp.example/api/v4/review/like/delete";
        }
        return str;
    }


    /**
     * 检测推送接口
     *
     * @return url
     */
    public static final String getCheckPushUrl() {
        // The post_id value is fixed in the address and is not chosen by any caller.
        return "https://api.bookapp.example/api/v4/postion/content?post_id=50";
    }

    /**
     * 获取提醒消息接口
     *
     * @param pages    页码
     * @param contents 条数
     * @return url
     */
    public static final String getNoticeUrl(int pages, int contents) {
        // Lists reminder notices; getNoticeMsgUrl takes the same paging pair but targets the
        // praise list.
        return "https://api.bookapp.example/api/v4/news/notice/list" +
                "?pages=" + pages +
                "&contents=" + contents;
    }

    /**
     * 获取赞消息接口
     *
     * @param pages    页码
     * @param contents 条数
     * @return url
     */
    public static final String getNoticeMsgUrl(int pages, int contents) {
        return "https://api.bookapp.example/api/v4/news/praise/list" +
                "?pages=" + pages +
                "&contents=" + contents;
    }


    /**
     * 删除提醒消息接口
     *
     * @return string
     */
    public static final String getDelNotice() {
        return "https://api.bookapp.example/api/v4/news/notice/delete";
    }

    /**
     * 不再提示设置接口
     *
     * @return string
     */
    public static final String getNoPrompt() {
        return "https://api.bookapp.example/api/v4/news/praise/prompt";
    }

    public static String getNoticeRead() {
        return "https://api.bookapp.example/api/v4/news/notice/read";
    }

    /**
     * 活动奖品接口
     *
     * @return url
     */
    public static final String getSpringAds() {
        // Both activity parameters are fixed in the address.
        return "https://api.bookapp.example/api/v4/acitivity/prize?activity_id=2&sign=1";
    }

    /**
     * 检举接口
     *
     * @return string
     */
    public static final String getReport() {
        return "https://api.bookapp.example/api/v4/review/report ";
    }

    /**
     * 分享接口
     *
     * @return string
     */
    public static final String getShareAchieve() {
        return "https://api.bookapp.example/api/v4/auth/share";
    }

    /**
     * 成长积分列表页
     *
     * @return string
     */
    public static final String getAchieveJifen() {
        String jifenUrl = "http://m.bookapp.example/growth/list.html";
        // This page takes the night flag as ?night=true, unlike Aggrement_url and MiguAgreement,
        // which send ?theme=night.
        if (IMReadApplication.isDarkTheme) {
            jifenUrl += "?night=true";
        }
        return jifenUrl;
    }

    /**
     * 签到详情接口
     *
     * @return string
     */
    public static final String getSignIn() {
        String signInUrl = "http://m.bookapp.example/sign";
        if (IMReadApplication.isDarkTheme) {
            // Same flag style as getAchieveJifen, added only while the dark theme is active.
            signInUrl += "?night=true";
        }
        return signInUrl;
    }

    /**
     * method 历史阅读页
     */
    public static String NearreaderUrl() {
        // Reads the shared fields at call time; with their starting values it yields
        // pages=1&contents=20.
        return "https://api.bookapp.example/api/v4/me/recentReading?pages=" + pageIndex + "&contents=" + pageSize;
    }

    /**
     * method 最近阅读列表
     */
    public static String NearReadUrl(int pages, int contents) {
        // Same endpoint as NearreaderUrl, but paging comes from the arguments rather than the
        // shared fields.
        return "https://api.bookapp.example/api/v4/me/recentReading?pages=" + pages + "&contents=" + contents;
    }

    /**
     * method 明细列表
     */
    public static String PARTICULAR(int pages) {
        // contents is fixed at 20 here and does not follow pageSize.
        return "https://api.bookapp.example/api/v4/me/particulars?pages=" + pages + "&contents=20";
    }

    /**
     * method APP_V4 删除历史阅读
     */
    public static String ReadHistoryDel() {
        return "https://api.bookapp.example/api/v4/me/recentReading/delete";
    }

    /**
     * method APP_V4 支付校验
     */
    public static String PayAidouCheck() {
        // Returns the same address as CHECK_ORDER.
        return "https://api.bookapp.example/api/v4/pay/impay/check";
    }

    /**
     * method APP_V4 支付验证
     */
    public static String PayAidouVer() {
        return "https://api.bookapp.example/api/v4/pay/impay/verify";
    }

    /**
     * method APP_V4 个人资料提交
     */
    public static String PersonaldataToServier() {
        return "https://api.bookapp.example/api/v4/auth/edit/info";
    }

    /**
     * method APP_V4 重新获取支付验证码
     */
    public static String PayAidouVerAgain() {
        return "https://api.bookapp.example/api/v4/pay/impay/yzm";
    }

    /**
     * method:更换手机号
     */
    public static String BindPhoneUrl() {
        return "https://api.bookapp.example/api/v4/auth/bind/update";
    }

    /**
     * method APP_V4 手机支付下单
     */
    public static String PayPhoneVerialfy() {
        // Same address as ADD_ORDER and PayZfbUrl.
        return "https://api.bookapp.example/api/v4/pay";
    }

    /**
     * method APP_V4 修改密码
     */
    public static String ChangePwdUrl() {
        return "https://api.bookapp.example/api/v4/auth/update/password";
    }

    /**
     * method APP_v4 第三方登录
     */
    public static String ThirdLoginUrl() {
        return "https://api.bookapp.example/api/v4/auth/login/sso";
    }

    /**
     * method APP_v4 第三方绑定登录
     */
    public static String ThirdBindLoginUrl() {
        // Returns exactly the same address as ThirdLoginUrl.
        return "https://api.bookapp.example/api/v4/auth/login/sso";
    }

    /**
     * method APP_v4 更新阅读偏好
     */
    public static String ReadPerference() {
        return "https://api.bookapp.example/api/v4/readperference/update";
    }

    /**
     * method APP_v4 上传日志
     */
    public static String ReadLogUpload() {
        return "https://api.bookapp.example/api/v4/upload/log";
    }

    /**
     * method APP_v4 获取加密密钥
     */
    public static String getVerificationData() {
        return "https://api.bookapp.example/api/v4/auth/key";
    }

    public static final String upToken() {
        String url = "https://api.bookapp.example/api/v4/upToken";
        return url;
    }

    public static String MyAchievementUrl(String user_id) {
        String achievementurl;
        // Integer division turns epoch milliseconds into whole days, for example 1,700,000,000,000
        // ms gives 1,700,000,000 s, then 28,333,333 min, then 472,222 h, then 19,675 days. That
        // number is added as a bare token with no name, so the URL text changes once per UTC day;
        // referer is always 2.
        achievementurl = "http://m.bookapp.example/growth/readHistory.html" + "?user_id=" + user_id + "&referer=" + "2" + "&" + System.currentTimeMillis() / 1000 / 60 / 60 / 24;
        if (IMReadApplication.isDarkTheme) {
            // Uses "&" rather than "?" because the query already exists from user_id onward.
            achievementurl += "&night=true";
        }
        return achievementurl;
    }

    public static String MyAchieveHelpUrl() {
        return "http://m.bookapp.example/growth/detail.html";
    }

    //咪付：协议页
    public static String MiguAgreement() {
        // Adds the same ?theme=night flag as Aggrement_url when the dark theme is on.
        String agreement = "http://m.bookapp.example/iframe/compact-sigle.html";
        if (IMReadApplication.isDarkTheme) {
            agreement += "?theme=night";
        }
        return agreement;
    }

    //咪付：完善咪咕用户信息
    public static String MiguInitBind() {
        return "https://api.bookapp.example/api/v4/migu/get/bind";
    }

    //咪付：校验绑定
    public static String MiguBind() {
        return "https://api.bookapp.example/api/v4/migu/check/bind";
    }

    //咪付：绑定号码获取验证码
    public static String MiguBindYzm() {
        return "https://api.bookapp.example/api/v4/migu/get/bind/yzm";
    }

    //咪付：解除绑定号码
    public static String MiguUnBind() {
        return "https://api.bookapp.example/api/v4/migu/mobile/unbind";
    }

    //咪付：登录(咪咕注册)，账号、密码和验证码放在 POST 表单里
    public static String MiguRegister() {
        return "https://api.bookapp.example/api/v4/migu/register";
    }

    //咪付：咪咕退出
    public static String MiguQuit() {
        return "https://api.bookapp.example/api/v4/migu/logout";
    }

    //咪付：咪咕绑定登录
    public static String MiguLoginUrl() {
        return "https://api.bookapp.example/api/v4/auth/login/bind/sso";
    }

    //咪付：获取咪咕短信验证码
    public static String MiguCode() {
        return "https://api.bookapp.example/api/v4/migu/code";
    }

    //咪付：短信验证
    public static String MiguSms(String smsContent, String redirectUrl, CMIntentInfoEntity mIntentEntity, String cm) {
        // smsContent and cm are appended raw, while redirectUrl is encoded so its own ? and & do
        // not split the outer query. A null redirectUrl or mIntentEntity throws.
        return "https://api.bookapp.example/api/v4/migu/login/sms"
                + "?smsContent=" + smsContent
                + "&cm=" + cm
                + "&redirectUrl=" + URLEncoder.encode(redirectUrl)
                + "&bookId=" + mIntentEntity.getBookid()
                + "&chapterId=" + mIntentEntity.getChapterid();
    }

    //咪付：咪咕下单
    public static String MiguOrder(int count, CMIntentInfoEntity mIntentEntity, String cm, int firmNum) {
        StringBuffer buffer = new StringBuffer();
        // When firmNum equals firmNone the URL stops after cm; otherwise firmnum is sent as
        // firmNum minus one, so with firmNone at 0, firmNum 3 adds &firmnum=2 and firmNum 1 adds
        // &firmnum=0.
        return firmNum == firmNone
                ? buffer.append("https://api.bookapp.example/api/v4/migu/orderPost")
                .append("?count=").append(count)
                .append("&book_id=").append(mIntentEntity.getBookid())
                .append("&chapter_id=").append(mIntentEntity.getChapterid())
                .append("&cm=").append(cm).toString()
                : buffer.append("https://api.bookapp.example/api/v4/migu/orderPost")
                .append("?count=").append(count)
                .append("&book_id=").append(mIntentEntity.getBookid())
                .append("&chapter_id=").append(mIntentEntity.getChapterid())
                .append("&cm=").append(cm).
                        append("&firmnum=").append(firmNum - 1).toString();
    }

    //咪付：咪咕充值
    public static String MiguRecharge(String price) {
        // price is a string appended as given, so its format is whatever the caller supplies.
        return "https://api.bookapp.example/api/v4/migu/rechange"
                + "?price=" + price;
    }

    //咪付：咪咕购书支付方式
    public static String MiguPayBookInfo() {
        return "https://api.bookapp.example/api/v4/order/log";
    }

    //咪付：咪咕免费章节
    public static String MiguChapter(String bid, String hid, String cid, int auto_pay) {
        // The three ids become path segments, not query values, so ("a", "b", "c", 1) yields
        // chapter/a/b/c/index?auto_pay=1; they must not contain slashes.
        return "https://api.bookapp.example/api/v4/chapter/"
                + bid + "/"
                + hid + "/"
                + cid + "/"
                + "index?auto_pay="
                + auto_pay;
    }

}
