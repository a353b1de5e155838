/*
 * Central table of server endpoint strings, all built at class load by string concatenation. Most
 * API paths hang off SERVICE_URL, which is BASE_URL plus the service prefix. A second base,
 * BASE_URL_IMAGE, serves the upload and display pages. Several agreement pages instead use a
 * separate fixed host, with only an id query parameter changing between them. Changing either base
 * moves every constant built from it, but the fully literal addresses must be edited one by one.
 */
package com.dorrivik.shenshupaiming.resource;

/**
 * 功    能：服务端的URL
 * <p>
 */
public class URLResources {
    /**
     * Root that every SERVICE_URL-based endpoint and the search and rank paths below are built on.
     */
    public static final String BASE_URL = "http://203.0.113.10";//现在使用的服务器
    /**
     * Separate base for display pages and batch upload; it currently holds the same host string as
     * BASE_URL, but the two can be changed independently.
     */
    public static final String BASE_URL_IMAGE = "http://203.0.113.10";
    /**
     * Shared prefix for most API endpoints; constants below that append to it follow any change of
     * BASE_URL.
     */
    public static final String SERVICE_URL = BASE_URL + "/api/service";

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private URLResources() {
    }

    public static final String SEARCH_TIP_URL = BASE_URL + "/api/service/searchTips";//搜多联想
    /**
     * Third variant of the search-tip endpoint, kept alongside SEARCH_TIP_URL and SEARCH_TIP_URL2.
     */
    public static final String searchTips3 = BASE_URL + "/api/service/searchTips3";//搜多联想

    public static final String SEARCH_TIP_URL2 = BASE_URL + "/api/service/searchTips2";//搜索联想
    public static final String SEARCH_URL = BASE_URL + "/api/service/search"; // 搜索
    public static final String GET_RECENT_COMPARE_URL = BASE_URL + "/api/service/myCompare";//最近比较
    public static final String GET_COMPARE_LIST_URL = BASE_URL + "/api/service/rankCompare";//最近比较
    /**
     * Plural path alongside GET_COMPARE_LIST_URL; both remain available as separate endpoints.
     */
    public static final String GET_COMPARE_LIST_URL_V2 = BASE_URL + "/api/service/rankCompares";//最近比较
    public static final String GET_RANK_DETAIL_CONTENT_URL = BASE_URL + "/api/service/rankDetail";//榜单详情
    /**
     * Plural variant of GET_RANK_DETAIL_CONTENT_URL, following the same naming as the compare list
     * pair.
     */
    public static final String GET_RANK_DETAIL_CONTENT_URL_V2 = BASE_URL + "/api/service/rankDetails";//榜单详情


    public static final String EDIT_RANK_COMPARE = BASE_URL + "/api/service/rankCompareEdit";//刪除，添加 删除对标
    public static final String GET_RANK_DETAIL_TITLE_URL = BASE_URL + "/api/service/rankDropList";//榜单详情第一层数据
    /**
     * This and the next agreement pages share one literal host and path, and differ only in the id
     * query parameter.
     */
    public static final String ACTIVITY = "http://203.0.113.20/fresh/a/agreement/agreement/disPlayDetail?id=5";//粉粉活動協議
    public static final String SIGN = "http://203.0.113.20/fresh/a/agreement/agreement/disPlayDetail?id=4";//签约协议
    public static final String JIESUAN = "http://203.0.113.20/fresh/a/agreement/agreement/disPlayDetail?id=1";//解约
    public static final String QUAN = "http://203.0.113.20/fresh/a/agreement/agreement/disPlayDetail?id=8";//授权使用声明
    public static final String TRADE = "http://203.0.113.20/fresh/a/agreement/agreement/disPlayDetail?id=10";//交易所规则
    /**
     * ABOUT_US and REGISTER resolve to the identical string, so both open the same page.
     */
    public static final String ABOUT_US = BASE_URL_IMAGE + "/labourservices/display/agreement?id=1";//关于我们
    public static final String REGISTER = BASE_URL_IMAGE + "/labourservices/display/agreement?id=1";//注册协议
    public static final String SERVICE = BASE_URL_IMAGE + "/labourservices/display/agreement?id=2";//服务协议
    public static final String UPDATE_AGENT = BASE_URL_IMAGE + "/a/agreement/agreement/disPlayDetail?id=6";//更新协议
    /**
     * Privacy and protocol pages are served under the API prefix, unlike the other agreement
     * pages.
     */
    public static final String PRIVATE = SERVICE_URL + "/privacy";//隐私协议
    public static final String AGREEMENT = SERVICE_URL + "/protocol";//协议列表
    public static final String QUESTION = BASE_URL_IMAGE + "/a/agreement/agreement/disPlayDetail?id=3";//常见问题
    public static final String GIFT = BASE_URL_IMAGE + "/a/agreement/agreement/disPlayDetail?id=5";//赠与协议
    public static final String VIP = "http://203.0.113.20/fresh/a/agreement/agreement/disPlayDetail?id=6";//VIP须知
    public static final String CheckState = SERVICE_URL + "/common/checkState";//检测版本状态

    /**
     * ARTICLE_LIST and HISTORY_LIST are the bare service prefix with no path appended.
     */
    public static final String ARTICLE_LIST = SERVICE_URL;
    public static final String HISTORY_LIST = SERVICE_URL;
    public static final String INDEX_URL = SERVICE_URL + "/homeAd";
    public static final String HOME_URL = SERVICE_URL + "/home";//首页
    public static final String GET_RANK_URL = SERVICE_URL + "/rankPage";//首页

    //banner
    public static final String GET_BANNER_URL = SERVICE_URL + "/getbannerlist";//获取banner列表

    public static final String UPLOAD_FILE_URL = SERVICE_URL + "/fileUpload"; // 上传文件
    /**
     * Batch upload goes to the image base with its own path, while single-file upload stays on the
     * API prefix.
     */
    public static final String UPLOAD_FILES_URL = BASE_URL_IMAGE + "/labourservices/api/uploadmanyFile";//批量上傳圖片
    public static final String LOGOUT_URL = SERVICE_URL + "/logout";//用于退出登录

    public static final String GET_VERSION_UPDATE_URL = SERVICE_URL + "/versionUpdate";//获取检测版本更新的地址
    public static final String GET_CLAZZ_URL = SERVICE_URL + "/rankCategoryList";//获取分类列表

    //======================= 用户相关 ================================

    public static final String GET_VERIFY_CODE_URL = SERVICE_URL + "/getAuthCode"; // 获取手机验证码
    public static final String BIND_PHONE_URL = SERVICE_URL + "/bindMobile";//绑定手机号
    public static final String CHANGE_PHONE_URL = SERVICE_URL + "/changeMobile"; // 修改手机号
    public static final String CHECK_PHONE_URL = SERVICE_URL + "/mobileExist";//用于检测手机是否存在
    public static final String GET_USER_INFOR_URL = SERVICE_URL + "/info"; // 获得用户信息
    public static final String CHANGE_USER_INFOR_URL = SERVICE_URL + "/changeInfo"; // 修改用户信息
    public static final String FEEDBACK_URL = SERVICE_URL + "/feedback";//意见反馈
    /**
     * Differs from GET_VERSION_UPDATE_URL only in the letter case of the last segment, so the two
     * are distinct strings.
     */
    public static final String GET_UPDATE_VERSION_URL = SERVICE_URL + "/versionupdate";

    //=======================首页相关============================
    public static final String GET_POST_URL = SERVICE_URL + "/articlePage";//获得所有或者搜索的音频
    public static final String GET_RANK_INFOR_URL = SERVICE_URL + "/rankDataDetail";//获得排行榜的排名
    public static final String GET_RANK_LIST_URL = SERVICE_URL + "/rankDataList";//获得周榜或者月榜
    public static final String GET_HOT_KEYWORK_URL = SERVICE_URL + "/hotList";//获取人气搜索词
    //===================转发======================
    public static final String GOOD_COMMENT_URL = SERVICE_URL + "/articleCommentLike";//点赞评论
    /**
     * Replying to a comment and posting a new comment use the same endpoint string.
     */
    public static final String REPLY_COMMENT_URL = SERVICE_URL + "/articleCommentAdd";//回复评论
    public static final String GET_ARTICLE_COMMENT_URL = SERVICE_URL + "/articleCommentPage";//获得资讯的评论列表
    public static final String COMMENT_ARTICLE_URL = SERVICE_URL + "/articleCommentAdd";//发表评论
    public static final String GOOD_ARTICLE_URL = SERVICE_URL + "/articleLike";//爆评
    public static final String GET_ARTICLE_DETAIL_URL = SERVICE_URL + "/articleDetail";//获取作品详情
    public static final String SHARE_ARTICLE_URL = SERVICE_URL + "/articleShare";//分享
    public static final String CHECK_RIGHT_URL = SERVICE_URL + "/advertising";//检测是否拥有广播权限
    /**
     * Ends with an open inviterId query parameter; callers append the inviter's id to complete the
     * link.
     */
    public static final String INVITATE_URL = "http://app.example/#/?inviterId=";//邀请分享的域名
    public static final String GET_MESSAGE_URL = SERVICE_URL + "/messagePage";//获得系统消息列表
    public static final String READ_MESSAGE_URL = SERVICE_URL + "/messageRead";//已读某消息
    public static final String GET_AD_URL = SERVICE_URL + "/carouselList";//查询首页的广告和其他推荐游戏
    public static final String CHECK_OVER_AD_URL = SERVICE_URL + "/advertisingOver";//申请广播的是否结束
    //===================位置===============
    public static final String GET_CITY_URL = SERVICE_URL + "/citys"; // 获取城市列表
    //===================登录==============
    public static final String LOGIN_BY_THIRD_PARTY = SERVICE_URL + "/login";//登录

    //===================天天拿======================
    public static final String SHARE_LINK_URL = "http://app.example/fresh/product/#/";
    public static final String SHARE_VOICE_URL = SHARE_LINK_URL + "";
    public static final String SHARE_VOICE_MORE_URL = SHARE_VOICE_URL + "";
    public static final String SHARE_VIDEO_URL = SHARE_LINK_URL + "";
    public static final String SHARE_WX_APP_LET_HOME_URL = SHARE_LINK_URL + "";
    public static final String SHARE_WX_APP_LET_URL = SHARE_LINK_URL + "";


    /**
     * Preview endpoint for the rank share picture.
     */
    public static final String GET_SHARE_PICTURE = SERVICE_URL + "/rankSharePreview";


    /**
     * Rank comments use their own add and page endpoints, separate from the article comment ones
     * above.
     */
    public static final String RankCommentAdd = SERVICE_URL + "/rankCommentAdd";
    public static final String RankCommentPage = SERVICE_URL + "/rankCommentPage";
}
