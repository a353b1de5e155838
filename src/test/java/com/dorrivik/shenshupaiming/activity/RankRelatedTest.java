package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Under the rank: related ranks (/rankPage) and related articles and videos (/articlePage with its official and video
 * filters), each opened through the ad gate.
 */
public class RankRelatedTest extends RankDetailSteps {

    private static List<String> titles(RecyclerView list) {
        laidOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.tv_title));
        }
        return titles;
    }

    /**
     * The rank screen as the categories tab opens it, in review mode (the flag's default: no start has asked the
     * server), so it made no ad loader; signed in as the user, whom no other test of this class unlocks.
     */
    private static SingleRankDetailActivity rankInReviewMode(String user) {
        BaseApplication app = BaseApplication.getInstance();
        SPUtils.put(app, "uid", user);
        app.setUserID(user);
        SPUtils.put(app, "loginTimestamp", System.currentTimeMillis());
        Intent intent = new Intent(app, SingleRankDetailActivity.class).putExtra("rankID", "103").putExtra("clazzID", "1");
        return Robolectric.buildActivity(SingleRankDetailActivity.class, intent).setup().get();
    }

    @Test
    public void relatedRanksAndArticlesShowTheirFiltersAndOpenThroughTheGate() {
        SingleRankDetailActivity rank = openRank(2).get();
        RecyclerView ranks = rank.findViewById(R.id.rv_about);
        RecyclerView articles = rank.findViewById(R.id.rv_article);
        idleUntil(() -> titles(ranks).size() == 2 && titles(articles).size() == 2);
        assertEquals(Arrays.asList("郑州市高中排名", "北京市高中排名"), titles(ranks));
        assertEquals(Arrays.asList("带你逛遍十所大学食堂", "大学就业率背后的数字"), titles(articles));

        tap(rank.findViewById(R.id.ll_video));
        idleUntil(() -> titles(articles).equals(Arrays.asList("带你逛遍十所大学食堂")));
        tap(rank.findViewById(R.id.ll_video));
        idleUntil(() -> titles(articles).size() == 2);
        tap(rank.findViewById(R.id.ll_office));
        idleUntil(() -> titles(articles).equals(Arrays.asList("大学就业率背后的数字")));

        tap(articles.getChildAt(0).findViewById(R.id.ll_content));
        assertEquals("504", opened(rank, ArticleDetailActivity.class).getStringExtra("articleID"));
        assertTrue(ShadowToast.showedToast("请观看广告"));
        tap(ranks.getChildAt(1));
        assertEquals("102", opened(rank, SingleRankDetailActivity.class).getStringExtra("rankID"));
    }

    /** The gate's ad, confirmed on a screen with no ad loader yet, is loaded and watched, and the rank opens. */
    @Test
    public void inReviewModeARelatedRankOpensOnceTheGatesAdIsWatched() {
        SingleRankDetailActivity rank = rankInReviewMode("9001");
        RecyclerView ranks = rank.findViewById(R.id.rv_about);
        idleUntil(() -> titles(ranks).size() == 2);
        tap(ranks.getChildAt(1));
        confirmTheGateAd(rank);
        assertEquals("102", opened(rank, SingleRankDetailActivity.class).getStringExtra("rankID"));
    }

    /** The same on the chart screen (RankDetailActivity_v5) that the rank screen's "排行榜" opens. */
    @Test
    public void inReviewModeTheChartScreensRelatedRankOpensOnceTheGatesAdIsWatched() {
        SingleRankDetailActivity rank = rankInReviewMode("9002");
        tap(rank.findViewById(R.id.ll_chart));
        RankDetailActivity_v5 chart = Robolectric.buildActivity(RankDetailActivity_v5.class, opened(rank, RankDetailActivity_v5.class)).setup().get();
        RecyclerView ranks = chart.findViewById(R.id.rv_about);
        idleUntil(() -> titles(ranks).size() == 2);
        tap(ranks.getChildAt(1));
        confirmTheGateAd(chart);
        assertEquals("102", opened(chart, SingleRankDetailActivity.class).getStringExtra("rankID"));
    }
}
