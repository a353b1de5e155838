package com.dorrivik.shenshupaiming.activity;

import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.enableClicks;
import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.signIn;
import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Sharing rank 101 as an image (ShareActivity): the preview the API stand-in draws for the chosen mode, red-marked
 * rows and caption, saved to the gallery or sent to WeChat through the share stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareRankImageTest extends AppTestBase {
    /** The stand-in's preview: a header row at y 90 (more with a caption), then a row every 44 px. */
    private static final int ROW_HEIGHT = 44;
    private static final int FIRST_ROW = 90 + ROW_HEIGHT;

    @Before
    public void clicksTakenAgain() throws ReflectiveOperationException {
        enableClicks();
    }

    /** Runs the main looper with the clock going on (Picasso batches its answers on a 200 ms delay), 10 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached in 10 s", condition.getAsBoolean());
    }

    /** Rank 101's table as the categories tab opens it. */
    private static SingleRankDetailActivity openRank() {
        Intent rank = new Intent(RuntimeEnvironment.getApplication(), SingleRankDetailActivity.class)
                .putExtra("rankID", "101").putExtra("clazzID", "1");
        SingleRankDetailActivity table = Robolectric.buildActivity(SingleRankDetailActivity.class, rank).setup().get();
        RecyclerView rows = table.findViewById(R.id.rv_contentChart);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return table;
    }

    /** The share screen that the given screen's button opens, with its first preview drawn. */
    private static ShareActivity openShare(Activity from, int button) {
        tap(from.findViewById(button));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> preview(share) != null);
        return share;
    }

    private static Bitmap preview(ShareActivity share) {
        ImageView image = share.findViewById(R.id.iv_image);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /** Waits for the next preview after an action that asks for one. */
    private static Bitmap nextPreview(ShareActivity share, Bitmap before) {
        waitFor(() -> preview(share) != before);
        return preview(share);
    }

    /** The share menu's item (ImageShareDialogFra). */
    private static void shareMenu(ShareActivity share, int item) {
        tap(share.findViewById(R.id.ll_share));
        tap(((DialogFragment) share.getSupportFragmentManager().findFragmentByTag("Menu")).getDialog().findViewById(item));
    }

    @Test
    public void rankPreviewIsDrawnForTheRedMarkedRowAndTheChartModeAndSavedToTheGallery() {
        ShareActivity share = openShare(openRank(), R.id.tv_share);
        Bitmap table = preview(share);

        // red marks: the table's rows, in its order by the first criterion as in the preview; the second one marked
        tap(share.findViewById(R.id.ll_red));
        ListView rows = share.findViewById(R.id.lv_content);
        assertEquals(10, rows.getAdapter().getCount());
        rows.performItemClick(null, 1, 1);
        tap(share.findViewById(R.id.tv_confirm));
        Bitmap marked = nextPreview(share, table);
        assertEquals(((RankDetailContentBean.RankDetailContentItemBean) rows.getAdapter().getItem(1)).getId(),
                server.lastSharePreview().get("redRankDataIds"));

        // the chart mode
        tap(share.findViewById(R.id.ll_mode));
        assertTrue(share.findViewById(R.id.iv_mode).isSelected());
        Bitmap chart = nextPreview(share, marked);
        assertEquals("2", server.lastSharePreview().get("rankMode"));

        // saving asks for storage access, which the user grants
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        shareMenu(share, R.id.tv_save);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the gallery's new image, kept (MediaStore drops it again when writing it fails)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(share.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(shadowOf(share.getContentResolver()).getDeleteStatements().isEmpty());
        File[] saved = share.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(chart.getHeight(), BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }

    @Test
    public void aPreviewThatFailsClosesTheLoadingDialog() {
        // a rank the stand-in does not have: it draws no preview
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("rankID", "999").putExtra("shareType", 1);
        Robolectric.buildActivity(ShareActivity.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void comparisonWithItsCaptionIsSentToWeChat() {
        signIn();
        SingleRankDetailActivity table = openRank();
        tap(table.findViewById(R.id.ll_compare));
        MyCompareActivity compare = Robolectric.buildActivity(MyCompareActivity.class, shadowOf(table).getNextStartedActivity()).setup().get();
        LinearLayout items = compare.findViewById(R.id.ll_topTitle);
        idleUntil(() -> items.getChildCount() == 2);
        ShareActivity share = openShare(compare, R.id.tv_share);
        Bitmap plain = preview(share);
        // user 9001's two compared items, no caption
        assertEquals(FIRST_ROW + 2 * ROW_HEIGHT + 40, plain.getHeight());

        tap(share.findViewById(R.id.ll_xgd));
        DialogFragment caption = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("Menu");
        ((EditText) caption.getDialog().findViewById(R.id.et_content)).setText("两校 对比#1");
        tap(caption.getDialog().findViewById(R.id.tv_send));
        Bitmap captioned = nextPreview(share, plain);
        assertEquals(plain.getHeight() + 30, captioned.getHeight());
        assertEquals("两校 对比#1", server.lastSharePreview().get("content"));

        ShadowLog.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        shareMenu(share, R.id.tv_wx);
        waitFor(() -> ShadowLog.getLogsForTag("[ShareAction]").stream().anyMatch(log -> log.msg.contains("[onResult][getName]微信")));
    }
}
