/*
 * Keeps app-wide mutable static settings and a table that maps short keys to relative endpoint
 * paths. Both getPath overloads look a key up in that table, join the result to a base URL, log
 * the full URL and return it.
 */
package com.zenritia.lemonmarket.constans;

import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Logs;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 */
public class Constans {

    public static String jumpUrl = "";
    public static boolean isLoadUrl = false;
    public static boolean isDebug = true;//测试模式开关

    //RSA公钥
    public static String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5La3LfYNXLqOtn/gzO2goFKJV\n" +
            "byn5FjknH78rc8FqgllJbgF2g+oAb+e5jOVhxiCMlkcEAMCufyvqwQm7bFMQYlR2\n" +
            "91p9VsRFgsJWr5EJFQpaWWLOblzvnQ6wUR83D5HjhsAfSaMmDcmeoJzf3LBGNmzF\n" +
            "H0PAuiYLyYqFH05XbQIDAQAB";

    /**
     * Lookups are case-sensitive, so "detail" and "Index" must be passed exactly as written here.
     * The map is a public mutable HashMap that any code can change at run time.
     */
    public static Map<String, String> urlMap = new HashMap<>();

    static {
        urlMap.put("detail", "OneYuanActivity/Detail");
        urlMap.put("Index", "Activity/Index");
        urlMap.put("CountriesAgreement", "FuelActivity/CountriesAgreement");
        urlMap.put("LoginOut", "User/LoginOut"); //退出
        urlMap.put("GetBankCardList", "BankCard/GetBankCardList"); //获取绑定银行卡列表
        urlMap.put("AddBankCard", "BankCard/AddBankCard"); //添加快捷卡
        urlMap.put("GetYeeVerificationCode", "BankCard/GetYeeVerificationCode"); //绑卡发送验证码
        urlMap.put("GetYeeBankCardResendSms", "BankCard/GetYeeBankCardResendSms"); //绑卡重发验证码
        urlMap.put("YeeVerificationConfirm", "BankCard/YeeVerificationConfirm"); //绑卡验证码校验
        urlMap.put("AddBankCardContract", "BankCard/AddBankCardContract"); //添加代扣卡
        urlMap.put("GetBankCardContract", "BankCard/GetBankCardContract"); //获取银行卡协议
    }

    /**
     * Uses GlobalResponse.URL as the base. For a key that is not in the map, get returns null and
     * StringBuffer appends the text "null", so getPath("Unknown") yields the base URL followed by
     * "null".
     */
    public static String getPath(String key) {

        StringBuffer urlPath = new StringBuffer();
        urlPath.append(GlobalResponse.URL);
        urlPath.append(urlMap.get(key));
        Logs.d("TAG", "全路径==" + urlPath.toString());
        return urlPath.toString();
    }

    /**
     * 传入主域名 不同调用不同的请求
     */
    public static String getPath(String base_url, String key) {
        // Works the same as the one-argument form but takes the base from the caller, so one key
        // can be sent to different hosts.
        StringBuffer urlPath = new StringBuffer();
        urlPath.append(base_url);
        urlPath.append(urlMap.get(key));
        Logs.d("TAG", "全路径==" + urlPath.toString());
        return urlPath.toString();
    }
}
