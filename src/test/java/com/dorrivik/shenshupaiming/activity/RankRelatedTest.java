package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;

import org.junit.Test;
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
}
