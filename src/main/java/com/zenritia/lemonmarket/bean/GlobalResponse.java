package com.zenritia.lemonmarket.bean;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zenritia.lemonmarket.activitys.MainActivity;

import java.util.List;

import org.senydevpkg.net.RequestParams;

/**
 * State shared by the whole app: server addresses, client fields of every request, request codes
 * and the screens and selections that one screen hands to another. Nothing here is instantiated.
 */
public class GlobalResponse {

    /**
     * The app's preferences, opened by LocationApplication.onCreate before any screen runs.
     */
    public static SharedPreferences SP;

    /**
     * API base, saved under "edtAPI" by SetIPDialog; every request is URL + "Controller/Action".
     * Null until a server address has been saved.
     */
    public static String URL;
    /**
     * H5 base for web pages and share links, saved under "edtH5" by SetIPDialog.
     */
    public static String SHARE_URL;
    /**
     * Vehicle catalogue base, used as COMMONURL + "vehicleapi/...". LocationApplication and SetIPDialog derive it
     * from the API server's root; except for SetIPDialog.match()'s two known H5 addresses.
     */
    public static String COMMONURL;

    /** versionName of the app, sent with every request; set by LocationApplication. */
    public static String clientVersion;
    /** Platform name sent with every request. */
    public static String clientSource = "android";

    // Request codes: handed to RequestManager and given back to onGetResponseSuccess. Handlers
    // switch on several of them by their numbers, so those values must not change.
    public static final int HOME_NUM = 0;
    public static final int MINE_RECOMMEND = 3;
    public static final int LOGIN = 4;
    public static final int REGISTER = 5;
    public static final int CHANGE = 6;
    public static final int INFO = 7;
    public static final int CHANGEINFO = 8;
    public static final int BRAND = 9;
    public static final int CAR = 10;
    public static final int CAR_NOTIFY = 11;
    public static final int CAR_HOT = 12;
    public static final int VERIFY = 13;
    public static final int FORGET = 14;
    public static final int HOTCITY = 15;
    public static final int CITY = 16;
    public static final int CITYCHILD = 17;
    public static final int CARINFO = 18;
    public static final int CARCOUNT = 19;
    public static final int PERMUTE_01 = 20;
    public static final int PERMUTE_02 = 21;
    public static final int FINANCIA_01 = 22;
    public static final int FINANCIA_02 = 23;
    public static final int CARMONEY = 24;
    public static final int SCHEME = 25;
    public static final int ORDER = 26;
    public static final int CARMMORE = 27;
    public static final int PERMUTE = 28;
    public static final int RENT = 29;
    public static final int SELL = 30;
    public static final int MYCAR = 37;
    public static final int ADDMYCAR = 38;
    public static final int MYCARASSESS = 39;
    /** Answered with AssessResponse; MyCarActivity's `case 40` is the matching handler. */
    public static final int ASSESS = 40;
    public static final int VERIFYCAR = 42;
    public static final int COLLECT = 43;
    public static final int DELETECOLLECT = 44;
    public static final int COLLECTCAR = 45;
    public static final int COLLECTSHOP = 46;
    public static final int DELETECOLLECTCAR = 47;
    public static final int DELETECOLLECTSHOP = 48;
    public static final int DELETEASSESS = 49;
    public static final int DELETEMYCAR = 50;
    public static final int SUBMITMYCAR = 51;
    public static final int ADDBLOCK = 52;
    public static final int BLOCKLIST = 53;
    public static final int BLOCKLISTMORE = 54;
    public static final int DISCOUNT = 55;
    public static final int DISCOUNTMORE = 56;
    public static final int RECHARGE = 57;
    public static final int SERVERINDENT = 58;
    public static final int SERVERINDENTMORE = 59;
    public static final int SERVERINDENTINFO = 60;
    public static final int WAITSERVERINDENT = 61;
    public static final int WAITSERVERINDENTMORE = 62;
    public static final int FINISHSERVERINDENT = 63;
    public static final int FINISHSERVERINDENTMORE = 64;
    public static final int ERRORSERVERINDENT = 65;
    public static final int ERRORSERVERINDENTMORE = 66;
    public static final int INTEGRALTASK = 67;
    public static final int ALLINTEGRAL = 68;
    public static final int INTEGRALHISTORY = 69;
    public static final int INTEGRALHISTORYMORE = 70;
    public static final int SISNIN = 71;
    public static final int ORDERINDENT = 72;
    public static final int ORDERINDENTMORE = 73;
    public static final int INDENTING = 74;
    public static final int INDENTFINISH = 75;
    public static final int SERVICE_HOME_PAGE = 185;
    public static final int SERVICE_HOME_IMAGE = 186;
    public static final int COMMODITY_ADD_ORDER = 187;
    public static final int COMMODITY_INFO = 188;
    public static final int CARD_PAY = 189;
    public static final int ADD_USER_INTEGRAL = 190;
    public static final int GET_WEIXIN_PAY = 191;
    public static final int ADD_OUIL_ORDER = 192;
    public static final int GET_OUIL_CARD = 193;
    public static final int PINGPAI_LIST = 194;
    public static final int MERCHANT_SEARCH = 195;
    public static final int MERCHANT = 196;
    public static final int QU_YU_LIST = 197;
    public static final int SEVICE_MERCHANT_CITY = 198;
    public static final int SERVICE_ITEM_LIST = 199;
    public static final int AddBankCard = 200;
    public static final int GetBankCardList = 201;
    public static final int GetBankCardContract = 202;
    public static final int GetYeeVerificationCode = 203;
    public static final int YeeVerificationConfirm = 204;
    public static final int AddBankCardContract = 205;
    public static final int GetYeeBankCardResendSms = 207;

    /** The tab host, set in its onCreate; other screens switch its tabs through it. */
    public static MainActivity MAINACTVITY;

    // Screens that are open, each set to this in its onCreate and back to null in its onDestroy,
    // so that a later screen can close them (AssessActivity, AssessResultActivity, ...).
    public static Activity ASSESSACTIVITY;
    public static Activity ASSESSRESULTACTIVITY;
    public static Activity CARINFOACTIVITY;
    public static Activity CITYACTIVITY;
    public static Activity INDENTACTIVITY;
    public static Activity INDENTINFOACTIVITY;
    public static Activity LEXIANGACTIVITY;
    public static Activity LOGINACTIVITY;
    public static Activity MYCARACTIVITY;
    public static Activity SHENGXINACTIVITY;

    /** Where LoginActivity goes after a login ("mine", "rent", "joinAction", ...); "" for none. */
    public static String LOGINTAG = "";

    /** Valuation result chosen for the rent, sell and exchange forms; null when none. */
    public static AssessResponse$DataBean$DetailBean BEAN;
    /** Filter of the buy list, built by the filter windows and BuyFragment. */
    public static RequestParams HTTPPARAMS;
    /** Parameters of the last valuation, kept for the result screen. */
    public static RequestParams HTTPPARAMSASSESS;

    /** True while a form takes its car from the user's garage. */
    public static boolean MYCARFLAG;
    /** True when the rent or sell form was opened from MyCarActivity, which it then returns to. */
    public static boolean VOIDMYCAR;
    /** True once the location service has reported a city. */
    public static boolean LOCATION;
    /** The garage list MyCarActivity shows, handed to the valuation and car-edit screens. */
    public static List<MyCarResponse.DataBean.ListBean> MYCARLIST;

    /** Customer service phone, as the home statistics request reports it. */
    public static String SERVERSTEL;
    /** Merchant whose shop screen is opened next. */
    public static String merchantId;
    /** Goods, merchant id and merchant name of the goods being paid for, kept for WebPayActivity. */
    public static String goodsID;
    public static String mcID;
    public static String merchantName;
}
