/*
 * Wraps an xUtils string request callback so that responses shaped as a JSON object with header
 * and data parts reach typed hooks. The type argument T named by a concrete subclass is captured
 * by reflection at construction and later used by Gson to map the data part. onStart shows an
 * optional progress dialog and both onSuccess and onFailure dismiss it; onSuccess saves any sid
 * and accessToken from the header and sends a header code of 200 to doSuccess, any other code or
 * parse error to doFailure. An optional cache key delivers a stored data string at once through
 * doCache and stores the next successful data string a single time.
 */
package com.zenritia.lemonmarket.net;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class CallBack1<T extends DataEntity> extends RequestCallBack<String>{

    private ProgressDialog mDialog;
    /**
     * Stays null when the subclass does not name a concrete type argument; onSuccess then skips
     * the typed doSuccess.
     */
    private Class<?> class1;
    /**
     * Turned on by setCacheKey and off again after the first write in saveCacheStr.
     */
    private boolean saveCache = false;
    private String object;
    private String cacheKey;

    public abstract void doSuccess(T entity);

    public abstract void doFailure(Header entity);

    /**
     * Receives the cached entity; empty unless a subclass overrides it.
     */
    public void doCache(T entity) {
    }

    public void onNetError() {
    }

    public CallBack1() {
        init();
    }

    /**
     * A null context leaves mDialog null, so no progress dialog is ever shown.
     */
    public CallBack1(Context context) {
        init();
        if (context != null) {
            mDialog = new ProgressDialog(context);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * setCacheKey calls getCache here, so an overridden doCache runs during construction, before
     * the subclass's own fields are set.
     */
    public CallBack1(String cacheKey) {
        init();
        setCacheKey(cacheKey);
    }

    /**
     * For new CallBack1<DataEntity>(ctx){...} the generic superclass is CallBack1<DataEntity>,
     * giving class1 = DataEntity.class; any cast or index failure is swallowed and class1 stays
     * null.
     */
    @SuppressWarnings("unchecked")
    private void init() {
        try {
            class1 = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgress();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        dismissProgress();
        object = info.result;
        D.debug("onSuccess:" + object);
        Header mHeader = new Header();
        JSONObject data = null;
        String dataJson;

        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(object);

            // A missing header keeps the empty Header created above, whose code is then compared
            // against 200.
            JSONObject header = jsonObject.optJSONObject("header");
            if (header != null) {
                String sid = header.optString("sid");
                if (Utils.isNotBlank(sid)) {
                    // Non-blank sid and accessToken values are persisted on every successful
                    // response, whatever the header code.
                    SharedPreUtils.putString("sid", sid);
                }
                String accessToken = header.optString("accessToken");
                if (Utils.isNotBlank(accessToken)) {
                    SharedPreUtils.putString("accessToken", accessToken);
                    D.debug("Save-----------accessToken");
                }
                mHeader = gson.fromJson(header.toString(), Header.class);
            }

            data = jsonObject.optJSONObject("data");
            // An absent data object becomes an empty string rather than null.
            if (data == null) {
                dataJson = "";
            } else {
                dataJson = data.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            D.debug(e.getMessage());
            // On unparseable JSON the failure hook gets whatever Header exists so far, usually the
            // empty default.
            doFailure(mHeader);
            return;
        }
        int code = mHeader.getCode();
        // Only code 200 counts as success; every other code goes to doFailure with the parsed
        // header.
        if (code == 200) {
            if (class1 != null) {
                T entity = null;
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty string, so a response without data falls back
                    // to parsing {} into an empty instance that can still carry the header.
                    entity = gson.fromJson(dataJson, (Type) class1);
                    if (entity == null) {
                        entity = gson.fromJson("{}", (Type) class1);
                    }
                    entity.setHeader(mHeader);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    D.debugE(e.getMessage());
                }
                doSuccess(entity);
            } else {
                D.debug("class1 is null,deal json data");
            }
            // Subclasses may override either doSuccess variant: the typed hook gets the mapped
            // entity, this one the raw data object, which may be null.
            doSuccess(data);
            // Stores the data string only when caching was requested and a key is set.
            saveCacheStr(dataJson);
        } else {
            doFailure(mHeader);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (error != null) {
            D.debug("onFailure:" + error.getExceptionCode() + error.getMessage()
                    + msg);
        } else {
            D.debug("onFailure:" + msg);
        }

        dismissProgress();

        // Network errors produce a Header holding only the message, with no code.
        Header mHeader = new Header();
        mHeader.setMessage(msg);
        doFailure(mHeader);
    }

    private void showProgress() {
        if (mDialog != null && showLoading()) {
            mDialog.show();
        }
    }

    /**
     * Subclasses return false to suppress the progress dialog for a request.
     */
    public boolean showLoading() {
        return true;
    }

    private void dismissProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Receives the raw data object; empty by default.
     */
    public void doSuccess(JSONObject jsonObject) {
    }

    /**
     * Enables saving for the next success and immediately replays any stored value for this key.
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        saveCache = true;
        getCache();
    }

    public void saveCache(boolean b) {
        saveCache = b;
    }

    public void saveCacheStr(String dataString) {
        if (saveCache && !Utils.isBlank(cacheKey)) {
            D.debug("do Cache");
            SharedPreUtils.putString(cacheKey, dataString);
            // Resetting the flag means later successes on this callback do not overwrite the
            // cache.
            saveCache = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void getCache() {
        if (!Utils.isBlank(cacheKey)) {
            String object = SharedPreUtils.getString(cacheKey);
            D.debug("Cache:" + object);
            if (!Utils.isBlank(object)) {
                T entity = (T) JsonUtils.parseDataEntityFromJson(object, class1);
                doCache(entity);
            }
        }
    }

}
