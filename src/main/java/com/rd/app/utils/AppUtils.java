/*
 * Holds the request paths and asset paths the app uses as string constants, grouped loosely by
 * first path segment: user, index, invest, bond, account, extra and wx/open. Every value is
 * relative, with no scheme, host or leading slash, so whatever uses it must supply the base it is
 * resolved against. Most end in .html, but the three invite image constants point at PNG files.
 * Being public static final String literals, they are compile-time constants that Java copies into
 * each class reading them, so a changed value takes effect only once those classes are rebuilt.
 */
package com.rd.app.utils;

/**
 * No constructor is declared, so the implicit public one still allows instances, though they carry
 * no state.
 */
public class AppUtils {

    public static final String API_LOGIN_URL = "user/doLogin.html";

    public static final String API_FINANCE = "wx/open/app_zyqy_finance.html";
    public static final String API_RISKMATERIAL = "wx/open/app_risk_material.html";
    public static final String API_PRODUCTINTRODUCTIONS = "wx/open/app_product_introductions.html";
    public static final String API_QUESTIONS = "wx/open/app_questions.html";
    public static final String API_EXERCISE = "wx/open/app_exercise.html";
    /**
     * Unlike most entries, this path already carries a query string, so any further parameter must
     * be joined with & rather than ?. The same holds for API_ACTIVITY two lines down.
     */
    public static final String API_ABOUTYJS = "wx/open/app_aboutYjs.html?nid=app_aboutYjs";//关于页面
    public static final String API_RISK = "wx/open/app_risk.html";//风险
    public static final String API_ACTIVITY = "wx/open/app_activity.html?nid=activity";//最新活动
    /**
     * The index/ leaf names detail.html and tenderList.html reappear under bond/, so only the
     * prefix tells API_DETAIL from API_BOND_DETAIL and API_INVEST_RECORD from API_BOND_RECORD.
     */
    public static final String API_INDEX = "index/newestBorrow.html";
    public static final String API_BANNERLIST = "index/banner.html";//最新理财项目页面banner条
    public static final String API_DETAIL = "index/detail.html";
    public static final String API_INVEST_RECORD = "index/tenderList.html";
    public static final String API_NOTICELIST = "extra/noticeList.html";//公告中心接口
    public static final String API_NOTICEDETAIL = "extra/noticeDetail.html";//公告中心详细接口
    public static final String API_BONDLIST = "bond/bondList.html";

    public static final String API_INVESTLIST = "invest/investList.html";
    public static final String API_FLOWLIST = "invest/flowList.html";
    public static final String API_BOND_DETAIL = "bond/detail.html";
    public static final String API_BOND_RECORD = "bond/tenderList.html";
    public static final String API_BOND_BORROWUPLOAD = "bond/borrowUploadList.html";
    public static final String API_SPECIALLIST = "invest/saleList.html";
    public static final String API_AUTO_STATUS = "invest/autoStatus.html";
    public static final String API_AUTO_UPDATE = "invest/autoTender.html";
    public static final String API_AUTO_DETAIL = "invest/autoTenderDetail.html";
    public static final String API_EXPERIENCE = "invest/experienceList.html";
    public static final String API_UPRATE = "invest/upRateList.html";
    public static final String API_FLOW_DETAIL = "invest/flowDetail.html";
    public static final String API_BORROWUPLOAD = "invest/borrowUploadList.html";
    public static final String API_EXPERIENCEDETAIL = "index/experience.html";
    /**
     * Pairs named to and do, such as API_TO_BOND with API_DO_BOND, API_TORECHARGE with
     * API_DORECHARGE and API_TOCASH with API_DOCASH, are distinct paths, so each pair is two
     * separate requests.
     */
    public static final String API_TO_BOND = "bond/toBond.html";
    public static final String API_ADD_BOND = "bond/addBond.html";
    public static final String API_DORECHARGE = "account/doRecharge.html";
    public static final String API_TORECHARGE = "account/toRecharge.html";
    public static final String API_TOCASH = "account/toCash.html";
    public static final String API_DOCASH = "account/doCash.html";
    public static final String API_DO_BOND = "bond/doBond.html";
    public static final String API_STOP_BOND = "bond/stopBond.html";
    public static final String API_DO_FLOW_INVEST = "invest/doFlowInvest.html";
    public static final String API_DO_INVEST = "invest/doInvest.html";
    public static final String API_TO_INVEST = "invest/toInvest.html";
    public static final String API_TO_FLOWINVEST = "invest/toFlowInvest.html";
    public static final String API_EXPERIENCETENDER = "invest/experienceTender.html";
    public static final String API_BOND_PROTOCOL = "bond/bondSellProtocolPreview.html";
    /**
     * The four bond list names use CANTRANSFER, TRANSFERED, TRANSFERING and TRANSFERIN, while
     * their paths say saleable, sold, selling and bought, so match them by the path rather than
     * the wording.
     */
    public static final String API_CANTRANSFERLIST = "bond/saleableBondList.html";
    public static final String API_TRANSFEREDLIST = "bond/soldBondList.html";
    public static final String API_TRANSFERINGLIST = "bond/sellingBondList.html";
    public static final String API_TRANSFERINLIST= "bond/boughtBondList.html";
    public static final String API_CHECKPHONE_URL = "user/checkPhoneAvailable.html";
    public static final String API_CHECKUSERNAME_URL= "user/checkUsernameAvailable.html";
    public static final String API_REGISTERGETCODE_URL = "user/getRegisterCode.html";
    public static final String API_DOREGISTER_URL = "user/doRegister.html";
    public static final String API_REPAYPLANLIST = "account/repayPlan.html";
    public static final String API_ACCOUNT = "account/basic.html";
    //推广邀请
    public static final String API_INVITE="extra/userInvite.html";
    public static final String API_REDPACKET="invest/redEnvelopeList.html";
    //消息中心
    public static final String API_MSG_LIST = "extra/messageList.html";//消息列表
    /**
     * API_DEL_MSG and API_READ_MSG are equal strings, so comparing a request path against them
     * cannot tell deleting from marking read.
     */
    public static final String API_DEL_MSG = "extra/messageSetting.html";//删除
    public static final String API_READ_MSG = "extra/messageSetting.html";//已读

    /**
     * These three point at PNG files under themes/theme_default/wx/images rather than .html pages,
     * numbered 01 to 03 in both the constant name and the file name.
     */
    public static final String API_INVITEIMAGE1 = "themes/theme_default/wx/images/huodong_hyyq01.png";
    public static final String API_INVITEIMAGE2 = "themes/theme_default/wx/images/huodong_hyyq02.png";
    public static final String API_INVITEIMAGE3 = "themes/theme_default/wx/images/huodong_hyyq03.png";

    public static final String API_AUTHORIZATION = "account/authorization.html";// 授权设置
    public static final String API_BIND_EMAIL = "account/bindEmail.html";//邮箱绑定提交
    public static final String API_EMAIL_GETCODE = "account/getBindEmailCode.html";//邮箱绑定邮件获取
    public static final String API_RELANAME_URL = "account/realnameIdentify.html";//实名认证
    public static final String API_RELAINFO_URL = "account/securityInfo.html";//查看实名认证
    public static final String API_ADDBANK_URL = "account/addBank.html";//增加银行卡
    public static final String API_BANKLIST_URL="account/toAddBank.html";//增加银行卡信息
    public static final String API_MYBANK_URL = "account/banklist.html";// 已绑定银行列表
    public static final String API_BANK_DISABLE = "account/disableBank.html";// 解除绑定
    /**
     * This check and the forgotten-password entries below sit under user/, while changing a
     * password or a trade password sits under account/.
     */
    public static final String API_CHECKPWD = "user/checkPwdAvailable.html";// 检测密码重复与否

    public static final String API_GET_CODE = "user/getResetPwdCode.html";// 忘记密码(手机找回密码)获取验证码
    public static final String API_REFRESH_TOKEN = "user/refreshToken.html";
    public static final String API_CHECK_CODE = "user/checkResetPwdCode.html";// 忘记密码(手机找回密码)校验验证码
    public static final String API_RESET_PWD = "user/resetPwd.html";// 重设密码
    public static final String API_PWD_UPDATE = "account/modifyPwd.html";// 修改密码
    public static final String API_PAY_PWD_UPDATE = "account/modifyPaypwd.html";// 修改交易密码
    public static final String API_HELP_CENTER = "extra/help.html";// 帮助中心
    public static final String API_REGISTER_LEGAL = "extra/legal.html";// 注册条款
    public static final String API_UPLOADHEAD = "account/uploadAvatar.html";// 上传头像
    /**
     * Mirrors the get-code, check-code and reset set for the login password above, but under
     * account/ instead of user/.
     */
    public static final String API_GET_PAY_CODE = "account/getResetPaypwdCode.html";// 获取重设交易密码验证码
    public static final String API_CHECK_PAY_CODE = "account/checkResetPaypwdCode.html";// 校验重设交易密码验证码
    public static final String API_RESET_PAY_CODE = "account/resetPaypwd.html";// 重设交易密码
    public static final String API_MY_RECHARGE_RECORD = "account/rechargeLogList.html";// 充值记录
    public static final String API_MY_CASH_RECORD = "account/cashLogList.html";// 提现记录
    public static final String API_MY_COLLECTION_RECORD = "account/investRepayPlan.html";// 我的代收
    public static final String API_MY_INVEST_RECORD = "account/investRecordList.html";// 投资记录


    /**
     * This and API_MY_AUTO_RECORD carry the same comment but different paths, autoTenderList.html
     * and myAutoLog.html, so they are not interchangeable.
     */
    public static final String API_MY_AUTO_INVEST_RECORD = "invest/autoTenderList.html";// 自动投标记录
    public static final String API_MY_AUTO_RECORD = "invest/myAutoLog.html";// 自动投标记录
    public static final String API_MY_FINANCIAL_RECORD="account/logList.html";//资金流水

}
