package com.dorrivik.shenshupaiming.fragment;

import static com.dorrivik.shenshupaiming.fragment.HomeTest.adOffer;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.opened;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.page;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.start;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.view;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.watchTheAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity_v3;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The ad gate (checkRight, /advertising, the full-screen ad, /advertisingOver) before a rank or an article opens from a
 * category page. A page made once the review state (/common/checkState) is known creates its ad loader as it starts;
 * one made before (on a first start, when /home answers first) creates it when its gate first needs it.
 */
public class AdGateTest extends AppTestBase {

    /**
     * The agreement accepted, then a start on which /home answers before /common/checkState: no review state is stored
     * until the category pages are made; then checkState's answer ("1") is.
     */
    private static MainActivity startWithPagesMadeBeforeCheckState() {
        SharedPreferences prefs = start().getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.OnSharedPreferenceChangeListener notYet = (sp, key) -> {
            if (sp.contains("isshenhe")) {
                sp.edit().remove("isshenhe").apply();
            }
        };
        prefs.edit().remove("isshenhe").apply();
        prefs.registerOnSharedPreferenceChangeListener(notYet);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> page(main, 0) != null && page(main, 0).getView() != null);
        prefs.unregisterOnSharedPreferenceChangeListener(notYet);
        SPUtils.put(main, "isshenhe", false);
        return main;
    }

    @Test
    public void aRankOpensAfterTheAdAndStraightAwayOnceUnlockedWhileArticlesStillAskForTheirAd() {
        MainActivity main = startWithPagesMadeBeforeCheckState();
        GridView menu = view(main, 0, R.id.gv_clazz);
        idleUntil(() -> HomeTest.articles(main, 0).getItemCount() > 0 && menu.getAdapter().getCount() > 0);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        watchTheAd(main);
        assertEquals("101", opened(main, SingleRankDetailActivity.class).getStringExtra("rankID"));

        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals("102", opened(main, SingleRankDetailActivity.class).getStringExtra("rankID"));
        assertNull(adOffer(main));

        // articles have their own unlock (advertisingType 2)
        RecyclerView articles = view(main, 0, R.id.rv_article);
        List<?> shown = ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData();
        int first = 0;
        while (!"1".equals(((BaseListDataBean) shown.get(first)).getArticleType())) {
            first++;
        }
        articles.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.ll_content).performClick();
        watchTheAd(main);
        assertEquals(((BaseListDataBean) shown.get(first)).getId(), opened(main, ArticleDetailActivity_v3.class).getStringExtra("articleID"));
    }
}
