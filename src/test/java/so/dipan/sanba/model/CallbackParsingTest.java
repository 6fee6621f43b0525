/*
 * Sends real requests through OkHttpUtils to the app's server and to a WeChat API host, and checks
 * what each app callback turns the answers into. Every callback is an anonymous subclass whose
 * onResponse and onError both go into got(), which records the result, the exception, whether it
 * ran on the main looper, and a done flag. send() clears done, executes and blocks in waitUntil
 * until that flag flips; ok() also fails the test on onError. parse() builds a 200 JSON response
 * by hand and calls parseNetworkResponse directly, for answer shapes these tests never fetch over
 * the network. The shared fields hold one outcome at a time, so requests must run one after
 * another.
 */
package so.dipan.sanba.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import so.dipan.sanba.AppTestBase;
import so.dipan.sanba.adapter.entity.NewInfo;
import so.dipan.sanba.adapter.entity.YingListInfo;
import so.dipan.sanba.fragment.news.NewsTagFragment;

/**
 * The callbacks' parsing of the server's {code, msg, data} answers (and WeChat's), each sent
 * through OkHttpUtils as the app sends it; error shapes the server never gives are parsed locally.
 */
public class CallbackParsingTest extends AppTestBase {

    /**
     * Result of the last callback, null when it ended in onError; each got() call overwrites it.
     */
    private Object answer;
    /**
     * Exception of the last onError, or null after onResponse, so it also resets between requests.
     */
    private Exception error;
    private boolean done;
    /**
     * True when the last callback ran on the main looper; the closed-port test reads it.
     */
    private boolean onMain;

    /**
     * Shared sink for every callback below. done is set last, after the result and error are
     * stored, because send() stops waiting on it.
     */
    private void got(Object result, Exception e) {
        onMain = Looper.myLooper() == Looper.getMainLooper();
        answer = result;
        error = e;
        done = true;
    }

    /**
     * Each callback below forwards onResponse as (result, null) and onError as (null, exception),
     * so send() can read either outcome from the same fields.
     */
    private final CodeCallback code = new CodeCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(Map r, int id) { got(r, null); }
    };
    private final IndexCallback index = new IndexCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(JsonElement r, int id) { got(r, null); }
    };
    private final NewsCallback news = new NewsCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(List<NewInfo> r, int id) { got(r, null); }
    };
    private final YingListCallback yingList = new YingListCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(List<YingListInfo> r, int id) { got(r, null); }
    };
    private final YingItemListCallback yingItems = new YingItemListCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(List<YingItemModel> r, int id) { got(r, null); }
    };
    private final TagListCallback tags = new TagListCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(List<NewsTagFragment.TagList> r, int id) { got(r, null); }
    };
    private final SiweiDataCallback siwei = new SiweiDataCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(SiweiModel r, int id) { got(r, null); }
    };
    private final StrCallback str = new StrCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(String r, int id) { got(r, null); }
    };
    private final UserDataCallback user = new UserDataCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(UserData r, int id) { got(r, null); }
    };
    private final TrueVipCallback vip = new TrueVipCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(IsVip r, int id) { got(r, null); }
    };
    private final WeiXinCallback token = new WeiXinCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(WeiXinToken r, int id) { got(r, null); }
    };
    private final WeiXinInfoCallback info = new WeiXinInfoCallback() {
        public void onError(Call c, Exception e, int id) { got(null, e); }
        public void onResponse(WeiXinInfo r, int id) { got(r, null); }
    };

    /** A form post to the app's server, as the app builds it. */
    private static OkHttpRequestBuilder app(String path) {
        // Builds a POST form request; addParams on the returned builder become form fields.
        return OkHttpUtils.post().url(new ServerConfig().getDefaultHost() + path);
    }

    /** Sends the request and waits for the callback's answer (null after onError). */
    @SuppressWarnings("unchecked")
    private <T> T send(OkHttpRequestBuilder request, Callback<T> callback) {
        // Cleared first, or waitUntil would return at once on the previous request's flag and hand
        // back its answer.
        done = false;
        request.build().execute(callback);
        waitUntil("the callback", () -> done);
        // answer is an Object field, so the cast is unchecked; it is null whenever the callback
        // ended in onError.
        return (T) answer;
    }

    /**
     * Like send(), but a request that ends in onError fails the test with that exception as the
     * cause.
     */
    private <T> T ok(OkHttpRequestBuilder request, Callback<T> callback) {
        T result = send(request, callback);
        if (error != null) {
            throw new AssertionError("onError instead of onResponse", error);
        }
        return result;
    }

    /** Parses a local answer that the server stand-in never gives. */
    private static <T> T parse(Callback<T> callback, String json) throws Exception {
        // The URL is never contacted; Response.Builder needs a request before build() succeeds.
        // Any exception from parseNetworkResponse reaches the caller, which is how the
        // assertThrows cases see a failed parse.
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        return callback.parseNetworkResponse(new Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build(), 0);
    }

    @Test
    public void codeCallbackGivesCodeAndMsgWithoutQuotes() throws Exception {
        // An empty uid gives code F with a message; the assertions compare the bare text, so
        // quotes must not be left on the values.
        Map loggedOut = ok(app("cuimian/cutItem").addParams("thisposition", "s1").addParams("uid", ""), code);
        assertEquals("F", loggedOut.get("code"));
        assertEquals("请先登录", loggedOut.get("msg"));
        Map cut = ok(app("cuimian/cutItem").addParams("thisposition", "s1").addParams("uid", "1001"), code);
        assertEquals("S", cut.get("code"));
        assertEquals("", cut.get("msg"));
        // A missing msg comes back as an empty string, not null.
        Map noMsg = parse(code, "{\"code\":\"F\"}");
        assertEquals("F", noMsg.get("code"));
        assertEquals("", noMsg.get("msg"));
    }

    @Test
    public void indexAnswerGivesVideosWithWallpaperFallingBackToVideo() throws Exception {
        JsonElement data = ok(app("cuimian/getIndex").addParams("uid", "").addParams("yingItemId", ""), index);
        // getVideoList turns the data element into VideoModel entries, three here, in server
        // order.
        List<VideoModel> videos = new VideoLIstModel().getVideoList(data);
        assertEquals(3, videos.size());
        assertEquals("s1", videos.get(0).get_id());
        assertTrue(videos.get(0).getVideoWallTelUrl().endsWith("/media/sleep_wall.mp4"));
        // m1 has an empty wallpaper url, a local item none at all: both give the video itself
        assertEquals("m1", videos.get(1).get_id());
        assertTrue(videos.get(1).getVideoWallTelUrl().endsWith("/media/meditate.mp4"));
        assertTrue(videos.get(1).getSoundUrl().endsWith("/media/meditate.mp3"));
        // An item with only videoUrl falls back to it, so the wallpaper url is "v.mp4".
        JsonElement local = parse(index, "{\"code\":\"S\",\"data\":[{\"_id\":\"x\",\"videoUrl\":\"v.mp4\"}]}");
        assertEquals("v.mp4", new VideoLIstModel().getVideoList(local).get(0).getVideoWallTelUrl());
        // an unknown item: code F with an empty list, still an answer, not an error
        JsonElement unknown = ok(app("cuimian/getIndexByYingItemId").addParams("uid", "").addParams("yingItemId", "zz"), index);
        assertTrue(new VideoLIstModel().getVideoList(unknown).isEmpty());
        // no data at all fails the parse, so the request ends in onError (the feed's retry dialog)
        assertThrows(Exception.class, () -> parse(index, "{\"code\":\"F\",\"msg\":\"x\"}"));
    }

    @Test
    public void listAnswersKeepEveryEntryInServerOrder() throws Exception {
        // Page 1 holds four entries; a page past the end gives an empty list rather than onError.
        List<NewInfo> page1 = ok(app("cuimian/getListByTag").addParams("page", "1"), news);
        assertEquals(4, page1.size());
        assertEquals("m2", page1.get(0).get_id());
        assertEquals("身体扫描", page1.get(0).getTitle());
        assertEquals("引导", page1.get(0).getTagStr());
        assertEquals("f2", page1.get(3).get_id());
        assertTrue(ok(app("cuimian/getListByTag").addParams("page", "9"), news).isEmpty());
        // A null data field makes the parse throw, so such an answer would end in onError.
        assertThrows(Exception.class, () -> parse(news, "{\"code\":\"F\",\"msg\":\"x\",\"data\":null}"));

        List<YingListInfo> lists = ok(app("cuimian/getYingList"), yingList);
        assertEquals(3, lists.size());
        assertEquals("L1", lists.get(0).get_id());
        assertTrue(lists.get(0).getIsfree());
        assertFalse(lists.get(1).getIsfree());
        assertTrue(lists.get(1).getImg().endsWith("/media/meditate.png"));

        // A signed-in uid with a free list; the icon and isVip values differ per item.
        List<YingItemModel> items = ok(app("cuimian/getYingItemByListId").addParams("uid", "1001")
                .addParams("yingListId", "L1").addParams("yingListIsFree", "true"), yingItems);
        assertEquals(3, items.size());
        assertEquals("stop", items.get(0).getIcon());
        assertFalse(items.get(0).getIsVip());
        assertEquals("s2", items.get(1).get_id());
        assertEquals("add_playlist", items.get(1).getIcon());
        assertTrue(items.get(1).getIsVip());
        assertTrue(ok(app("cuimian/getYingItemByListId").addParams("uid", "").addParams("yingListId", "L9"), yingItems).isEmpty());

        // Tag lists are parsed locally: _id maps to getId() and the order is kept.
        List<NewsTagFragment.TagList> tagList = parse(tags,
                "{\"code\":\"S\",\"data\":[{\"_id\":\"t1\",\"title\":\"白噪音\"},{\"_id\":\"t2\",\"title\":\"自然\"}]}");
        assertEquals("t1", tagList.get(0).getId());
        assertEquals("自然", tagList.get(1).getTitle());
    }

    @Test
    public void userDataAndVipAnswersIncludingUnknownUsers() throws Exception {
        // A known member: isSet is true and every profile field is filled.
        UserData member = ok(app("member/getUserData").addParams("uid", "1002"), user);
        assertTrue(member.getIsSet());
        assertEquals("1002", member.getUid());
        assertEquals("会员用户", member.getName());
        assertEquals("Plus 会员", member.getPlusStr());
        assertTrue(member.getWeiXinHeaderImg().endsWith("/media/head.png"));
        // code F for an unknown uid still carries data: a guest, not an error
        assertFalse(ok(app("member/getUserData").addParams("uid", "9999"), user).getIsSet());
        // no plusStr: null, which PayActivity shows as 未开通 Plus
        assertNull(parse(user, "{\"code\":\"S\",\"data\":{\"uid\":\"7\",\"name\":\"n\",\"isSet\":true}}").getPlusStr());

        // getVip reflects the uid: true for 1002, false for an unknown 9999.
        assertTrue(ok(app("member/trueVip").addParams("uid", "1002"), vip).getVip());
        assertFalse(ok(app("member/trueVip").addParams("uid", "9999"), vip).getVip());
        // Unlike the index callback, code F with no data yields a null IsVip instead of throwing.
        assertNull(parse(vip, "{\"code\":\"F\",\"msg\":\"x\"}"));
    }

    @Test
    public void siweiTextAndPlainStringAnswers() throws Exception {
        // Two calls in a row must give different titles, so the server does not repeat the same
        // line.
        String first = ok(app("cuimian/getOneSiWei"), siwei).getTitle();
        assertEquals("今晚，把烦恼交给明天。", first);
        assertNotEquals(first, ok(app("cuimian/getOneSiWei"), siwei).getTitle());
        // Code F with no data parses to null rather than an exception.
        assertNull(parse(siwei, "{\"code\":\"F\",\"msg\":\"x\"}"));
        // the Alipay order string is the body itself, not JSON
        String order = ok(app("getAliPay").addParams("uid", "1001").addParams("money", "49").addParams("upType", "1"), str);
        // The order string is the failure message, so a wrong body shows up in the report.
        assertTrue(order, order.startsWith("app_id=") && order.contains("&sign="));
    }

    @Test
    public void weiXinTokenAndInfoAnswersIncludingErrcodes() throws Exception {
        // Base URL of the WeChat API, read from a system property; paths are appended to it
        // directly.
        String wechat = System.getProperty("app.wechat.api");
        // A good code gives errcode 0 and an openid, which the userinfo request below reuses.
        WeiXinToken t = ok(OkHttpUtils.get().url(wechat + "sns/oauth2/access_token?code=code-1"), token);
        assertEquals(0, t.getErrcode());
        assertEquals("o-stub-openid-1", t.getOpenid());
        String url = wechat + "sns/userinfo?access_token=" + t.getAccess_token() + "&openid=" + t.getOpenid();
        WeiXinInfo wx = ok(OkHttpUtils.get().url(url), info);
        assertEquals("微信用户", wx.getNickname());
        assertEquals("o-stub-openid-1", wx.getOpenid());
        // The WeChat nickname, head image, openid and unionid are posted as form fields; the
        // answer is parsed as UserData.
        UserData signedIn = ok(app("member/weiXinLogin").addParams("uid", "").addParams("name", wx.getNickname())
                .addParams("weiXinHeaderImg", wx.getHeadimgurl()).addParams("weiXin", wx.getOpenid())
                .addParams("unionid", wx.getUnionid()), user);
        assertTrue(signedIn.getIsSet());
        assertEquals("微信用户", signedIn.getName());
        // an app not linked to an open-platform account gets no unionid
        assertEquals("", parse(info, "{\"openid\":\"o\",\"nickname\":\"n\",\"headimgurl\":\"\"}").getUnionid());

        // A bad code still ends in onResponse: the token carries errcode 40029 and no access
        // token.
        WeiXinToken bad = ok(OkHttpUtils.get().url(wechat + "sns/oauth2/access_token?code=bad"), token);
        assertEquals(40029, bad.getErrcode());
        assertNull(bad.getAccess_token());
        // an errcode answer of userinfo has no openid: onError, never a half-filled WeiXinInfo
        assertNull(send(OkHttpUtils.get().url(wechat + "sns/userinfo?access_token=x&openid=y"), info));
        // send() leaves the exception in error, so this shows onError really ran.
        assertNotNull(error);
    }

    @Test
    public void requestToClosedPortCallsOnErrorOnMainThread() throws Exception {
        // Binds port 0 to get a free port, then closes the socket so nothing listens there when
        // the request is sent.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The connection is refused, so onError runs and send() returns null.
        assertNull(send(OkHttpUtils.post().url("http://127.0.0.1:" + port + "/cuimian/getIndex").addParams("uid", ""), index));
        assertTrue(String.valueOf(error), error instanceof IOException);
        // Even a failed connection reports on the main thread, where callers can touch views.
        assertTrue(onMain);
    }
}
