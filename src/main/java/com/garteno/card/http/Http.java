/*
 * Builds the absolute addresses of the server endpoints the client calls, as public static final
 * Strings grouped by area: account and SMS codes, forum posts, news items, cards and decks, store
 * goods, cart, orders, receipt addresses, payment and messages. Each value is the base held in
 * HTTP_URL, then the fixed HTTP_PATH prefix, then a relative path that in every case shown ends in
 * .do. The strings are joined once, when the class is first initialized, so callers only read
 * finished fields; nothing here sends a request or checks a response.
 */
package com.garteno.card.http;

/**
 * Has only static fields plus the implicit public constructor, so instances carry no state.
 * Because HTTP_URL comes from System.getProperty, neither it nor any field built from it is a
 * compile-time constant. Java therefore computes them in declaration order during class
 * initialization instead of inlining them into callers. The property must be set before any code
 * first touches Http; changing it afterwards leaves every URL as first built. The compiler rejects
 * a field that names HTTP_URL or HTTP_PATH above their declarations, so those two must stay first.
 */
public class Http {

    //服务器地址：系统属性 card.http.url，未设置时为默认地址
    public static final String HTTP_URL = System.getProperty("card.http.url", "http://203.0.113.1:8077");
    /**
     * A compile-time constant with a slash at both ends. For single slashes, the base must not end
     * in one and each relative path must not start with one. For example, with the property set to
     * a base B, Login is B + "/shcardFront/" + "rest/member/login.do". Most paths add "rest/"
     * after this prefix; FullText does not, so it sits directly under it. Some pairs share a label
     * but not a path: InsertReward is under rest/post/reward while InsertInfoReward is under
     * rest/information/reward, and AliPrePay is under rest/shop/pay while AliPay is under
     * rest/order/pay. Pick a constant by its path, and expect every endpoint to move if this value
     * changes.
     */
    public static final String HTTP_PATH = "/shcardFront/";


    /**
     * Private label string held in the class; it plays no part in building the URL constants,
     * which depend only on HTTP_URL, HTTP_PATH and their own relative paths.
     */
    private static final String TAG = "【Http】";
    //发送短信验证码（注册）
    public static final String SendCodeRegister = HTTP_URL + HTTP_PATH + "rest/sms/code/sendCode.do";
    //发送短信验证码（重置密码）
    public static final String SendCodeResetPwd = HTTP_URL + HTTP_PATH + "rest/sms/code/sendLoginCode.do";
    //注册
    public static final String Register = HTTP_URL + HTTP_PATH + "rest/member/register.do";
    //登录
    public static final String Login = HTTP_URL + HTTP_PATH + "rest/member/login.do";
    //第三方登录
    public static final String FindLoginPlatform = HTTP_URL + HTTP_PATH + "rest/member/findLoginPlatform.do";
    //更新手机号
    public static final String UpdateMobile = HTTP_URL + HTTP_PATH + "rest/member/updateMobile.do";
    //更新帐号信息
    public static final String UpdateMember = HTTP_URL + HTTP_PATH + "rest/member/updateMember.do";
    //获取登录后的用户信息
    public static final String GetUserInfo = HTTP_URL + HTTP_PATH + "rest/member/findMember.do";
    //三方登陆绑定手机
    public static final String OtherLoginBindPhone = HTTP_URL + HTTP_PATH + "rest/member/updateMobilePlatform.do";
    //发送短信验证码（三方登录绑定）
    public static final String SendMsgBindPhone = HTTP_URL + HTTP_PATH + "rest/sms/code/sendMobileCodePlatform.do";
    //发送短信验证码（更新手机号）
    public static final String SendCodeUpdateMobile = HTTP_URL + HTTP_PATH + "rest/sms/code/sendMobileCode.do";
    //更新帐号密码
    public static final String UpdateUserPwd = HTTP_URL + HTTP_PATH + "rest/member/updateUserPwd.do";


    //帖子相关
    //添加帖子
    public static final String InsertPost = HTTP_URL + HTTP_PATH + "rest/post/insertPost.do";
    //论坛版块列表
    public static final String ForunList = HTTP_URL + HTTP_PATH + "rest/post/type/postTypeList.do";
    //帖子列表
    public static final String PostList = HTTP_URL + HTTP_PATH + "rest/post/postList.do";
    //帖子详情
    public static final String PostDetail = HTTP_URL + HTTP_PATH + "rest/post/postDetail.do";
    //添加评论数据
    public static final String InsertPostComment = HTTP_URL + HTTP_PATH + "rest/post/comment/insertPostComment.do";
    //帖子评论内容回复评论数据
    public static final String InsertPostUserComment = HTTP_URL + HTTP_PATH + "rest/post/comment/insertPostUserComment.do";
    //帖子评论内容点赞（收藏时）
    public static final String InsertLike = HTTP_URL + HTTP_PATH + "rest/post/like/insertLike.do";
    //板块检举查询
    public static final String ReportList = HTTP_URL + HTTP_PATH + "rest/report/type/list.do";
    //插入帖子检举记录
    public static final String InsertReport = HTTP_URL + HTTP_PATH + "rest/post/report/insertReport.do";
    //帖子详情列表
    public static final String PostDetailList = HTTP_URL + HTTP_PATH + "rest/post/comment/list.do";
    //打赏列表
    public static final String RewardList = HTTP_URL + HTTP_PATH + "rest/reward/list.do";
    //悬赏
    public static final String InsertReward = HTTP_URL + HTTP_PATH + "rest/post/reward/insertReward.do";
    //帖子检举
    public static final String InsertUserReport = HTTP_URL + HTTP_PATH + "rest/post/report/insertUserReport.do";
    //帖子打赏
    public static final String InsertUserReward = HTTP_URL + HTTP_PATH + "rest/post/reward/insertUserReward.do";
    //帖子分享
    public static final String PostShare = HTTP_URL + HTTP_PATH + "rest/post/sharePost.do";
    //消息回复的帖子评论列表
    public static final String MyPostCommentReplyList = HTTP_URL + HTTP_PATH + "rest/post/comment/myPostCommentReplyList.do";
    //我的发帖列表列表
    public static final String MyPostList = HTTP_URL + HTTP_PATH + "rest/post/myPostList.do";
    //帖子搜索关键字
    public static final String FindKeyword = HTTP_URL + HTTP_PATH + "rest/post/host/keyword/findKeyword.do";

    //资讯相关
    //资讯分类
    public static final String InfoTypeList = HTTP_URL + HTTP_PATH + "rest/information/type/list.do";
    //资讯列表
    public static final String InfoList = HTTP_URL + HTTP_PATH + "rest/information/list.do";
    //资讯详情
    public static final String InfoDetail = HTTP_URL + HTTP_PATH + "rest/information/detail.do";
    //资讯评论
    public static final String InsertComment = HTTP_URL + HTTP_PATH + "rest/information/comment/insertComment.do";
    //分享
    public static final String NewsShare = HTTP_URL + HTTP_PATH + "rest/information/shareInformation.do";
    //悬赏
    public static final String InsertInfoReward = HTTP_URL + HTTP_PATH + "rest/information/reward/insertReward.do";
    //举报
    public static final String InsertInformationReport = HTTP_URL + HTTP_PATH + "rest/information/report/insertInformationReport.do";
    //资讯评论列表
    public static final String CommenttList = HTTP_URL + HTTP_PATH + "rest/information/comment/commenttList.do";
    //资讯分享成功
    public static final String ShareSuccess = HTTP_URL + HTTP_PATH + "rest/information/share/update/operation.do";


    //获取我的钥匙串数据
    public static final String MyDayList = HTTP_URL + HTTP_PATH + "rest/login/rule/info/list.do";
    //爆料
    public static final String InsertError = HTTP_URL + HTTP_PATH + "rest/card/error/info/add.do";


    //职业卡套广场的装备列表
    public static final String CardPackageSearch = HTTP_URL + HTTP_PATH + "rest/card/info/list.do";
    //职业卡套广场的牌组列表
    public static final String DeckSquareList = HTTP_URL + HTTP_PATH + "rest/card/group/info/list.do";
    //职业卡套广场的牌组收藏
    public static final String Collect = HTTP_URL + HTTP_PATH + "rest/card/group/collection.do";
    //职业卡套广场的取消收藏
    public static final String CancelCollect = HTTP_URL + HTTP_PATH + "rest/card/group/cancel.do";
    //卡套详情页
    public static final String DeckDetail = HTTP_URL + HTTP_PATH + "rest/card/group/detail.do";
    //卡组分享
    public static final String CardGroupShare = HTTP_URL + HTTP_PATH + "rest/card/group/share.do";
    //卡牌详情
    public static final String CardDetail = HTTP_URL + HTTP_PATH + "rest/card/info/detail.do";
    //卡牌分享
    public static final String CardInfoShare = HTTP_URL + HTTP_PATH + "rest/card/info/share.do";
    //卡牌卡组起源
    public static final String CheckCardType = HTTP_URL + HTTP_PATH + "rest/card/group/setting/ascription.do";
    //卡组相关
    public static final String CardRelation = HTTP_URL + HTTP_PATH + "rest/card/relevant/list.do";
    //我的卡组列表
    public static final String MyCardGroup = HTTP_URL + HTTP_PATH + "rest/member/card/group/list.do";
    //我的卡组详情
    public static final String MyCardGroupDetail = HTTP_URL + HTTP_PATH + "rest/member/card/group/detail.do";
    //复制卡组派发兑换码
    public static final String CreateCardCode = HTTP_URL + HTTP_PATH + "rest/member/card/group/copy.do";
    //修改我的卡组
    public static final String EditMyCard = HTTP_URL + HTTP_PATH + "rest/member/card/group/update.do";
    //删除我的卡组
    public static final String DeleteMyCard = HTTP_URL + HTTP_PATH + "rest/member/card/group/delete.do";
    //创建卡组
    public static final String createCardGroup = HTTP_URL + HTTP_PATH + "rest/member/card/group/add.do";
    //将卡片加入我的卡组
    public static final String AddToMyCard = HTTP_URL + HTTP_PATH + "rest/member/card/detail/add.do";
    //将整个卡组加入购物车
    public static final String AddCardGroupToCar = HTTP_URL + HTTP_PATH + "rest/member/card/detail/add/cart.do";
    //加入购物车
    public static final String AddToCart = HTTP_URL + HTTP_PATH + "rest/shop/cart/add.do";

    //我的钱包
    //我的积分
    public static final String MyPoint = HTTP_URL + HTTP_PATH + "rest/member/account/trade/list.do";


    //卡包汇总列表(右边)
    public static final String CardBagRightList = HTTP_URL + HTTP_PATH + "rest/card/bag/info/list.do";
    //卡包的系列列表(左边)
    public static final String CardBagLeftList = HTTP_URL + HTTP_PATH + "rest/card/bag/series/list.do";
    //卡牌搜索页
    public static final String SingleSearchList = HTTP_URL + HTTP_PATH + "rest/card/category/one/list.do";
    //卡牌搜索
    public static final String SingleSearch = HTTP_URL + HTTP_PATH + "rest/card/attr/info/list.do";

    //工具
    //游戏分类列表
    public static final String ToolList = HTTP_URL + HTTP_PATH + "rest/card/game/category/list.do";

    //商城页首货品列表
    public static final String StoreMainList = HTTP_URL + HTTP_PATH + "rest/commodity/home/list.do";
    //商城搜索
    public static final String StoreSearch = HTTP_URL + HTTP_PATH + "rest/commodity/search.do";
    //商城页末货品商品
    public static final String GoodsList = HTTP_URL + HTTP_PATH + "rest/commodity/one/list.do";
    //商品类型一级列表
    public static final String GetOneList = HTTP_URL + HTTP_PATH + "rest/commodity/type/list.do";
    //商品类型二级列表
    public static final String GetSencondList = HTTP_URL + HTTP_PATH + "rest/commodity/type/two/list.do";
    //商品详情
    public static final String GoodsDetail = HTTP_URL + HTTP_PATH + "rest/commodity/detail.do";
    //商品详情- 图文详情
    public static final String H5GoodsDetail= HTTP_URL + HTTP_PATH + "rest/commodity/detail/full.do";
    //资讯详情- 图文详情
    public static final String H5NewsDetail= HTTP_URL + HTTP_PATH + "rest/information/detail/full.do";


    //修改购物车商品数量
    public static final String UpdateCartGoodsNum = HTTP_URL + HTTP_PATH + "rest/shop/cart/edit/quantity.do";
    //商品详情弹窗的规则
    public static final String CardDetailCartSpecList = HTTP_URL + HTTP_PATH + "rest/card/info/commodity/list.do";
    //修改购物车规则
    public static final String UpdateCartSpec = HTTP_URL + HTTP_PATH + "rest/shop/cart/edit/two.do";
    //查找购物车规则
    public static final String FindCartSpecList = HTTP_URL + HTTP_PATH + "rest/shop/cart/two/list.do";


    //购物车列表
    public static final String CartList = HTTP_URL + HTTP_PATH + "rest/shop/cart/list.do";
    //删除购物车数据
    public static final String DeleteCartList = HTTP_URL + HTTP_PATH + "rest/shop/cart/delete.do";
    //确认订单
    public static final String ConfirmOrder = HTTP_URL + HTTP_PATH + "rest/shop/cart/confirm.do";
    //地址列表
    public static final String AddressList = HTTP_URL + HTTP_PATH + "rest/member/receipt/address/list.do";
    //添加地址
    public static final String AddAddr = HTTP_URL + HTTP_PATH + "rest/member/receipt/address/add.do";
    //修改地址
    public static final String EditAddr = HTTP_URL + HTTP_PATH + "rest/member/receipt/address/edit.do";
    //设默认地址
    public static final String SetDefaultAddr = HTTP_URL + HTTP_PATH + "rest/member/receipt/address/set/default.do";
    //删除地址
    public static final String DeleteAddr = HTTP_URL + HTTP_PATH + "rest/member/receipt/address/delete.do";
    //购物车下单
    public static final String CartAddOrder = HTTP_URL + HTTP_PATH + "rest/shop/order/add.do";
    //立即购买下单
    public static final String AddSingleOrder = HTTP_URL + HTTP_PATH + "rest/shop/order/immediately/add.do";
    //订单列表
    public static final String OrderList = HTTP_URL + HTTP_PATH + "rest/shop/order/member/list.do";
    //确认订单(立即购买)
    public static final String ConfirmSingleOrder = HTTP_URL + HTTP_PATH + "rest/shop/order/confirm.do";
    //取消订单
    public static final String CancelOrder = HTTP_URL + HTTP_PATH + "rest/shop/order/cancel.do";
    //确认收货
    public static final String SureReceipt = HTTP_URL + HTTP_PATH + "rest/shop/order/take.do";
    //商品评论
    public static final String AddComment = HTTP_URL + HTTP_PATH + "rest/order/comment/add.do";
    //退货
    public static final String ReturnGoods = HTTP_URL + HTTP_PATH + "rest/shop/order/return/commodity.do";
    //物流公司
    public static final String ExpressList = HTTP_URL + HTTP_PATH + "rest/express/list.do";
    //积分支付
    public static final String PayByIntegral = HTTP_URL + HTTP_PATH + "rest/shop/pay/integral/order.do";
    //支付宝预支付
    public static final String AliPrePay = HTTP_URL + HTTP_PATH + "rest/shop/pay/alipay/order.do";

    //订单子项列表
    public static final String OrderDetail = HTTP_URL + HTTP_PATH + "rest/shop/order/item/member/list.do";
    //订单子项的评论列表
    public static final String FindCommentList = HTTP_URL + HTTP_PATH + "rest/order/comment/list.do";


    //系统消息列表
    public static final String SystemMsg = HTTP_URL + HTTP_PATH + "rest/member/message/list.do";
    //阅读消息
    public static final String MsgRead = HTTP_URL + HTTP_PATH + "rest/member/message/read.do";
    //删除消息
    public static final String MsgDelete = HTTP_URL + HTTP_PATH + "rest/member/message/delete.do";
    //支付宝支付
    public static final String AliPay = HTTP_URL + HTTP_PATH + "rest/order/pay/alipay/order.do";
    //微信支付
    public static final String WxPay = HTTP_URL + HTTP_PATH + "rest/order/pay/wechat/order.do";
    //全文搜索
    public static final String  FullText= HTTP_URL + HTTP_PATH + "systemFullText.do";

}
