package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.fragment.MineFragment;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.api.ApiServer;

/** "最近对比" (RecentCompareActivity) opened from the Mine tab: /myCompare listed, a rank opened through the ad gate. */
public class RecentCompareTest extends MineSteps {

    /** Each test its own stand-in: the ad watched in one unlocks 9001's ranks for the rest of the class. */
    @Before
    public void freshApi() {
        server.stop();
        server = ApiServer.start();
    }

    @Test
    public void recentComparesListedNewestFirstAndOneOpenedAfterTheAd() {
        signIn("9001", "排名达人", System.currentTimeMillis());
        MainActivity main = startToTab(3);
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_compare));
        RecentCompareActivity recent = Robolectric.buildActivity(RecentCompareActivity.class, nextScreen(main)).setup().get();
        RecyclerView list = recent.findViewById(R.id.rv_content);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(1) != null);
        // 9001 compared rows of rank 106 a day ago and of rank 101 two and three days ago (the stand-in's data)
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("手机性能排名", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("郑州市高中排名", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        tap(first.findViewById(R.id.ll_compare));
        popup(recent, "观看完整广告").findViewById(R.id.tv_confirm).performClick();
        Intent rank = nextScreen(main);
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("106", rank.getStringExtra("rankID"));
    }

    @Test
    public void aRecentCompareOpensAfterTheAdWhileReviewModeIsOn() {
        signIn("9001", "排名达人", System.currentTimeMillis());
        MainActivity main = startToTab(3);
        // the start's review-state check has answered; the server says review instead (the screen makes no ad loader)
        idleUntil(() -> !(boolean) SPUtils.get(main, "isshenhe", true));
        SPUtils.put(main, "isshenhe", true);
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_compare));
        RecentCompareActivity recent = Robolectric.buildActivity(RecentCompareActivity.class, nextScreen(main)).setup().get();
        RecyclerView list = recent.findViewById(R.id.rv_content);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_compare));
        popup(recent, "观看完整广告").findViewById(R.id.tv_confirm).performClick();
        assertEquals(SingleRankDetailActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }
}
