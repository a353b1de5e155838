package com.dorrivik.shenshupaiming.activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import java.util.ArrayList;

public class SingleRankDetailActivity extends BaseActivity {
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;//筛选条件
    private String select1s[], select2s[], select3s[];
    /**
     * -1 means nothing has been chosen yet in that dropdown. Otherwise the value is a position in
     * the matching selectNs array.
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;

    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;


    @Override
    protected void startService() {

    }

    @Override
    protected void findView() {

    }

    /**
     * Counts selected items across every filter group. For example, groups with 2 and 1 selected
     * items give 3, and nothing selected gives 0. rankItemGroup and each group's list must be
     * non-null, or this throws.
     */
    private int getSelectNum() {
        int selectNum = 0;
        for (int i = 0; i < rankItemGroup.size(); i++) {
            for (int j = 0; j < rankItemGroup.get(i).getList().size(); j++) {
                if (rankItemGroup.get(i).getList().get(j).isSelected()) {
                    selectNum = selectNum + 1;
                }
            }
        }
        return selectNum;
    }

    private void select3() {
        // With no options there is nothing to show, so no popup is opened.
        if (select3s == null || select3s.length <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .atView(llSelect3)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asAttachList(select3s, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Same rule as the first filter: only a different position updates
                                // the label and requests the content again.
                                if (currentSelectIndex_3 != position) {
                                    currentSelectIndex_3 = position;
                                    tvSelect3.setText(select3s[currentSelectIndex_3]);
                                    getRankDetailContentData();
                                }
                            }
                        })
                .show();
    }

    private void select2() {
        // With no options there is nothing to show, so no popup is opened.
        if (select2s == null || select2s.length <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .atView(llSelect2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asAttachList(select2s, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Same rule as the first filter: only a different position updates
                                // the label and requests the content again.
                                if (currentSelectIndex_2 != position) {
                                    currentSelectIndex_2 = position;
                                    tvSelect2.setText(select2s[currentSelectIndex_2]);
                                    getRankDetailContentData();
                                }
                            }
                        })
                .show();
    }

    private void select1() {
        // With no options there is nothing to show, so no popup is opened.
        if (select1s == null || select1s.length <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .atView(llSelect1)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asAttachList(select1s, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Picking the entry that is already current does nothing, so no
                                // repeated request is made. Because the index starts at -1, the
                                // first pick always passes this check.
                                if (currentSelectIndex_1 != position) {
                                    currentSelectIndex_1 = position;
                                    // The label text and the stored index change together, so the
                                    // label always shows the last chosen entry.
                                    tvSelect1.setText(select1s[currentSelectIndex_1]);
                                    getRankDetailContentData();
                                }
                            }
                        })
                .show();
    }

    private ArrayList<Object> dataArrayList;
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;

    @Override
    protected void onDestroy() {
        // The list mixes plain content entries with TTNativeExpressAd objects, so only entries of
        // that type are destroyed here. A null or empty list skips the loop. The ads are released
        // before super.onDestroy() so that this runs while the activity is still being torn down.
        if (dataArrayList != null && !dataArrayList.isEmpty()) {
            for (Object object : dataArrayList) {
                if (object instanceof TTNativeExpressAd) {
                    TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) object;
                    ttNativeExpressAd.destroy();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void addView() {

    }
}
