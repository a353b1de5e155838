package com.dorrivik.shenshupaiming.activity;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 排行榜二级页面
 */
@EnableDragToClose()
public class RankDetailActivity_v2 extends BaseActivity {

    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    private void getSharedPreferencesData() {
    }

    @Override
    protected void addView() {
    }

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
    protected void reGetData() {
    }

    /**
     * Each list holds one filter's entries, and the matching currentSelectIndex field is a
     * position in that list.
     */
    private String[] select1s;

    private String[] select2s;

    private String[] select3s;


    private void select1() {
        // A null or empty list means tapping this filter opens nothing.
        if (select1s != null && select1s.length > 0) {
            // The list drops down below its filter row, with no dimmed background behind it.
            new XPopup.Builder(this)
                    .atView(llSelect1)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupType(PopupType.Center)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                            // The arrow turns clockwise while the list is open and turns back in
                            // onDismiss, so each opening is paired with a closing turn.
                            ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public void beforeShow() {
                        }

                        @Override
                        public boolean onBackPressed() {
                            // Returning false leaves the back key to the popup library's default
                            // handling.
                            return false;
                        }

                        @Override
                        public void onCreated() {
                        }
                    })
                    .asAttachList(select1s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Picking the entry that is already selected does nothing, so
                                    // the content is not loaded again.
                                    if (currentSelectIndex_1 != position) {
                                        currentSelectIndex_1 = position;
                                        // The label is read from the array by the stored index, so
                                        // it always shows the entry the index points at.
                                        tvSelect1.setText(select1s[currentSelectIndex_1]);

                                        // This runs only after the index and label are updated, so
                                        // any load here sees the new selection.
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }


    /**
     * Every index starts at -1, which matches no list position, so the first pick of any entry,
     * position 0 included, always counts as a change and loads content.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    private void select2() {
        // This works the same way as select1, but for the second filter's list, index and label.
        if (select2s != null && select2s.length > 0) {
            new XPopup.Builder(this)
                    .atView(llSelect2)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupType(PopupType.Center)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                            ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public void beforeShow() {
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onCreated() {
                        }
                    })
                    .asAttachList(select2s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (currentSelectIndex_2 != position) {
                                        currentSelectIndex_2 = position;
                                        tvSelect2.setText(select2s[currentSelectIndex_2]);
                                        getRankDetailContentData();

                                    }
                                }
                            })
                    .show();
        }
    }

    private void select3() {
        // This works the same way as select1, but for the third filter's list, index and label.
        if (select3s != null && select3s.length > 0) {
            new XPopup.Builder(this)
                    .atView(llSelect3)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupType(PopupType.Center)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                            ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public void beforeShow() {
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onCreated() {
                        }
                    })
                    .asAttachList(select3s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (currentSelectIndex_3 != position) {
                                        currentSelectIndex_3 = position;
                                        tvSelect3.setText(select3s[currentSelectIndex_3]);
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    SharePop mWindow;

    private void share() {
        // A new share window is built on every call, and mWindow keeps only the latest one.
        mWindow = new SharePop(this, this);
        // The window drops down from llRight with no offset, its start edge lined up with the
        // anchor's start edge.
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }


    private void chart() {
        // This flips the chart list between visible and gone. The lines below read the visibility
        // after the flip, so they must stay after it.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The label, icon and row are all marked selected, and the label is made bold, only while
        // the chart list is visible.
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility() == View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
