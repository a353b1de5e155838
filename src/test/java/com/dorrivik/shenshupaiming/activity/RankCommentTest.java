/*
 * Follows one comment flow on a rank screen. tvCommentNum shows the count for the current column.
 * The first tap on the comment button sends a signed-out user to LoginActivity, and after signing
 * in through tv_wx the same button opens the comment popup. comments() lays out the popup's list
 * and renders each row as "nickname: content likes". The test compares those strings after sending
 * a comment, replying to it and liking another.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.SuperXRView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Comments on the rank's current column (/rankCommentPage, /rankCommentAdd, /articleCommentLike): sign-in asked
 * first, then a comment, a reply to it and a like.
 */
public class RankCommentTest extends RankDetailSteps {

    /** The comment list as shown: "nickname: content likes". */
    private static List<String> comments(SuperXRView list) {
        // SuperXRView wraps a RecyclerView; laying that out gives a child for every loaded
        // comment.
        RecyclerView rows = laidOut(list.getAdapter().getRecyclerView());
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            comments.add(text(row, R.id.tv_nickname) + ": " + text(row, R.id.tv_content) + " " + text(row, R.id.tv_good));
        }
        return comments;
    }

    private static void send(View popup, String content) {
        popup.<EditText>findViewById(R.id.et_comment).setText(content);
        tap(popup.findViewById(R.id.tv_send));
    }

    @Test
    public void aSignedInUserCommentsOnAColumnRepliesAndLikes() {
        SingleRankDetailActivity rank = openRank(0).get();
        // The default column, 综合得分, starts with three comments before anything is added.
        idleUntil(() -> text(rank, R.id.tvCommentNum).equals("综合得分评论(3)"));
        tap(rank.findViewById(R.id.tvComment));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened(rank, LoginActivity.class)).setup().get();
        tap(login.findViewById(R.id.tv_wx));
        idleUntil(login::isFinishing);

        tap(rank.findViewById(R.id.tvComment));
        View popup = topPopup(rank);
        SuperXRView list = popup.findViewById(R.id.sxrv_refresh);
        idleUntil(() -> comments(list).size() == 3);
        // tv_comment in the popup opens the input that send() fills.
        tap(popup.findViewById(R.id.tv_comment));
        send(popup, "希望加上郑州一中");
        idleUntil(() -> comments(list).size() == 4);
        assertEquals("测试用户: 希望加上郑州一中 0", comments(list).get(0));
        idleUntil(() -> text(rank, R.id.tvCommentNum).equals("综合得分评论(4)"));

        // Replying to the new top comment sets the input hint to name that comment's author.
        tap(list.getAdapter().getRecyclerView().getChildAt(0).findViewById(R.id.tv_comment));
        assertEquals("回复 测试用户 ：", popup.<EditText>findViewById(R.id.et_comment).getHint().toString());
        send(popup, "已经加上了");
        idleUntil(() -> comments(list).size() == 5);
        // The reply appears right under its parent and is rendered as "replier > replied-to:
        // text".
        assertEquals(Arrays.asList("测试用户: 希望加上郑州一中 0", "测试用户 > 测试用户: 已经加上了 0", "小雨: 希望加上更多学校 0",
                "排名达人: 综合得分挺客观的 1"), comments(list).subList(0, 4));

        // Row 3 holds the comment with one like; tapping its like raises the count to 2 and
        // selects the icon.
        tap(list.getAdapter().getRecyclerView().getChildAt(3).findViewById(R.id.ll_good));
        idleUntil(() -> comments(list).get(3).equals("排名达人: 综合得分挺客观的 2"));
        assertEquals(true, list.getAdapter().getRecyclerView().getChildAt(3).findViewById(R.id.iv_good).isSelected());
    }
}
