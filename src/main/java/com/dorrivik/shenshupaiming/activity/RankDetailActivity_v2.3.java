package com.dorrivik.shenshupaiming.activity;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class RankDetailActivity_v2 extends BaseActivity {
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    private String rankID;
    /**
     * -1 means nothing is chosen in that drop-down; other values index the option list of dropList
     * entry 0, 1 or 2 for fields _1, _2 and _3.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private ArrayList<Object> dataArrayList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Must point at a RankDetailContentItemBean in dataArrayList, or the casts in addRank and
     * setAddRankData fail.
     */
    private int currentAddIndex;
    /**
     * 添加对比
     */
    private void addRank() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", map, new SpotsCallBack<EditRankCompareBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean rankCompareBean) {
                if (rankCompareBean != null) {
                    setAddRankData(rankCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Reads currentAddIndex when the response arrives, not when the request was sent.
     */
    private void setAddRankData(EditRankCompareBean rankCompareBean) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(rankCompareBean.getStatus());
        rvContent.getAdapter().notifyItemChanged(currentAddIndex);
        // Empty text counts as zero, so the first call shows "1"; any other non-integer text makes
        // parseInt throw.
        tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
        // Only status "1" counts as added; null, empty or any other status shows the delete
        // message.
        Toast.makeText(this, TextUtils.isEmpty(rankCompareBean.getStatus()) || !"1".equals(rankCompareBean.getStatus()) ? "删除成功" : "添加成功", Toast.LENGTH_SHORT).show();
    }


    /**
     * 获取详情内容
     */
    private void getRankDetailContentData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankId", rankID);
        // Chosen option ids are joined with commas in list order 0, 1, 2, skipping unset lists;
        // choosing in lists 0 and 2 only gives "idA,idC".
        String dropDate = "";
        if (currentSelectIndex_1 != -1) {
            dropDate = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                dropDate += ("," + dropList.get(1).getData().get(currentSelectIndex_2).getId());
            } else {
                dropDate = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                dropDate += ("," + dropList.get(2).getData().get(currentSelectIndex_3).getId());
            } else {
                dropDate = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        // With no selection the drops parameter is left out entirely.
        if (!TextUtils.isEmpty(dropDate)) {
            map.put("drops", dropDate);
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDetails", map, new SpotsCallBack<RankDetailContentBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankBean) {
                // A null body leaves the list unchanged.
                if (rankBean != null) {
                    setRankDetailContentData(rankBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
