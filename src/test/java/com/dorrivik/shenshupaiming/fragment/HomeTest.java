/*
 * Robolectric tests of the home tab and its per-category pages, plus static helpers that
 * HomePopupAdTest also uses. start and startMain launch from the splash screen and wait for the
 * first page's articles. page, view and articles reach into the home ViewPager's fragments. popup,
 * adOffer and watchTheAd find pop-ups among the children of the activity's content view. opened
 * waits until a given screen is the next started Intent. The tests cover the category tabs,
 * rebuilding after recreate, the update dialog through DownloadService to the install Intent, the
 * banner, article filters, the change-batch menu and picking a city.
 */
package com.dorrivik.shenshupaiming.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.activity.CityRankActivity;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SearchActivity;
import com.dorrivik.shenshupaiming.activity.SelectCityActivity;
import com.dorrivik.shenshupaiming.activity.SplashActivity;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.service.DownloadService;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The home tab (HomeFragment_v2) and its category pages (HomeClazzFragment_v2), reached from the launcher, against the
 * API stand-in (stubs/standin/api/data.json: categories 学校/美食/数码/旅游; 学校 has ranks 101-103 and articles 501-505).
 */
public class HomeTest extends AppTestBase {

    /** Launcher to MainActivity (the agreement accepted on a first run), until the first category page has loaded. */
    static MainActivity start() {
        // Discards the controller; tests that need to recreate the screen call startMain.
        return startMain().get();
    }

    /** As start(), keeping MainActivity's controller. */
    static ActivityController<MainActivity> startMain() {
        // Built fresh on each call, so the same test can launch more than once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The agreement shows only while it has not yet been accepted, so a second launch in one
        // test finds no showing dialog and skips the click.
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_right).performClick();
        }
        // Five simulated seconds let the splash's delayed steps run and queue the screens it
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Each getNextStartedActivity call removes one Intent, so this skips anything the splash
        // started before MainActivity; if none is MainActivity's, the queue runs out and next
        // becomes null.
        while (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Kept as a controller so recreatedMainShowsEachCategoryPageWithItsOwnMenu can call
        // recreate() on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // page() is null until the pager has an adapter, and the fragment view is null until it is
        // created, so each check guards the next.
        idleUntil(() -> page(main, 0) != null && page(main, 0).getView() != null && articles(main, 0).getItemCount() > 0);
        return controller;
    }

    static HomeClazzFragment_v2 page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_clazz);
        // getItem returns the adapter's own fragment for that index; after a recreate this can
        // differ from the fragment the pager shows, which is why that test looks the page up by
        // tag.
        return pager.getAdapter() == null ? null : (HomeClazzFragment_v2) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static <T extends View> T view(MainActivity main, int page, int id) {
        // Callers must first wait for the page's view, because a null view fails here.
        return page(main, page).getView().findViewById(id);
    }

    static RecyclerView.Adapter<?> articles(MainActivity main, int page) {
        return ((RecyclerView) view(main, page, R.id.rv_article)).getAdapter();
    }

    /** The articles a page shows, as "id:articleType". */
    static HashSet<String> shownArticles(MainActivity main, int page) {
        // A set of "id:articleType" keys, for example "502:2", so order and duplicates are ignored
        // in the comparisons.
        HashSet<String> shown = new HashSet<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) articles(main, page)).getData()) {
            shown.add(((BaseListDataBean) item).getId() + ":" + ((BaseListDataBean) item).getArticleType());
        }
        return shown;
    }

    /**
     * Overload for GridView or ListView adapters, whose items are read by index; the RecyclerView
     * overload below reads BaseQuickAdapter's data list instead.
     */
    static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((BaseListDataBean) adapter.getItem(i)).getName());
        }
        return names;
    }

    static List<String> names(RecyclerView.Adapter<?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) adapter).getData()) {
            names.add(((BaseListDataBean) item).getName());
        }
        return names;
    }

    /** The last popup over the screen that holds the view id, or null. */
    static BasePopupView popup(Activity activity, int id) {
        // Pop-ups are looked for as direct children of the content view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        BasePopupView found = null;
        // Every child is scanned and the last match is kept, so with several matching pop-ups the
        // one added last wins.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof BasePopupView && child.findViewById(id) != null) {
                found = (BasePopupView) child;
            }
        }
        return found;
    }

    /** The ad gate's offer to watch the ad, or null. */
    static BasePopupView adOffer(Activity activity) {
        BasePopupView offer = popup(activity, R.id.tv_content);
        // Another pop-up that also holds tv_content, such as the update dialog, is told apart by
        // the start of its text.
        return offer != null && ((TextView) offer.findViewById(R.id.tv_content)).getText().toString().startsWith("观看完整广告") ? offer : null;
    }

    /** Waits for the ad gate's offer and accepts it: the ad stand-in then shows its full-screen video to the end. */
    static void watchTheAd(Activity activity) {
        idleUntil(() -> adOffer(activity) != null);
        // Looks the offer up again rather than reusing the one from the wait, and taps its confirm
        // button.
        adOffer(activity).findViewById(R.id.tv_confirm).performClick();
    }

    /** Runs the main looper until the screen is the last one started, and takes its Intent. */
    static Intent opened(Activity from, Class<?> screen) {
        // Only the head of the started-activity queue is checked, so an earlier start of another
        // screen that was never taken stops this wait from ending.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() != null
                && shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(screen.getName()));
        // Takes the Intent off the queue, so the next call sees the one after it.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void categoryTabsComeFromTheStandInAndTheSearchBarOpensSearch() {
        MainActivity main = start();
        XTabLayout tabs = main.findViewById(R.id.xtl_clazz);
        List<String> titles = new ArrayList<>();
        // Tabs are read up to the pager adapter's page count; the tabs were built one per page.
        for (int i = 0; i < ((ViewPager) main.findViewById(R.id.vp_clazz)).getAdapter().getCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("学校", "美食", "数码", "旅游"), titles);
        tabs.getTabAt(2).select();
        // Waits on page 2's own menu, which loads only after its tab is selected.
        idleUntil(() -> ((GridView) view(main, 2, R.id.gv_clazz)).getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("手机性能排名", "笔记本电脑排名"), names(((GridView) view(main, 2, R.id.gv_clazz)).getAdapter()));

        main.findViewById(R.id.ll_search).performClick();
        opened(main, SearchActivity.class);
    }

    @Test
    public void recreatedMainShowsEachCategoryPageWithItsOwnMenu() {
        ActivityController<MainActivity> controller = startMain();
        // the system makes the screen anew (a configuration change): its fragments come back from the saved state
        controller.recreate();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.vp_clazz);
        // After recreate the pager and its adapter are rebuilt, so the test waits for all four
        // pages again.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        main.<XTabLayout>findViewById(R.id.xtl_clazz).getTabAt(2).select();
        // the page the pager shows (a restored fragment), not the adapter's unused new one
        HomeClazzFragment_v2 shown = (HomeClazzFragment_v2) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_clazz + ":2");
        // The tag follows FragmentPagerAdapter's form "android:switcher:<pager id>:<position>",
        // which finds the restored fragment at position 2.
        idleUntil(() -> shown.getView() != null && ((GridView) shown.getView().findViewById(R.id.gv_clazz)).getAdapter() != null
                && ((GridView) shown.getView().findViewById(R.id.gv_clazz)).getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("手机性能排名", "笔记本电脑排名"), names(((GridView) shown.getView().findViewById(R.id.gv_clazz)).getAdapter()));
    }

    @Test
    public void anUpdateIsFoundDownloadedAndInstalled() {
        MainActivity main = start();
        // The storage permissions are granted before confirm is tapped.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BasePopupView update = popup(main, R.id.pb_progress);
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("版本号：1.1.0"));
        update.findViewById(R.id.tv_confirm).performClick();
        // The download is found among all started services by its "fag" extra equal to "start".
        idleUntil(() -> shadowOf(main).getAllStartedServices().stream().anyMatch(started -> "start".equals(started.getStringExtra("fag"))));
        Intent download = shadowOf(main).getAllStartedServices().stream().filter(started -> "start".equals(started.getStringExtra("fag"))).findFirst().get();
        assertEquals("http://203.0.113.10/files/apk/app-1.1.0.apk", download.getStringExtra("url"));
        // Robolectric records startService without running the service, so the service is built by
        // hand from the captured Intent; startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

        // The install step is recognised by an ACTION_VIEW Intent, whose type is checked next.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The progress bar reached 100 and the dialog closed once the download finished.
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pb_progress)).getProgress());
        assertFalse(update.isShow());
    }

    @Test
    public void noUpdateIsOfferedWhenTheAppIsCurrent() {
        // Version code 2 is set before launch, so the update check finds nothing newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        MainActivity main = start();
        // The home ad pop-up still appears, which shows the launch got past the point where an
        // update would have been offered.
        assertNotNull(popup(main, R.id.iv_ad));
        assertNull(popup(main, R.id.pb_progress));
    }

    @Test
    public void anIgnoredUpdateIsNotOfferedAgain() {
        // Cancel in the update dialog records the choice to ignore that version.
        popup(start(), R.id.pb_progress).findViewById(R.id.tv_cancel).performClick();
        // the app starts again: BaseApplication reads the stored choice
        BaseApplication.getInstance().onCreate();
        // The second launch in the same test finds the stored choice and offers no update.
        assertNull(popup(start(), R.id.pb_progress));
    }

    @Test
    public void aCategoryPageShowsItsMenuBannerCityRanksAndArticlesAndTheWebBannerOpensItsPage() {
        MainActivity main = start();
        // the menu and the city ranks come in replies of their own
        RecyclerView city = view(main, 0, R.id.rv_city);
        // Waits for both the menu and the city ranks, since they arrive in separate replies.
        idleUntil(() -> ((GridView) view(main, 0, R.id.gv_clazz)).getAdapter().getCount() > 0
                && city.getAdapter() != null && city.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("郑州市高中排名", "北京市高中排名", "全国大学排名"), names(((GridView) view(main, 0, R.id.gv_clazz)).getAdapter()));
        assertEquals("北京市", ((TextView) view(main, 0, R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("北京市高中排名"), names(city.getAdapter()));
        // Page 0 shows all five articles, of both types 1 and 2.
        assertEquals(new HashSet<>(Arrays.asList("501:1", "502:2", "503:1", "504:1", "505:2")), shownArticles(main, 0));

        Banner<?, ?> banner = view(main, 0, R.id.bn_AD);
        // getRealCount gives four banner items, not counting any extra pages the banner adds for
        // looping.
        assertEquals(4, banner.getRealCount());
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        // The first banner cell opens WebActivity, with its title passed in the "title" extra.
        Intent web = opened(main, WebActivity.class);
        assertEquals("浏览器", web.getStringExtra("title"));
        // The screen is built from the captured Intent to check that it shows the title and loads
        // the page URL.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("浏览器", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://203.0.113.10/files/page/event.html", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void videoOnlyAndOfficialNarrowTheArticles() {
        MainActivity main = start();
        // The video filter keeps only type-2 articles, 502 and 505.
        view(main, 0, R.id.ll_video).performClick();
        idleUntil(() -> articles(main, 0).getItemCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList("502:2", "505:2")), shownArticles(main, 0));
        // The second filter applies on top of the first, leaving only 502.
        view(main, 0, R.id.ll_office).performClick();
        idleUntil(() -> articles(main, 0).getItemCount() == 1);
        assertEquals(new HashSet<>(Arrays.asList("502:2")), shownArticles(main, 0));
    }

    @Test
    public void changeBatchReloadsTheCategorysRanks() {
        MainActivity main = start();
        ListAdapter menu = ((GridView) view(main, 0, R.id.gv_clazz)).getAdapter();
        idleUntil(() -> menu.getCount() > 0);
        // The first item object is kept, so a change of identity shows that a new list arrived.
        Object first = menu.getItem(0);
        view(main, 0, R.id.tvChange).performClick();
        // Waits for a new first item; the names may come back in another order, so the check that
        // follows compares them as sets.
        idleUntil(() -> menu.getItem(0) != first);
        assertEquals(new HashSet<>(Arrays.asList("郑州市高中排名", "北京市高中排名", "全国大学排名")), new HashSet<>(names(menu)));
    }

    @Test
    public void aPickedCityShowsItsRanksHereAndInTheCityRankList() {
        MainActivity main = start();
        view(main, 0, R.id.ll_city).performClick();
        // The city screen is built from the Intent the tap queued.
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, opened(main, SelectCityActivity.class)).setup().get();
        RecyclerView groups = select.findViewById(R.id.rv_city);
        idleUntil(() -> groups.getChildCount() > 0);
        ListView hot = groups.getChildAt(0).findViewById(R.id.lv_city);
        // Position 4 of the first group's list is the city picked.
        assertEquals("郑州市", hot.getItemAtPosition(4));
        hot.performItemClick(hot.getChildAt(4), 4, hot.getItemIdAtPosition(4));
        // Picking a city finishes the city screen right away.
        assertTrue(select.isFinishing());

        // The home page's city label is already updated when the click returns; the ranks for that
        // city arrive later.
        assertEquals("郑州市", ((TextView) view(main, 0, R.id.tv_city)).getText().toString());
        idleUntil(() -> names(((RecyclerView) view(main, 0, R.id.rv_city)).getAdapter()).equals(Arrays.asList("郑州市高中排名")));
        view(main, 0, R.id.ll_cityMore).performClick();
        Intent more = opened(main, CityRankActivity.class);
        // The "see more" Intent carries the category id as the string "1".
        assertEquals("1", more.getStringExtra("rankCategoryId"));
        CityRankActivity cityRanks = Robolectric.buildActivity(CityRankActivity.class, more).setup().get();
        SuperXRView list = cityRanks.findViewById(R.id.sxrv_refresh);
        // The city rank screen loads its list on its own after setup, so the test waits for it.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("郑州市高中排名"), names(list.getAdapter()));
    }
}
