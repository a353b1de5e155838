package com.dorrivik.shenshupaiming.fragment;

import static com.dorrivik.shenshupaiming.fragment.HomeTest.adOffer;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.opened;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.start;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.view;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.watchTheAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity_v3;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;

import org.junit.Test;

import java.util.List;

/**
 * The ad gate (checkRight, /advertising, the full-screen ad, /advertisingOver) before a rank or an article opens from a
 * category page. The page creates its ad loader only when the review state (/common/checkState) is known as it starts:
 * from the second start on.
 */
public class AdGateTest extends AppTestBase {

    @Test
    public void aRankOpensAfterTheAdAndStraightAwayOnceUnlockedWhileArticlesStillAskForTheirAd() {
        start();
        MainActivity main = start();
        GridView menu = view(main, 0, R.id.gv_clazz);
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
