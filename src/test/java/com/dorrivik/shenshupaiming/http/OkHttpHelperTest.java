package com.dorrivik.shenshupaiming.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrivik.shenshupaiming.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpHelper against the API stand-in: each request's reply reaches its own callback as that request asked.
 */
public class OkHttpHelperTest extends AppTestBase {

    /** Keeps the parsed reply under its name. */
    private static BaseCallback<BaseListBean> into(Map<String, BaseListBean> replies, String name) {
        return new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, BaseListBean bean) {
                replies.put(name, bean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        };
    }

    /** The add-compare list renames its reply's list for the parser; another request goes out before that reply. */
    @Test
    public void aRequestKeepsItsReplacementsWhenAnotherIsSentBeforeItsReply() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", "9001");
        params.put("rankId", "101");
        Map<String, String> keys = new HashMap<>();
        keys.put("\"rankDataList\":[", "\"dataList\":[");
        Map<String, BaseListBean> replies = new HashMap<>();
        String url = "http://203.0.113.1/api/service/rankDataList";
        OkHttpHelper.getInstance().post(RuntimeEnvironment.getApplication(), url, params, keys, into(replies, "renamed"));
        OkHttpHelper.getInstance().post(RuntimeEnvironment.getApplication(), url, params, into(replies, "asSent"));
        idleUntil(() -> replies.size() == 2);
        assertEquals(10, replies.get("renamed").getDataList().size());
        assertNull(replies.get("asSent").getDataList());
    }
}
