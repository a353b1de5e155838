/*
 * Drives the article detail screens under Robolectric. Each test builds the activity with an
 * articleID extra through open, waits with idleUntil until the server's data reaches the views,
 * then clicks and checks what follows. The static helpers act on the popup last added to the
 * window content (popup, send, commentList) and on the LoginActivity the app starts when it needs
 * a user (signIn). heat reads an article's score straight from the articlePage endpoint with
 * OkHttp, so a test can compare it before and after an action.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.view.MyWebView;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Job 26: an article's detail, its comments, commenting and replying, likes, share and report, in both versions the
 * program opens: ArticleDetailActivity (messages, home banner, rank screens) and ArticleDetailActivity_v3 (home
 * article list, search), each started with the "articleID" extra its callers put.
 */
public class ArticleDetailTest extends AppTestBase {

    /** ButterKnife re-arms its click debouncer with a post to the main looper, which a test's end would drop. */
    @After
    public void drainMainLooper() {
        idleMain();
    }

    /**
     * setup() runs the full create, start and resume sequence, so the screen's start-up requests
     * are already made when this returns. The caller's key must match what the screen reads; every
     * call in this file uses "articleID".
     */
    static <T extends Activity> T open(Class<T> screen, String extra, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The popup shown last over the screen. */
    static BasePopupView popup(Activity screen) {
        // Popups are added as the last child of the content frame, so the newest one is at index
        // childCount - 1. With no children the index is -1, getChildAt returns null and the
        // instanceof assertion fails.
        ViewGroup content = screen.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        assertTrue("a popup is shown", last instanceof BasePopupView);
        return (BasePopupView) last;
    }

    /** The screen asked for sign-in: LoginActivity signs in with WeChat (the stand-in's test identity) and closes. */
    static void signIn(Activity screen) {
        // The request for sign-in can come only after posted work runs, so this polls until an
        // intent is queued. getNextStartedActivity then consumes it, so later checks on the screen
        // see only newer intents.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Waiting for isFinishing makes sure the login has been stored before the test goes back
        // to the article screen.
        activity.findViewById(R.id.tv_wx).performClick();
        idleUntil(activity::isFinishing);
    }

    /**
     * The popup must contain both et_comment and tv_send, or findViewById returns null and the
     * cast or click throws.
     */
    static void send(BasePopupView popup, String text) {
        ((EditText) popup.findViewById(R.id.et_comment)).setText(text);
        popup.findViewById(R.id.tv_send).performClick();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The comment popup wraps its list in a SuperXRView, and the rows live in that view's inner
     * RecyclerView.
     */
    static RecyclerView commentList(BasePopupView popup) {
        return ((SuperXRView) popup.findViewById(R.id.sxrv_refresh)).getRv_content();
    }

    /** The article's heat as the article lists show it (likes + comments + shares), read from the API stand-in. */
    private static int heat(String articleId) {
        // Asks for page 1 of size 100 with an empty mid. The article must be among those 100, or
        // get() on the empty Optional throws NoSuchElementException.
        Request request = new Request.Builder().url("http://203.0.113.10/api/service/articlePage")
                .post(new FormBody.Builder().add("mid", "").add("pageNo", "1").add("pageSize", "100").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ArrayList<BaseListDataBean> list = new Gson().fromJson(response.body().string(), BaseListBean.class).getDataList();
            // The score arrives as a string, so parseInt throws on a value that is not a number.
            return Integer.parseInt(list.stream().filter(a -> a.getId().equals(articleId)).findFirst().get().getScore());
        } catch (IOException e) {
            // The exception is wrapped as unchecked so heat can be called inside idleUntil
            // lambdas, as the share test does.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void articleShowsItsPageCountsAndCommentsThenItsBoundRank() {
        ArticleDetailActivity_v3 article = open(ArticleDetailActivity_v3.class, "articleID", "501");
        RecyclerView comments = article.findViewById(R.id.rv_comment);
        // The list and the counters can fill at different times, so the wait needs both: three
        // comment rows and a non-empty comment counter.
        idleUntil(() -> comments.getChildCount() == 3 && article.tvComment.length() > 0);
        assertEquals("郑州高中怎么选？五个维度帮你看清", article.tvTitleSub.getText().toString());
        MyWebView web = article.findViewById(R.id.wv_content);
        // The body is loaded as a URL built from the article id, read back through Robolectric's
        // record of the last loaded URL.
        assertEquals("http://203.0.113.10/files/article/501.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("共 3 条评论", article.tvCount.getText().toString());
        assertEquals("1", article.tvGood.getText().toString());
        // newest comment first, each followed by its replies
        assertEquals("金水区的学校还挺多", text(comments.getChildAt(0), R.id.tv_content));
        // Row 2 is a reply, so its nickname line reads replier > replied-to.
        assertEquals("排名达人 > 小雨", text(comments.getChildAt(2), R.id.tv_nickname));

        // once the page has loaded, the bound rank shows and opens its rank table
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("郑州市高中排名", article.tvBindRanksName.getText().toString());
        article.llAboutRank.performClick();
        Intent rank = shadowOf(article).getNextStartedActivity();
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        // The rank table is opened with the bound rank's id, 101, as its rankID extra.
        assertEquals("101", rank.getStringExtra("rankID"));
    }

    @Test
    public void anArticleTheServerDoesNotHaveLeavesNoLoadingDialog() {
        // Id 999 is not on the server, so the screen shows an error toast. By then every dialog it
        // has shown must be dismissed.
        open(ArticleDetailActivity_v3.class, "articleID", "999");
        idleUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog still shows after the error", dialog.isShowing());
        }
    }

    @Test
    public void commentAndReplyAskForSignInThenJoinTheList() {
        ArticleDetailActivity_v3 article = open(ArticleDetailActivity_v3.class, "articleID", "503");
        // Article 503 starts with no comments, so the counter reads 0 once the detail has loaded.
        idleUntil(() -> "0".equals(article.tvComment.getText().toString()));
        // The first tap only leads to sign-in. After signIn the same tap opens the comment popup.
        article.llComment.performClick();
        signIn(article);
        article.llComment.performClick();
        send(popup(article), "社团真丰富");
        RecyclerView comments = article.rvComment;
        idleUntil(() -> comments.getChildCount() == 1);
        assertEquals("1", article.tvComment.getText().toString());
        assertEquals("社团真丰富", text(comments.getChildAt(0), R.id.tv_content));

        // A row's own tv_comment opens a reply popup addressed to that comment's author, whose
        // name is shown in the input's hint.
        comments.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        BasePopupView reply = popup(article);
        assertEquals("回复：测试用户", ((EditText) reply.findViewById(R.id.et_comment)).getHint().toString());
        send(reply, "谢谢");
        idleUntil(() -> comments.getChildCount() == 2);
        // The test user replies to their own comment, so the same name appears on both sides of
        // '>'.
        assertEquals("测试用户 > 测试用户", text(comments.getChildAt(1), R.id.tv_nickname));
        assertEquals("谢谢", text(comments.getChildAt(1), R.id.tv_content));
        // Replies count as comments, so the counter goes 1 + 1 = 2.
        assertEquals("2", article.tvComment.getText().toString());
    }

    /** Signed out from the start (the splash stores uid "0"), a comment is refused and sign-in asked for. */
    @Test
    public void commentAndArticleLikedAndUnlikedAfterTheServerAsksForSignIn() {
        RankDetailSteps.start();
        ArticleDetailActivity article = open(ArticleDetailActivity.class, "articleID", "510");
        idleUntil(() -> "2".equals(article.tvGood.getText().toString()));
        // Heat is taken before the refused comment so the test can show that the comment changed
        // nothing.
        int heat = heat("510");
        article.llComment.performClick();
        BasePopupView popup = popup(article);
        RecyclerView comments = commentList(popup);
        idleUntil(() -> comments.getChildCount() == 1);
        // This is the popup's own tv_comment, not the article's, and it starts the comment that
        // the server refuses.
        popup.findViewById(R.id.tv_comment).performClick();
        send(popup, "路过");
        // The refusal sends the app to LoginActivity. After sign-in the heat must equal the
        // earlier value, so the refused comment was not counted.
        signIn(article);
        assertEquals(heat, heat("510"));

        // A like toggles: the count goes 2 → 3 with the icon selected, and a second tap goes 3 → 2
        // with the icon deselected. Each wait covers the server's answer.
        article.llGood.performClick();
        idleUntil(() -> "3".equals(article.tvGood.getText().toString()));
        assertTrue(article.ivGood.isSelected());
        article.llGood.performClick();
        idleUntil(() -> "2".equals(article.tvGood.getText().toString()));
        assertFalse(article.ivGood.isSelected());

        // The same row view is read after each tap, so the count and icon must be updated on this
        // view and not on a rebound one.
        View row = comments.getChildAt(0);
        assertEquals("1", text(row, R.id.tv_good));
        row.findViewById(R.id.ll_good).performClick();
        idleUntil(() -> "2".equals(text(row, R.id.tv_good)));
        assertTrue(row.findViewById(R.id.iv_good).isSelected());
        row.findViewById(R.id.ll_good).performClick();
        idleUntil(() -> "1".equals(text(row, R.id.tv_good)));
        assertFalse(row.findViewById(R.id.iv_good).isSelected());
    }

    @Test
    public void shareIsRecordedThenReportOpensFeedback() {
        ArticleDetailActivity article = open(ArticleDetailActivity.class, "articleID", "512");
        // A filled like counter means the detail has loaded, so the heat read next is the starting
        // value.
        idleUntil(() -> article.tvGood.length() > 0);
        int heat = heat("512");
        // storage allowed, so the share board opens after the server has counted the share
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        article.llShare.performClick();
        // The share is counted only on the server, so this polls heat until it is exactly one
        // above the value read before the tap.
        idleUntil(() -> heat("512") == heat + 1);

        // llRight2 opens the more-actions popup. Its report entry is found by its visible text,
        // and report.get(0) throws if no such view exists.
        article.llRight2.performClick();
        ArrayList<View> report = new ArrayList<>();
        popup(article).findViewsWithText(report, "举报", View.FIND_VIEWS_WITH_TEXT);
        report.get(0).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }
}
