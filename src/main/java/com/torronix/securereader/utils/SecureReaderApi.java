/*
 * Client for the app's backend and two outside HTTP services, plus ad-revenue reporting. Each
 * request method except requestAccessToken makes its call on a new thread and reports through the
 * callback on that thread; classifyImage's trial mode is the one path that answers on the caller's
 * thread. Backend calls share the lazily built client from getHttpClient, whose interceptor adds
 * headers built from SafeNdk values to each request and decrypts each response before the caller
 * parses it. loadAds stores the install referrer in PrefsStore before loading the ad list, and the
 * interceptor reads it back for the Referring header when one is stored.
 */
package com.torronix.securereader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import ad.loader.AdPolicy;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustAttribution;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torronix.securereader.R;
import com.torronix.securereader.course.MyAppProcess;
import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.model.AdResponse;
import com.torronix.securereader.model.AiResponse;
import com.torronix.securereader.model.AppsInfo;
import com.torronix.securereader.model.AppsInfoResponse;
import com.torronix.securereader.model.BaiduKey;
import com.torronix.securereader.model.ClassifyResponse;
import com.torronix.securereader.model.ClassifyResult;
import com.torronix.securereader.model.Comment;
import com.torronix.securereader.model.CommentResponse;
import com.torronix.securereader.model.Consumer;
import com.torronix.securereader.model.ConsumerResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;


public class SecureReaderApi {

    /**
     * Returns the single shared instance held by InstanceHolder.
     */
    public static SecureReaderApi getInstance() {
        return SecureReaderApi.InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: class initialization runs once, so the instance is created on the first
     * getInstance call and concurrent first callers all see the same object without locking.
     */
    public static class InstanceHolder {
        public static final SecureReaderApi instance = new SecureReaderApi();

        public static SecureReaderApi getInstance() {
            return instance;
        }
    }

    /**
     * Cached client, null until getHttpClient first runs; reading the field directly before then
     * gives null.
     */
    public OkHttpClient httpClient;

    /**
     * With isTry set, a canned result is delivered synchronously on the caller's thread.
     * Otherwise the request runs on a new thread and the callback fires there.
     */
    public void classifyImage(Context context, boolean isTry, String type, String data, ResultCallback<ClassifyResult> callback) {
        // Trial mode parses a JSON string built from string resources, shaped like a live
        // classification response, so the result goes through the same ClassifyResponse parsing as
        // a real call.
        if (isTry) {
            // Canned sample response instead of calling the classification API
            String result = "";
            if (type.equals("animals")) {
                result = "{\"log_id\":1705495792822072300,\"result\":[{\"score\":0.99999120492935,\"name\":\"" + context.getString(R.string.labuladuo) + "\",\"baike_info\":{\"description\":\"" + context.getString(R.string.labuladuo_info) + "\"}}]}";
            } else if (type.equals("food")) {
                result = "{\"log_id\":1705495792822072300,\"result\":[{\"score\":0.99999120492935,\"name\":\"" + context.getString(R.string.apple) + "\",\"baike_info\":{\"description\":\"" + context.getString(R.string.apple_info) + "\"}}]}";
            } else if (type.equals("plants")) {
                result = "{\"log_id\":1705495792822072300,\"result\":[{\"score\":0.99999120492935,\"name\":\"" + context.getString(R.string.rose) + "\",\"baike_info\":{\"description\":\"" + context.getString(R.string.rose_info) + "\"}}]}";
            }

            // Gson maps the JSON onto ClassifyResponse, and only the first entry of its result
            // list reaches the callback.
            ClassifyResponse response = new Gson().fromJson(result, new TypeToken<ClassifyResponse>() {
            }.getType());
            callback.onSuccess(response.getResult().get(0));
            return;
        }

        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The base host comes from the securereader.classifyHost system property when
                    // set, else the default host; type then picks one of three endpoint paths.
                    String api_url = "", host = System.getProperty("securereader.classifyHost", "https://aip.baidubce.com");
                    if (type.equals("animals")) {
                        api_url = host + "/rest/2.0/image-classify/v1/animal";
                    } else if (type.equals("food")) {
                        api_url = host + "/rest/2.0/image-classify/v1/classify/ingredient";
                    } else if (type.equals("plants")) {
                        api_url = host + "/rest/2.0/image-classify/v1/plant";
                    }

                    // The access token is cached in PrefsStore and fetched only when none is
                    // stored; requestAccessToken runs synchronously here on this worker thread.
                    String access_key = PrefsStore.getInstance().getBaiduKey();
                    if (access_key == null) {
                        access_key = requestAccessToken();
                        PrefsStore.getInstance().setBaiduKey(access_key);
                    }

                    // Form-style body; data is concatenated as given, with no encoding in this
                    // method.
                    String params = "image=" + data + "&top_num=1" + "&baike_num=1";

                    ReaderUtils.Companion.logInfo("REQUEST = " + api_url);

                    String result = HttpUtil.post(api_url, access_key, params);
                    ReaderUtils.Companion.logInfo("RESPONSE = " + result);

                    // A null result from HttpUtil.post, a missing or empty result list, or any
                    // exception in the block all end in onFailure.
                    if (result != null) {
                        ClassifyResponse response = new Gson().fromJson(result, new TypeToken<ClassifyResponse>() {
                        }.getType());
                        if (response.getResult() != null && response.getResult().size() != 0) {
                            callback.onSuccess(response.getResult().get(0));
                        } else {
                            callback.onFailure();
                        }
                    } else {
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure();
                }
            }
        });
        request.start();
    }

    /**
     * Posts the comment as JSON to the backend; success needs both HTTP 200 and a condition field
     * of 200 in the body, which the interceptor has already decrypted.
     */
    public void submitComment(String content, ResultCallback<Comment> callback) {
        Thread send = new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                // isLogEnabled is passed as the boolean argument to SafeNdk, so the same flag
                // chooses the values used for the app id here and for the base URL below.
                params.put("mobilephoneNum", SafeNdk.appId(ReaderUtils.Companion.isLogEnabled()));
                params.put("content", content);
                params.put("triggerId", ReaderUtils.Companion.getSafeDeviceId());
                params.put("icon", "");
                params.put("mailbox", "");
                params.put("rubric", "");
                params.put("revisionCall", "v" + SafeNdk.pkVersion(MyAppProcess.appContext));
                params.put("unitNum", "sadg12s");

                String url = SafeNdk.appUrl(ReaderUtils.Companion.isLogEnabled()) + "/middle/openapi/appliance/version1/human/userComment";
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params)))
                        .build();

                try {
                    Response response = getHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        CommentResponse commentResponse = new Gson().fromJson(result, new TypeToken<CommentResponse>() {
                        }.getType());
                        if (commentResponse.getCondition() == 200) {
                            callback.onSuccess(commentResponse.getData());
                        } else {
                            callback.onFailure();
                        }
                    } else {
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    callback.onFailure();
                }
            }
        });
        send.start();
    }

    /**
     * Reports a failure for an ad seat without a callback: the response is never read and every
     * exception is dropped, so the caller gets no result.
     */
    public void reportRecord(String title, int seat, String message) {
        Thread send = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("happeningTitle", title);
                    params.put("softwareKey", SafeNdk.appId(ReaderUtils.Companion.isLogEnabled()));
                    params.put("machineId", ReaderUtils.Companion.getSafeDeviceId());
                    params.put("azId", ReaderUtils.Companion.getAndroidId());
                    params.put("iphoneId", "");
                    params.put("locality", ReaderUtils.Companion.getSimCountry());
                    params.put("appRevision", "v" + SafeNdk.pkVersion(MyAppProcess.appContext));
                    params.put("registerId", "d54a");
                    params.put("locationType", "rf4hgr564h");

                    // The ad info for the seat fills the provider, style and key fields of the
                    // report.
                    AdInfo info = AdPolicy.AdSlotChecker.findAdInfoBySeat(seat);
                    params.put("provider", info.getPlateType());
                    params.put("style", info.getTag());
                    params.put("adsKey", info.getAdvId());
                    // The seat number is sent as its decimal string, for example 3 becomes "3".
                    params.put("arrange", String.valueOf(seat));
                    params.put("failCause", message);
                    params.put("machineKey", "");
                    params.put("hybridNum", "");

                    String url = SafeNdk.appUrl(ReaderUtils.Companion.isLogEnabled()) + "/middleground/openapi/apply/release1.0/customers/dailyRecord";
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params)))
                            .build();

                    getHttpClient().newCall(request).execute();
                } catch (Exception e) {
                }
            }
        });
        send.start();
    }

    /**
     * Sends device, locale and app details to the same dailyRecord endpoint as reportRecord,
     * tagged consumer_pos, and parses the reply as a ConsumerResponse.
     */
    public void reportConsumer(ResultCallback<Consumer> callback) {
        Thread send = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Values are Objects so Gson writes createTime as a JSON number rather than a
                    // string.
                    Map<String, Object> params = new HashMap<>();
                    params.put("happeningTitle", "consumer_pos");
                    params.put("softwareKey", SafeNdk.appId(ReaderUtils.Companion.isLogEnabled()));
                    params.put("machineId", ReaderUtils.Companion.getSafeDeviceId());
                    params.put("iphoneId", "");
                    params.put("azId", ReaderUtils.Companion.getAndroidId());
                    // AdvertisingId.get is called here on the worker thread, not the caller's
                    // thread.
                    params.put("GGAD", AdvertisingId.get());
                    params.put("iphoneIosfa", "");
                    params.put("locality", ReaderUtils.Companion.getSimCountry());
                    params.put("deliver", ReaderUtils.Companion.getDeviceLanguage());
                    params.put("mobileBrand", Build.BRAND);
                    params.put("phoneNumber", Build.MODEL);
                    params.put("channelVersion", "Android " + Build.VERSION.RELEASE);
                    params.put("appRevision", "v" + SafeNdk.pkVersion(MyAppProcess.appContext));
                    params.put("createTime", System.currentTimeMillis());
                    params.put("registerId", "sdaf");
                    params.put("locationType", "ss54");

                    String url = SafeNdk.appUrl(ReaderUtils.Companion.isLogEnabled()) + "/middleground/openapi/apply/release1.0/customers/dailyRecord";
                    Request request = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params)))
                            .build();

                    Response response = getHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        ConsumerResponse consumerResponse = new Gson().fromJson(result, new TypeToken<ConsumerResponse>() {
                        }.getType());
                        // ship is the status field of this response type; 200 counts as success
                        // and detail carries the Consumer passed to the callback.
                        if (consumerResponse.getShip() == 200) {
                            callback.onSuccess(consumerResponse.getDetail());
                        } else {
                            callback.onFailure();
                        }
                    } else {
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    callback.onFailure();
                }
            }
        });
        send.start();
    }

    /**
     * Callback variant that passes back the caller's id with the data, so a caller running several
     * generateQrArt requests can match each result to its request.
     */
    public interface TaggedCallback<K> {
        void onSuccess(long id, K data);

        void onFailure();
    }

    /**
     * Single-result callback; onSuccess and onFailure run on whichever thread finished the
     * request.
     */
    public interface ResultCallback<K> {
        void onSuccess(K data);

        void onFailure();
    }

    /**
     * Builds the shared client on the first call and returns that same client afterwards; connect,
     * read and write timeouts are each two hours.
     */
    public final OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            clientBuilder.connectTimeout(2, TimeUnit.HOURS);
            clientBuilder.readTimeout(2, TimeUnit.HOURS);
            clientBuilder.writeTimeout(2, TimeUnit.HOURS);

            // Adds the signed app headers and replaces the encrypted response body with its decrypted form
            clientBuilder.addInterceptor(new Interceptor() {
                @NonNull
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    String endpoint = originalRequest.url().toString();
                    ReaderUtils.Companion.logInfo("REQUEST = " + endpoint);
                    // One timestamp feeds both the present header and the pkAuth argument, so the
                    // Authorization value and the header carry the same time.
                    String currentTimestamp = String.valueOf(System.currentTimeMillis());

                    Request.Builder requestBuilder = originalRequest.newBuilder();
                    requestBuilder.addHeader("pkAge", SafeNdk.pkName(MyAppProcess.appContext));
                    requestBuilder.addHeader("dynLogo", SafeNdk.keyFlag());
                    requestBuilder.addHeader("present", currentTimestamp);
                    requestBuilder.addHeader("Authorization", SafeNdk.pkAuth(MyAppProcess.appContext, ReaderUtils.Companion.isLogEnabled(), currentTimestamp));
                    // Referring uses the stored install referrer; before loadAds has stored one,
                    // it falls back to the app id followed by _sources.
                    String refer = PrefsStore.getInstance().getReferrer();
                    if (refer == null) {
                        refer = SafeNdk.appId(ReaderUtils.Companion.isLogEnabled()) + "_sources";
                    }
                    requestBuilder.addHeader("Referring", refer);
                    Request modifiedRequest = requestBuilder.build();

                    // peekBody copies at most 1 MiB (1024 * 1024 bytes) of the body without
                    // consuming it, and that text is decrypted with the key from appKey.
                    Response originalResponse = chain.proceed(modifiedRequest);
                    ResponseBody rawBody = originalResponse.peekBody(1024 * 1024);
                    String rawJson = rawBody.string();
                    String key = SafeNdk.appKey(ReaderUtils.Companion.isLogEnabled());
                    String decryptedJson = ReaderUtils.Companion.decryptAes(key, rawJson);
                    ReaderUtils.Companion.logInfo("RESPONSE = " + decryptedJson);

                    // The replacement body keeps the original content type but holds the decrypted
                    // text, so every caller of this client parses plain JSON.
                    ResponseBody decryptedBody = ResponseBody.create(originalResponse.body().contentType(), decryptedJson);
                    // The network body is read through peekBody only, so it is closed here and
                    // its connection goes back to the pool.
                    originalResponse.close();
                    return originalResponse.newBuilder().body(decryptedBody).build();
                }
            });
            httpClient = clientBuilder.build();
        }
        return httpClient;
    }

    /**
     * Posts the QR art request to the host from securereader.qrArtHost or its default, using a
     * separate client without the interceptor, so no app headers are added and the response is
     * parsed exactly as returned.
     */
    public void generateQrArt(long id, String type, String content, String prompt, String pattern,
                              String preset, String steps, String weight, TaggedCallback<AiResponse> callback) {
        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", type);
                    json.put("content", content);
                    json.put("prompt", prompt);
                    json.put("pattern", pattern);
                    json.put("preset", preset);
                    // steps and weight arrive as strings, for example "30" becomes 30 and "0.8"
                    // becomes 0.8f; a value that does not parse throws NumberFormatException,
                    // which the catch turns into onFailure.
                    json.put("steps", Integer.parseInt(steps));
                    json.put("qrw", Float.parseFloat(weight));

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                    Request call = new Request.Builder()
                            .url(System.getProperty("securereader.qrArtHost", "https://api.zhishuyun.com") + "/qrart/generate?token=YOUR_API_TOKEN")
                            .post(body)
                            .header("accept", "application/json")
                            .header("content-type", "application/json")
                            .build();

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.connectTimeout(2, TimeUnit.HOURS);
                    clientBuilder.readTimeout(2, TimeUnit.HOURS);
                    clientBuilder.writeTimeout(2, TimeUnit.HOURS);
                    OkHttpClient client = clientBuilder.build();

                    Response response = client.newCall(call).execute();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        AiResponse aiResponse = new Gson().fromJson(result, new TypeToken<AiResponse>() {
                        }.getType());
                        // The id is passed back unchanged with the parsed AiResponse; no status
                        // field in the body is checked here.
                        callback.onSuccess(id, aiResponse);
                    } else {
                        // A non-200 response is closed before onFailure is called.
                        response.close();
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure();
                }
            }
        });
        request.start();
    }

    /**
     * Sends a GET whose query is built by HttpUrl.Builder, which percent-encodes each value;
     * success needs HTTP 200 and a backState of 200.
     */
    public void fetchAppsInfo(ResultCallback<AppsInfo> callback) {
        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = SafeNdk.appUrl(ReaderUtils.Companion.isLogEnabled()) + "/center/paas/appliance/release1.0/appsinfo";
                HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
                builder.addQueryParameter("utilityNum", SafeNdk.appId(ReaderUtils.Companion.isLogEnabled()));
                builder.addQueryParameter("machineKey", ReaderUtils.Companion.getSafeDeviceId());
                builder.addQueryParameter("country", ReaderUtils.Companion.getSimCountry());
                builder.addQueryParameter("dealWithCut", "sd4a65");
                builder.addQueryParameter("improveInfo", "d45asd");
                Request call = new Request.Builder().url(builder.build()).build();

                try {
                    Response response = getHttpClient().newCall(call).execute();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        AppsInfoResponse resp = new Gson().fromJson(result, new TypeToken<AppsInfoResponse>() {
                        }.getType());
                        if (resp.getBackState() == 200) {
                            callback.onSuccess(resp.getData());
                        } else {
                            callback.onFailure();
                        }
                    } else {
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    callback.onFailure();
                }
            }
        });
        request.start();
    }

    /**
     * Fetches a new access token synchronously with its own client and returns the access_token
     * field of the JSON. An IOException yields null; other exceptions, such as a JSON parse error,
     * reach the caller, where classifyImage's catch turns them into onFailure.
     */
    public final String requestAccessToken() {
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(2, TimeUnit.HOURS);
            clientBuilder.readTimeout(2, TimeUnit.HOURS);
            clientBuilder.writeTimeout(2, TimeUnit.HOURS);
            OkHttpClient client = clientBuilder.build();

            Request request = new Request.Builder()
                    .url(System.getProperty("securereader.classifyHost", "https://aip.baidubce.com") + "/oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials")
                    .method("POST", RequestBody.create(MediaType.parse("application/json"), ""))
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .build();
            Response response = client.newCall(request).execute();
            response.peekBody(1024 * 1024);

            return new Gson().<BaiduKey>fromJson(response.body().string(), new TypeToken<BaiduKey>() {
            }.getType()).getAccess_token();
        } catch (IOException e) {
            return null;
        }
    }

    public void trackAdRevenue(AdInfo info, AdValue revenuePayload) {
        // Revenue arrives in micros and is divided by 1,000,000, for example 1,250,000 becomes
        // 1.25; dividing by a power of ten always terminates, so BigDecimal.divide without a scale
        // does not throw here.
        AppEventsLogger.newLogger(MyAppProcess.appContext).logPurchase(new BigDecimal(revenuePayload.getValueMicros()).divide(new BigDecimal(1000000)), Currency.getInstance(revenuePayload.getCurrencyCode()));

        // Adjust revenue is sent only when logging is off, while the Facebook purchase log above
        // runs in both cases; attribution fields, when present, fill unit, placement and network,
        // and any exception is dropped.
        if (!ReaderUtils.Companion.isLogEnabled()) {
            try {
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                adjustAdRevenue.setRevenue(new BigDecimal(revenuePayload.getValueMicros()).divide(new BigDecimal(1000000)).doubleValue(), revenuePayload.getCurrencyCode());
                AdjustAttribution attribution = Adjust.getAttribution();
                if (attribution != null) {
                    adjustAdRevenue.setAdRevenueUnit(attribution.campaign);
                    adjustAdRevenue.setAdRevenuePlacement(attribution.adgroup);
                    adjustAdRevenue.setAdRevenueNetwork(attribution.creative);
                }
                Adjust.trackAdRevenue(adjustAdRevenue);
            } catch (Exception e) {
            }
        }
    }

    @SuppressLint("CheckResult")
    public void loadAds(ResultCallback<List<AdInfo>> callback) {
        // With a stored referrer the ad list loads at once; otherwise the install referrer is
        // fetched and stored first, and the list loads after setup finishes, whatever the response
        // code.
        String referrer = PrefsStore.getInstance().getReferrer();
        if (referrer != null) {
            loadAdList(callback);
        } else {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(MyAppProcess.appContext).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                ReferrerDetails details = referrerClient.getInstallReferrer();
                                String referrer = details.getInstallReferrer();
                                // The stored referrer also becomes the Referring header on later
                                // backend requests made through getHttpClient.
                                PrefsStore.getInstance().setReferrer(referrer);
                            } catch (RemoteException e) {
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            break;
                    }
                    // The referrer connection is closed once setup has been handled, before the ad
                    // list request starts.
                    referrerClient.endConnection();
                    loadAdList(callback);
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });

        }
    }

    public final void loadAdList(ResultCallback<List<AdInfo>> callback) {
        // A one-element array lets the anonymous Runnable assign the body text, since captured
        // locals must be effectively final.
        final String[] response = {""};
        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = SafeNdk.appUrl(ReaderUtils.Companion.isLogEnabled()) + "/internet/terrace/software/versions1/advertisinglist";
                HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
                urlBuilder.addQueryParameter("applicationKey", SafeNdk.appId(ReaderUtils.Companion.isLogEnabled()));
                urlBuilder.addQueryParameter("macId", ReaderUtils.Companion.getSafeDeviceId());
                urlBuilder.addQueryParameter("plates", "0");
                urlBuilder.addQueryParameter("unitNum", "xxx456");
                Request request = new Request.Builder().url(urlBuilder.build()).build();

                try {
                    Response httpResponse = getHttpClient().newCall(request).execute();
                    if (httpResponse.code() == 200) {
                        response[0] = httpResponse.body().string();
                        AdResponse resp = new Gson().fromJson(response[0], new TypeToken<AdResponse>() {
                        }.getType());
                        // Success needs HTTP 200 and a backState of 200; the news list from
                        // AdResponse is delivered as the ad list.
                        if (resp.getBackState() == 200) {
                            callback.onSuccess(resp.getNews());
                        } else {
                            callback.onFailure();
                        }
                    } else {
                        callback.onFailure();
                    }
                } catch (Exception e) {
                    callback.onFailure();
                }
            }
        });
        request.start();
    }
}
