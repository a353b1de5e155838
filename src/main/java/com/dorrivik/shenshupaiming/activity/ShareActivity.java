/*
 * Builds a shareable ranking image. It reads the rank or comparison data passed in the launching
 * intent and lets the user choose which items, red marks, display mode and caption go into the
 * image. The preview is downloaded from a URL that carries all those choices as query parameters.
 * The selection lists, rankMode and content are shared state: each popup edits them in place, and
 * getSharePicture, getImageUrl and submit each read them again to rebuild the URL. The finished
 * image can be saved locally, or downloaded again with another logo value, compressed and sent to
 * the WEIXIN or WEIXIN_CIRCLE platforms through the Umeng share SDK.
 */
package com.dorrivik.shenshupaiming.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ShareMarkCompareAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ShareMarkRankAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ShareSelectCompareAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ShareSelectRankAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.MyCompareBean_v2;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.fragment.dialog.ImageShareDialogFra;
import com.dorrivik.shenshupaiming.fragment.dialog.ShareComDialogFra;
import com.dorrivik.shenshupaiming.util.BitmapUtil;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.LoadingDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

@EnableDragToClose()
public class ShareActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; these fields stay null until that call, so no
     * code may touch them before it.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * The scroll container that right() moves down by one viewport height.
     */
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_mode)
    LinearLayout llMode;
    /**
     * Its selected state mirrors rankMode == 2. It is set when the page opens in
     * initShareFromLocal and again on every toggle in mode().
     */
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    /**
     * Shows the last bitmap delivered to mTarget. image() also hands this view, together with
     * imageUrl, to ShowUtils.showImage.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Taken from the "rankID" extra. While it is null or empty, the opening code and the popup
     * confirm buttons never request a preview, so imageUrl stays null and image() only shows a
     * toast.
     */
    private String rankID;
    /**
     * Caption text from the comment dialog. getSharePicture and getImageUrl add it as "content"
     * only when it is non-null, so URLs built before the dialog is first used carry no caption at
     * all.
     */
    private String content;
    /**
     * Read from the "shareType" extra, defaulting to 0. Value 1 routes every switch to the *_Rank
     * lists and value 2 to the *_Compare lists. Any other value matches no case, so URLs carry
     * only the common parameters and red() and gotoSelect() do nothing beyond logging.
     */
    private int dataType;
    /**
     * Read from the "dropItemID" extra only when dataType is 1. It is sent as "drops" only if it
     * is non-empty.
     */
    private String drops;
    /**
     * Groups whose getList() items carry selected flags. The ids of the selected items become the
     * "rankItems" parameter, and selectRank edits these flags in place, capped at five.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> titleItemList_Rank;
    /**
     * Snapshot of titleItemList_Rank, taken each time the selectRank popup is created. Its cancel
     * button copies the snapshot back into the live list.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> tempTitleList_Rank;
    /**
     * The comparison counterpart of titleItemList_Rank. Each group's getRankItemList() items carry
     * the flags, and selectCompare edits them without a cap.
     */
    private ArrayList<MyCompareBean_v2.MyCompareTitleBean> titleItemList_Compare;
    /**
     * Snapshot of titleItemList_Compare used by the selectCompare cancel button to undo toggles.
     */
    private ArrayList<MyCompareBean_v2.MyCompareTitleBean> tempTitleList_Compare;
    /**
     * Rank rows that can be marked red. The ids of the selected rows become "redRankDataIds", and
     * all flags start cleared by getBundleData.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemList_Rank;
    /**
     * Snapshot used by the markRank cancel button.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> tempContentList_Rank;
    /**
     * Comparison rows that can be marked red, feeding "redRankDataIds" the same way as
     * contentItemList_Rank.
     */
    private ArrayList<MyCompareBean_v2.MyCompareContentBean> contentItemList_Compare;
    /**
     * Snapshot used by the markCompare cancel button.
     */
    private ArrayList<MyCompareBean_v2.MyCompareContentBean> tempContentList_Compare;
    /**
     * Display mode sent as "rankMode". It is forced to 1 when the page opens and flipped between 1
     * and 2 by mode().
     */
    private int rankMode;

    /**
     * Set to true by mode() on each toggle and never reset within this class.
     */
    private boolean isChangeMode;

    /**
     * These base-class hooks have no work in this activity; binding and setup run through onCreate
     * and getData instead.
     */
    @Override
    protected void findView() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void addView() {

    }

    /**
     * Logo value sent with every preview built by getSharePicture. The share paths pass "1" to
     * getImageUrl instead, and submit sends no logoType key at all.
     */
    private String logoType = "2";//logo类型
    /**
     * Last preview URL built by getSharePicture or submit. image() treats null as meaning no
     * preview has been requested yet.
     */
    private String imageUrl;
    /**
     * Bitmap from the last successful preview load, used by saveImage. A later failed load leaves
     * the older bitmap here.
     */
    private Bitmap image;//分享图
    /**
     * Replaced with a new LoadingDialog by each getSharePicture call. submit only re-shows an
     * existing one, and mTarget dismisses whichever instance the field holds when the load ends.
     */
    Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the
        // annotated ids in the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void reGetData() {

    }

    /**
     * Sets the title, then reads the intent and may start the first preview download, then asks
     * for storage permissions. The permission result does not gate the preview.
     */
    @Override
    protected void getData() {
        initTopBar();
        initShare();
        limitPermission();
    }

    /**
     * The grant callback is empty; only a denial reacts, with a toast. saveImage, wx and pyq each
     * request the same permissions again before they act, so a denial here does not stop those
     * later requests.
     */
    private void limitPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(data -> {
                })
                .onDenied(data -> Toast.makeText(ShareActivity.this, "授予相关权限，方可三方分享", Toast.LENGTH_SHORT).show())
                .start();
    }

    /**
     * The local step must come first, because getSharePicture reads rankID, dataType, the
     * selection lists and rankMode, all of which initShareFromLocal fills.
     */
    private void initShare() {
        initShareFromLocal();
        initShareFromServer();
    }

    /**
     * A preview is requested only for a non-empty rankID. Otherwise the page opens with no image,
     * and imageUrl stays null.
     */
    private void initShareFromServer() {
        if (!TextUtils.isEmpty(rankID)) {
            getSharePicture();
        }
    }

    /**
     * 生成链接
     */
    private void getSharePicture() {
        // Builds the query from the shared state the same way getImageUrl and submit do. The order
        // is user id, rankID and logoType, then the selections for the current dataType, then the
        // optional caption, rankMode and dataType. A key with nothing selected is left out rather
        // than sent empty.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());//用户id
        map.put("rankId", rankID);//榜单id
        map.put("logoType", logoType);//logo类型

        // Only dataType 1 and 2 add selection keys; any other value skips straight to the common
        // parameters.
        switch (dataType) {
            case 1:
                if (!TextUtils.isEmpty(drops)) {
                    map.put("drops", drops);//掉落
                }
                if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                    // Selected ids are joined with commas, and the emptiness of ids decides
                    // whether a comma goes before the next one. Example: item ids 7, 9 and 12 with
                    // only 7 and 12 selected give "7,12". Groups with a null or empty getList()
                    // are skipped.
                    String ids = "";
                    for (int i = 0; i < titleItemList_Rank.size(); i++) {
                        if (titleItemList_Rank.get(i).getList() != null && !titleItemList_Rank.get(i).getList().isEmpty()) {
                            for (int j = 0; j < titleItemList_Rank.get(i).getList().size(); j++) {
                                if (titleItemList_Rank.get(i).getList().get(j).isSelected()) {
                                    ids = ids + (TextUtils.isEmpty(ids) ? titleItemList_Rank.get(i).getList().get(j).getId() : ("," + titleItemList_Rank.get(i).getList().get(j).getId()));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("rankItems", ids);
                    }
                }
                // Red-marked rows are joined the same way into "redRankDataIds". Because
                // getBundleData clears every row flag, this key is absent until the user confirms
                // some marks in markRank.
                if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < contentItemList_Rank.size(); i++) {
                        if (contentItemList_Rank.get(i).isSelected()) {
                            ids = ids + (TextUtils.isEmpty(ids) ? contentItemList_Rank.get(i).getId() : ("," + contentItemList_Rank.get(i).getId()));
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("redRankDataIds", ids);//红榜数据选中值
                    }
                }
                break;
            case 2:
                // Comparison groups use getRankItemList instead of getList. getBundleData selected
                // all of these items, so by default every item id is sent.
                if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < titleItemList_Compare.size(); i++) {
                        if (titleItemList_Compare.get(i).getRankItemList() != null && !titleItemList_Compare.get(i).getRankItemList().isEmpty()) {
                            for (int j = 0; j < titleItemList_Compare.get(i).getRankItemList().size(); j++) {
                                if (titleItemList_Compare.get(i).getRankItemList().get(j).isSelected()) {
                                    ids = ids + (TextUtils.isEmpty(ids) ? titleItemList_Compare.get(i).getRankItemList().get(j).getId() : ("," + titleItemList_Compare.get(i).getRankItemList().get(j).getId()));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("rankItems", ids);//榜单记录项id
                    }
                }
                // Comparison red marks follow the same comma-joining rule and are also absent
                // until some rows are marked.
                if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < contentItemList_Compare.size(); i++) {
                        if (contentItemList_Compare.get(i).isSelected()) {
                            ids = ids + (TextUtils.isEmpty(ids) ? contentItemList_Compare.get(i).getId() : ("," + contentItemList_Compare.get(i).getId()));
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("redRankDataIds", ids);//红榜数据选中值
                    }
                }
                break;
        }

        // The caption set by the comment dialog is kept here, so rebuilding after a filter or mode
        // change still carries the text.
        if (content != null) {
            map.put("content", content);//分享语
        }
        map.put("rankMode", String.valueOf(rankMode));//榜单类型
        map.put("dataType", String.valueOf(dataType));//类型
        // Each key=value pair is followed by "&", so the URL ends with one. HashMap iteration
        // order is unspecified, so parameter order can differ between builds. Values pass through
        // encode, so commas in id lists become %2C and spaces in a caption become "+".
        imageUrl = "http://203.0.113.10/api/service/rankSharePreview?";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            imageUrl = imageUrl + entry.getKey() + "=" + encode(entry.getValue()) + "&";
        }
        // A fresh loading dialog is shown for each request, and mTarget dismisses it whether the
        // load succeeds or fails.
        mDialog = new LoadingDialog(ShareActivity.this);
        mDialog.show();
        Log.e("imageUrl", imageUrl);
        Log.e("imageUrl", "start.....");
        // Picasso keeps only a weak reference to a Target, so holding mTarget in a field keeps it
        // reachable until the callback arrives. A new request into the same target replaces one
        // still in flight, so the latest choices win.
        Picasso.with(this).load(imageUrl).into(mTarget);
    }

    private void initShareFromLocal() {
        // Applies the dark status bar style to this window, then reads the intent extras.
        // getSharedPreferencesData has no body.
        WindowUtils.darkThemeBar(ShareActivity.this);
        getBundleData();
        getSharedPreferencesData();

        // rankMode is reset to 1 after the extras are read, so each opening of the page starts in
        // mode 1 with ivMode unselected.
        rankMode = 1;
        ivMode.setSelected(rankMode == 2);
    }

    private void getBundleData() {
        // With no extras, every field keeps its default: dataType 0 and rankID null. In that case
        // no preview is built and no popup opens.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            rankID = extras.getString("rankID", null);
            dataType = extras.getInt("shareType", 0);
            switch (dataType) {
                case 1:
                    drops = extras.getString("dropItemID", null);
                    // The Serializable extra is cast unchecked to the expected list type. From
                    // here on, the popups and URL builders change and read this list in place.
                    titleItemList_Rank = (ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean>) extras.getSerializable("titleItemID");
                    // The first pass clears every title flag, and the second pass then selects the
                    // first five items in list order across groups.
                    if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                        for (int i = 0; i < titleItemList_Rank.size(); i++) {
                            if (titleItemList_Rank.get(i).getList() != null && !titleItemList_Rank.get(i).getList().isEmpty()) {
                                for (int j = 0; j < titleItemList_Rank.get(i).getList().size(); j++) {
                                    titleItemList_Rank.get(i).getList().get(j).setSelected(false);
                                }
                            }
                        }
                    }
                    if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                        int num = 0;
                        for (int i = 0; i < titleItemList_Rank.size(); i++) {
                            if (titleItemList_Rank.get(i).getList() != null && !titleItemList_Rank.get(i).getList().isEmpty()) {
                                for (int j = 0; j < titleItemList_Rank.get(i).getList().size(); j++) {
                                    // The break leaves only the inner loop, but num stays at 5 or
                                    // more, so every later group breaks on its first item.
                                    // Example: groups of 3 and 4 items get all 3 of the first plus
                                    // the first 2 of the second; groups of 4 and 4 get 4 plus 1.
                                    if (num >= 5) {
                                        break;
                                    }
                                    titleItemList_Rank.get(i).getList().get(j).setSelected(true);
                                    num++;
                                }
                            }
                        }
                    }
                    // Red marks for rank rows all start cleared, whatever flags arrived in the
                    // extra.
                    contentItemList_Rank = (ArrayList<RankDetailContentBean.RankDetailContentItemBean>) extras.getSerializable("contentItemID");
                    if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                        for (int i = 0; i < contentItemList_Rank.size(); i++) {
                            contentItemList_Rank.get(i).setSelected(false);
                        }
                    }
                    break;
                case 2:
                    // For comparisons every title item is selected, with no cap of five, while the
                    // red-mark rows are cleared.
                    titleItemList_Compare = (ArrayList<MyCompareBean_v2.MyCompareTitleBean>) extras.getSerializable("titleItemID");
                    if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                        for (int i = 0; i < titleItemList_Compare.size(); i++) {
                            if (titleItemList_Compare.get(i).getRankItemList() != null && !titleItemList_Compare.get(i).getRankItemList().isEmpty()) {
                                for (int j = 0; j < titleItemList_Compare.get(i).getRankItemList().size(); j++) {
                                    titleItemList_Compare.get(i).getRankItemList().get(j).setSelected(true);
                                }
                            }
                        }
                    }
                    contentItemList_Compare = (ArrayList<MyCompareBean_v2.MyCompareContentBean>) extras.getSerializable("contentItemID");
                    if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                        for (int i = 0; i < contentItemList_Compare.size(); i++) {
                            contentItemList_Compare.get(i).setSelected(false);
                        }
                    }
                    break;
            }
        }
    }

    private void initTopBar() {
        tvTitle.setText("分享图");
    }

    private void getSharedPreferencesData() {

    }

    /**
     * On success, the bitmap is kept for saveImage, shown, and the loading dialog is dismissed. On
     * failure, only the dialog is dismissed, so the previous image stays on screen and in the
     * image field. onPrepareLoad shows no placeholder.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            image=bitmap;
            ivImage.setImageBitmap(bitmap);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * ButterKnife routes clicks on the eight listed ids here. ll_xgd and ll_share have no bound
     * field; they exist only as click sources.
     */
    @OnClick({R.id.iv_image, R.id.ll_left, R.id.ll_mode, R.id.ll_red, R.id.ll_select, R.id.ll_xgd, R.id.ll_share, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                image();
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_mode:
                mode();
                break;
            case R.id.ll_red:
                red();
                break;
            case R.id.ll_select:
                gotoSelect();
                break;
            case R.id.ll_xgd:
                // The caption dialog opens only when UserStateUtils.isNeedLogin returns true;
                // otherwise the handler returns without doing anything.
                if (!UserStateUtils.isNeedLogin(ShareActivity.this)) {
                    return;
                }
                new ShareComDialogFra().setCommentClickListener(new ShareComDialogFra.CommentClickListener() {
                    @Override
                    public void onCommentClick(String con) {
                        // The caption is stored before submit runs, so later rebuilds by
                        // getSharePicture and getImageUrl keep it.
                        content = con;
                        MobclickAgent.onEvent(ShareActivity.this, "Sharepage_editpage_entertextsavedsuccessfully"); // 输入文字已保存成功
                        submit(con);
                    }
                }).show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.ll_share:
                // Type 0 shares to WEIXIN, 1 to WEIXIN_CIRCLE, and 3 saves the image; any other
                // type is ignored. Both share types build a fresh URL with logo "1" from the
                // current selections, so the image is downloaded again rather than taken from the
                // preview bitmap.
                new ImageShareDialogFra().setTypeClickListener(new ImageShareDialogFra.TypeClickListener() {
                    @Override
                    public void onClick(int type) {
                        switch (type) {
                            case 0:
                                wx(getImageUrl("1"));
                                break;
                            case 1:
                                pyq(getImageUrl("1"));
                                break;
                            case 3:
                                saveImage();
                                break;
                        }
                    }
                }).show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tv_right:
                right();
                break;
        }
    }

    /**
     * Runs only after the storage permissions are granted. If no preview bitmap has loaded yet, it
     * returns without any message. The success toast follows the saveBitmap2 call without checking
     * any result from it.
     */
    private void saveImage() {
        AndPermission.with(ShareActivity.this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(data -> {
                    if (image == null) {
                        return;
                    }
                    BitmapUtil.saveBitmap2(ShareActivity.this, image);
                    Toast.makeText(ShareActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                })
                .onDenied(data -> Toast.makeText(ShareActivity.this, "授予相关权限，方可保存图片", Toast.LENGTH_SHORT).show())
                .start();
    }

    private void right() {
        // The target y equals the view's own height, so the content scrolls about one screen down,
        // or to the end when less remains.
        nsvContent.smoothScrollTo(0, nsvContent.getHeight());
    }

    private void pyq(String url) {
        // The chain runs as follows: Glide downloads the share image, BitmapUtil.saveBitmap writes
        // it and returns a path, Luban compresses that file, and only then is permission
        // requested. If the download fails, none of this code runs, so the user sees nothing.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String imgurl = BitmapUtil.saveBitmap(ShareActivity.this, resource);
                List<String> list = new ArrayList<>();
                list.add(imgurl);

                List<File> fl = new ArrayList<>();
                try {
                    // Luban's get() compresses within the call and returns the resulting files. An
                    // IOException ends the chain with a toast before any permission request.
                    fl.addAll(Luban.with(ShareActivity.this).load(list).get());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ShareActivity.this, "分享图片处理失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                AndPermission.with(ShareActivity.this)
                        .runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(data -> {
                            // The same compressed file serves as both image and thumbnail. The SDK
                            // is told to use PNG output and SCALE compression.
                            UMImage image = new UMImage(ShareActivity.this, fl.get(0));
                            UMImage thumb = new UMImage(ShareActivity.this, fl.get(0));
                            image.setThumb(thumb);
                            image.compressFormat = Bitmap.CompressFormat.PNG;
                            image.compressStyle = UMImage.CompressStyle.SCALE;

                            // The caption sent is the app name, not the user's content. The
                            // listener only logs each stage, so this activity shows no share
                            // result to the user.
                            new ShareAction(ShareActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                    .withText(getString(R.string.app_name))//分享内容
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权开始[onStart][getName]" + share_media.getName());
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权结束[onResult][getName]" + share_media.getName());
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权失败[onError][getName]" + share_media.getName() + "[getMessage]" + throwable.getMessage());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权取消[onCancel][getName]" + share_media.getName());
                                        }
                                    })
                                    .share();

                        })
                        .onDenied(data -> Toast.makeText(ShareActivity.this, "授予相关权限，方可分享图片", Toast.LENGTH_SHORT).show())
                        .start();
            }
        });
    }

    /**
     * Builds the same parameters as getSharePicture, except logoType comes from the argument. It
     * only returns the string and does not touch imageUrl, the dialog or the preview. Any change
     * to the query rules must be made here, in getSharePicture and in submit alike.
     */
    private String getImageUrl(String logo) {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());//用户id
        map.put("rankId", rankID);//榜单id
        map.put("logoType", logo);//logo类型

        // Same per-dataType selection keys as getSharePicture, so the shared image reflects
        // whatever is currently selected, including edits confirmed in the popups.
        switch (dataType) {
            case 1:
                if (!TextUtils.isEmpty(drops)) {
                    map.put("drops", drops);//掉落
                }
                if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < titleItemList_Rank.size(); i++) {
                        if (titleItemList_Rank.get(i).getList() != null && !titleItemList_Rank.get(i).getList().isEmpty()) {
                            for (int j = 0; j < titleItemList_Rank.get(i).getList().size(); j++) {
                                if (titleItemList_Rank.get(i).getList().get(j).isSelected()) {
                                    ids = ids + (TextUtils.isEmpty(ids) ? titleItemList_Rank.get(i).getList().get(j).getId() : ("," + titleItemList_Rank.get(i).getList().get(j).getId()));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("rankItems", ids);
                    }
                }
                if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < contentItemList_Rank.size(); i++) {
                        if (contentItemList_Rank.get(i).isSelected()) {
                            ids = ids + (TextUtils.isEmpty(ids) ? contentItemList_Rank.get(i).getId() : ("," + contentItemList_Rank.get(i).getId()));
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("redRankDataIds", ids);//红榜数据选中值
                    }
                }
                break;
            case 2:
                if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < titleItemList_Compare.size(); i++) {
                        if (titleItemList_Compare.get(i).getRankItemList() != null && !titleItemList_Compare.get(i).getRankItemList().isEmpty()) {
                            for (int j = 0; j < titleItemList_Compare.get(i).getRankItemList().size(); j++) {
                                if (titleItemList_Compare.get(i).getRankItemList().get(j).isSelected()) {
                                    ids = ids + (TextUtils.isEmpty(ids) ? titleItemList_Compare.get(i).getRankItemList().get(j).getId() : ("," + titleItemList_Compare.get(i).getRankItemList().get(j).getId()));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("rankItems", ids);//榜单记录项id
                    }
                }
                if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < contentItemList_Compare.size(); i++) {
                        if (contentItemList_Compare.get(i).isSelected()) {
                            ids = ids + (TextUtils.isEmpty(ids) ? contentItemList_Compare.get(i).getId() : ("," + contentItemList_Compare.get(i).getId()));
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("redRankDataIds", ids);//红榜数据选中值
                    }
                }
                break;
        }

        if (content != null) {
            map.put("content", content);//分享语
        }
        map.put("rankMode", String.valueOf(rankMode));//榜单类型
        map.put("dataType", String.valueOf(dataType));//类型

        // Concatenated exactly as in getSharePicture, including the trailing "&" and the
        // unspecified key order.
        String url = "http://203.0.113.10/api/service/rankSharePreview?";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            url = url + entry.getKey() + "=" + encode(entry.getValue()) + "&";
        }
        return url;
    }

    /** A query value, encoded as a form value (a space becomes "+"). */
    private static String encode(String value) {
        // String.valueOf turns a null value into the text "null", so a null user id or rankID is
        // sent as that word rather than dropped. Java requires every runtime to support UTF-8, so
        // the catch only wraps the checked exception.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void wx(String url) {
        // Same chain as pyq, but it targets WEIXIN and records an analytics event once permission
        // is granted.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String imgurl = BitmapUtil.saveBitmap(ShareActivity.this, resource);
                List<String> list = new ArrayList<>();
                list.add(imgurl);

                List<File> fl = new ArrayList<>();
                try {
                    fl.addAll(Luban.with(ShareActivity.this).load(list).get());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ShareActivity.this, "分享图片处理失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                AndPermission.with(ShareActivity.this)
                        .runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(data -> {
                            // The event is counted only after a successful download, compression
                            // and permission grant, just before the share starts.
                            MobclickAgent.onEvent(ShareActivity.this, "Sharepage_WeChatfriendsclick"); // 微信好友点击

                            UMImage image = new UMImage(ShareActivity.this, fl.get(0));
                            UMImage thumb = new UMImage(ShareActivity.this, fl.get(0));
                            image.setThumb(thumb);
                            image.compressFormat = Bitmap.CompressFormat.PNG;
                            image.compressStyle = UMImage.CompressStyle.SCALE;

                            new ShareAction(ShareActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                    .withText(getString(R.string.app_name))//分享内容
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权开始[onStart][getName]" + share_media.getName());
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权结束[onResult][getName]" + share_media.getName());
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权失败[onError][getName]" + share_media.getName() + "[getMessage]" + throwable.getMessage());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            LogUtils.e("[ShareAction]", "[UMShareListener]授权取消[onCancel][getName]" + share_media.getName());
                                        }
                                    })
                                    .share();

                        })
                        .onDenied(data -> Toast.makeText(ShareActivity.this, "授予相关权限，方可分享图片", Toast.LENGTH_SHORT).show())
                        .start();
            }
        });
    }

    private void red() {
        // The event is logged on every tap, even when there is nothing to mark. A null or empty
        // row list only shows a toast, and dataType values other than 1 and 2 do nothing further.
        MobclickAgent.onEvent(this, "Sharepage_Editpage_Keywordmarkedredclick"); // 关键词标红点击

        switch (dataType) {
            case 1:
                if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                    markRank();
                } else {
                    Toast.makeText(this, "暂无标红项", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                    markCompare();
                } else {
                    Toast.makeText(this, "暂无标红项", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void markCompare() {
        // Any open keyboard is hidden before the popup appears. Outside touch and back are both
        // disabled, so the popup closes only through its cancel or confirm button.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new XPopup.Builder(ShareActivity.this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        // Hides the keyboard again for any view that gained focus while the popup
                        // was open.
                        View view = ShareActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_share_select_list;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView tv_title=findViewById(R.id.tv_title);
                        if (tv_title!=null){
                            tv_title.setText("请选择标红项");
                        }
                        ImageView iv_cancel=findViewById(R.id.iv_cancel);
                        if (iv_cancel!=null){
                            iv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    // Restores the rows saved when the popup was created by
                                    // replacing the live list's contents. It is skipped when
                                    // either list is empty, in which case the toggles made in this
                                    // session stay.
                                    if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty() && tempContentList_Compare != null && !tempContentList_Compare.isEmpty()) {
                                        contentItemList_Compare.clear();
                                        contentItemList_Compare.addAll(tempContentList_Compare);
                                    }
                                }
                            });
                        }
                        ListView lv_content = findViewById(R.id.lv_content);
                        if (lv_content != null) {
                            if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                                // The snapshot is retaken each time the popup is built, so cancel
                                // undoes only the toggles of this session. A row whose clone
                                // throws is left out of the snapshot.
                                if (tempContentList_Compare == null) {
                                    tempContentList_Compare = new ArrayList<>();
                                } else {
                                    tempContentList_Compare.clear();
                                }
                                for (MyCompareBean_v2.MyCompareContentBean bean : contentItemList_Compare) {
                                    try {
                                        tempContentList_Compare.add((MyCompareBean_v2.MyCompareContentBean) bean.clone());
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The adapter holds the live list, so each tap changes the shared
                                // state immediately, but the preview only changes after confirm.
                                ShareMarkCompareAdapter adapter = new ShareMarkCompareAdapter(ShareActivity.this, R.layout.item_share_mark, contentItemList_Compare);
                                lv_content.setAdapter(adapter);
                                lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                                            // i is the tapped row's position. Each tap flips that
                                            // row's red mark, with no limit on how many rows can
                                            // be marked.
                                            contentItemList_Compare.get(i).setSelected(!contentItemList_Compare.get(i).isSelected());
                                            ((ShareMarkCompareAdapter) lv_content.getAdapter()).notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }

                        TextView tv_confirm=findViewById(R.id.tv_confirm);
                        if (tv_confirm!=null){
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirm keeps the toggled marks and rebuilds the preview
                                    // with getSharePicture, provided rankID is non-empty.
                                    dismiss();
                                    if (!TextUtils.isEmpty(rankID)) {
                                        getSharePicture();
                                    }
                                }
                            });
                        }
                    }
                })
                .show();
    }
    
    private void markRank() {
        // Same flow as markCompare, applied to the rank rows with ShareMarkRankAdapter and the
        // tempContentList_Rank snapshot.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new XPopup.Builder(ShareActivity.this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        View view = ShareActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_share_select_list;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView tv_title=findViewById(R.id.tv_title);
                        if (tv_title!=null){
                            tv_title.setText("请选择标红项");
                        }
                        ImageView iv_cancel=findViewById(R.id.iv_cancel);
                        if (iv_cancel!=null){
                            iv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    // Puts the rank rows back to their state at popup creation
                                    // when the user cancels.
                                    if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty() && tempContentList_Rank != null && !tempContentList_Rank.isEmpty()) {
                                        contentItemList_Rank.clear();
                                        contentItemList_Rank.addAll(tempContentList_Rank);
                                    }
                                }
                            });
                        }
                        ListView lv_content = findViewById(R.id.lv_content);
                        if (lv_content != null) {
                            if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                                if (tempContentList_Rank == null) {
                                    tempContentList_Rank = new ArrayList<>();
                                } else {
                                    tempContentList_Rank.clear();
                                }
                                // Snapshot of the rank rows, retaken each time the popup is
                                // created.
                                for (RankDetailContentBean.RankDetailContentItemBean bean : contentItemList_Rank) {
                                    try {
                                        tempContentList_Rank.add((RankDetailContentBean.RankDetailContentItemBean) bean.clone());
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }

                                ShareMarkRankAdapter adapter = new ShareMarkRankAdapter(ShareActivity.this, R.layout.item_share_mark, contentItemList_Rank);
                                lv_content.setAdapter(adapter);
                                lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                                            // Flips the red mark of the tapped rank row in the
                                            // live list and redraws it.
                                            contentItemList_Rank.get(i).setSelected(!contentItemList_Rank.get(i).isSelected());
                                            ((ShareMarkRankAdapter) lv_content.getAdapter()).notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }

                        TextView tv_confirm=findViewById(R.id.tv_confirm);
                        if (tv_confirm!=null){
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Keeps the marks and requests a new preview built from them.
                                    dismiss();
                                    if (!TextUtils.isEmpty(rankID)) {
                                        getSharePicture();
                                    }
                                }
                            });
                        }
                    }
                })
                .show();
    }

    private void gotoSelect() {
        // Unlike red(), the filter event is logged only when a popup actually opens. Empty lists
        // get a toast, and other dataType values do nothing.
        switch (dataType) {
            case 1:
                if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                    selectRank();
                    MobclickAgent.onEvent(this, "Sharepage_editpage_filterclick"); // 编辑界面筛选点击
                } else {
                    Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                    selectCompare();
                    MobclickAgent.onEvent(this, "Sharepage_editpage_filterclick"); // 编辑界面筛选点击
                } else {
                    Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void selectCompare() {
        // Same popup layout and cancel/confirm behaviour as the mark popups, but it works on the
        // comparison title groups.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new XPopup.Builder(ShareActivity.this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        View view = ShareActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_share_select_list;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        TextView tv_title=findViewById(R.id.tv_title);
                        if (tv_title!=null){
                            tv_title.setText("请选择筛选内容");
                        }
                        ImageView iv_cancel=findViewById(R.id.iv_cancel);
                        if (iv_cancel!=null){
                            iv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    // Puts the comparison title groups back to their state at
                                    // popup creation when the user cancels.
                                    if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty() && tempTitleList_Compare != null && !tempTitleList_Compare.isEmpty()) {
                                        titleItemList_Compare.clear();
                                        titleItemList_Compare.addAll(tempTitleList_Compare);
                                    }
                                }
                            });
                        }
                        ListView lv_content = findViewById(R.id.lv_content);
                        if (lv_content != null) {
                            if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                                if (tempTitleList_Compare == null) {
                                    tempTitleList_Compare = new ArrayList<>();
                                } else {
                                    tempTitleList_Compare.clear();
                                }
                                // Snapshot of the comparison title groups, retaken on every popup
                                // creation.
                                for (MyCompareBean_v2.MyCompareTitleBean bean : titleItemList_Compare) {
                                    try {
                                        tempTitleList_Compare.add((MyCompareBean_v2.MyCompareTitleBean) bean.clone());
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The adapter reports taps as onMore(pos, n), where pos indexes
                                // the group and n the item within its getRankItemList. Any number
                                // of items can be selected here.
                                ShareSelectCompareAdapter adapter = new ShareSelectCompareAdapter(ShareActivity.this, R.layout.item_share_select, titleItemList_Compare, new ShareSelectCompareAdapter.Callback() {
                                    @Override
                                    public void onMore(int pos, int n) {
                                        if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                                            titleItemList_Compare.get(pos).getRankItemList().get(n).setSelected(!titleItemList_Compare.get(pos).getRankItemList().get(n).isSelected());
                                            ((ShareSelectCompareAdapter) lv_content.getAdapter()).notifyDataSetChanged();
                                        }
                                    }
                                });
                                lv_content.setAdapter(adapter);
                            }
                        }

                        TextView tv_confirm=findViewById(R.id.tv_confirm);
                        if (tv_confirm!=null){
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Keeps the filter choices and rebuilds the preview if rankID
                                    // is set.
                                    dismiss();
                                    if (!TextUtils.isEmpty(rankID)) {
                                        getSharePicture();
                                    }
                                }
                            });
                        }
                    }
                })
                .show();
    }

    private void selectRank() {
        // Same popup as selectCompare for the rank title groups, except that at most five items
        // may be selected, matching the five that getBundleData preselects.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new XPopup.Builder(ShareActivity.this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        View view = ShareActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_share_select_list;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        TextView tv_title=findViewById(R.id.tv_title);
                        if (tv_title!=null){
                            tv_title.setText("请选择筛选内容");
                        }
                        ImageView iv_cancel=findViewById(R.id.iv_cancel);
                        if (iv_cancel!=null){
                            iv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    // Puts the rank title groups back to their state at popup
                                    // creation when the user cancels.
                                    if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty() && tempTitleList_Rank != null && !tempTitleList_Rank.isEmpty()) {
                                        titleItemList_Rank.clear();
                                        titleItemList_Rank.addAll(tempTitleList_Rank);
                                    }
                                }
                            });
                        }
                        ListView lv_content = findViewById(R.id.lv_content);
                        if (lv_content != null) {
                            if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                                if (tempTitleList_Rank == null) {
                                    tempTitleList_Rank = new ArrayList<>();
                                } else {
                                    tempTitleList_Rank.clear();
                                }
                                // Snapshot of the rank title groups, retaken on every popup
                                // creation.
                                for (RankDetailTitleBean.RankDetailTitleSelectBean bean : titleItemList_Rank) {
                                    try {
                                        tempTitleList_Rank.add((RankDetailTitleBean.RankDetailTitleSelectBean) bean.clone());
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }

                                ShareSelectRankAdapter adapter = new ShareSelectRankAdapter(ShareActivity.this, R.layout.item_share_select, titleItemList_Rank, new ShareSelectRankAdapter.Callback() {
                                    @Override
                                    public void onMore(int pos, int n) {
                                        if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                                            // The count covers all groups. Selecting a sixth item
                                            // is refused with a toast, but deselecting is always
                                            // allowed. Example: with 5 selected, tapping an
                                            // unselected item changes nothing, while tapping a
                                            // selected one leaves 4.
                                            if (getSelectNum(titleItemList_Rank) >= 5 && !titleItemList_Rank.get(pos).getList().get(n).isSelected()) {
                                                Toast.makeText(ShareActivity.this, "最多选择5项", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            titleItemList_Rank.get(pos).getList().get(n).setSelected(!titleItemList_Rank.get(pos).getList().get(n).isSelected());
                                            ((ShareSelectRankAdapter) lv_content.getAdapter()).notifyDataSetChanged();
                                        }
                                    }
                                });
                                lv_content.setAdapter(adapter);
                            }
                        }

                        TextView tv_confirm=findViewById(R.id.tv_confirm);
                        if (tv_confirm!=null){
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Keeps the filter choices and rebuilds the preview if rankID
                                    // is set.
                                    dismiss();
                                    if (!TextUtils.isEmpty(rankID)) {
                                        getSharePicture();
                                    }
                                }
                            });
                        }
                    }
                })
                .show();
    }

    /**
     * @return 已选的个数
     */
    private int getSelectNum(ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> list) {
        // Counts selected items across every group, skipping groups whose getList() is null or
        // empty; the list argument itself must be non-null. Example: groups [selected, unselected]
        // and [selected, selected, selected] give 4.
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getList() != null && !list.get(i).getList().isEmpty()) {
                for (int j = 0; j < list.get(i).getList().size(); j++) {
                    if (list.get(i).getList().get(j).isSelected()) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    private void mode() {
        // Flips between 1 and 2, and any other value goes to 1. The icon, the analytics event and
        // a rebuilt preview follow, the last only when rankID is non-empty.
        rankMode = rankMode == 1 ? 2 : 1;
        ivMode.setSelected(rankMode == 2);
        MobclickAgent.onEvent(this, "Sharepage_editpage_rankmodeclick"); // 编辑榜单模式点击
        isChangeMode = true;
        if (!TextUtils.isEmpty(rankID)) {
            getSharePicture();
        }
    }

    private void image() {
        // imageUrl stays null until a preview URL has been built. After that, the URL, not the
        // loaded bitmap, is passed to ShowUtils.showImage along with ivImage.
        if(imageUrl==null){
            Toast.makeText(this, "暂未生成分享图片", Toast.LENGTH_SHORT).show();
        }else {
            ShowUtils.showImage(ShareActivity.this, imageUrl, ivImage);
        }
    }

    private void submit(String con) {
        // Builds the same selection keys as getSharePicture but adds no logoType, always includes
        // the given caption, and does not check rankID first.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());//用户id
        map.put("rankId", rankID);//榜单id
        switch (dataType) {
            case 1:
                if (!TextUtils.isEmpty(drops)) {
                    map.put("drops", drops);//掉落
                }
                if (titleItemList_Rank != null && !titleItemList_Rank.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < titleItemList_Rank.size(); i++) {
                        if (titleItemList_Rank.get(i).getList() != null && !titleItemList_Rank.get(i).getList().isEmpty()) {
                            for (int j = 0; j < titleItemList_Rank.get(i).getList().size(); j++) {
                                if (titleItemList_Rank.get(i).getList().get(j).isSelected()) {
                                    ids = ids + (TextUtils.isEmpty(ids) ? titleItemList_Rank.get(i).getList().get(j).getId() : ("," + titleItemList_Rank.get(i).getList().get(j).getId()));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("rankItems", ids);
                    }
                }
                if (contentItemList_Rank != null && !contentItemList_Rank.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < contentItemList_Rank.size(); i++) {
                        if (contentItemList_Rank.get(i).isSelected()) {
                            ids = ids + (TextUtils.isEmpty(ids) ? contentItemList_Rank.get(i).getId() : ("," + contentItemList_Rank.get(i).getId()));
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("redRankDataIds", ids);//红榜数据选中值
                    }
                }
                break;
            case 2:
                if (titleItemList_Compare != null && !titleItemList_Compare.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < titleItemList_Compare.size(); i++) {
                        if (titleItemList_Compare.get(i).getRankItemList() != null && !titleItemList_Compare.get(i).getRankItemList().isEmpty()) {
                            for (int j = 0; j < titleItemList_Compare.get(i).getRankItemList().size(); j++) {
                                if (titleItemList_Compare.get(i).getRankItemList().get(j).isSelected()) {
                                    ids = ids + (TextUtils.isEmpty(ids) ? titleItemList_Compare.get(i).getRankItemList().get(j).getId() : ("," + titleItemList_Compare.get(i).getRankItemList().get(j).getId()));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("rankItems", ids);//榜单记录项id
                    }
                }
                if (contentItemList_Compare != null && !contentItemList_Compare.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < contentItemList_Compare.size(); i++) {
                        if (contentItemList_Compare.get(i).isSelected()) {
                            ids = ids + (TextUtils.isEmpty(ids) ? contentItemList_Compare.get(i).getId() : ("," + contentItemList_Compare.get(i).getId()));
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("redRankDataIds", ids);//红榜数据选中值
                    }
                }
                break;
        }

        map.put("content", con);//分享语
        map.put("rankMode", String.valueOf(rankMode));//榜单类型
        map.put("dataType", String.valueOf(dataType));//类型
        // The URL is concatenated the same way as in the other builders and stored in imageUrl, so
        // image() afterwards uses the captioned URL.
        imageUrl = "http://203.0.113.10/api/service/rankSharePreview?";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            imageUrl = imageUrl + entry.getKey() + "=" + encode(entry.getValue()) + "&";
        }
        // Reuses the dialog from an earlier preview request. If none was ever created, the load
        // runs without a loading indicator.
        if (mDialog != null) {
            mDialog.show();
        }
        Log.e("imageUrl", imageUrl);
        Picasso.with(this).load(imageUrl).into(mTarget);
    }
}
