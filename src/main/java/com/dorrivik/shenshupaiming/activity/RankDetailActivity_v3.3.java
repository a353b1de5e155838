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
public class RankDetailActivity_v3 extends BaseActivity {


    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;

    @BindView(R.id.tv_compare)
    TextView tvCompare;

    private String rankID;
    private int currentAddIndex;
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;

    private ArrayList<Object> dataArrayList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    private void addRank() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean editRankCompareBean) {
                if (editRankCompareBean != null) {
                    setAddRankData(editRankCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setAddRankData(EditRankCompareBean editRankCompareBean) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(editRankCompareBean.getStatus());
        rvContent.getAdapter().notifyItemChanged(currentAddIndex);
        tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
        Toast.makeText(this, !TextUtils.isEmpty(editRankCompareBean.getStatus()) && "1".equals(editRankCompareBean.getStatus()) ? "添加成功" : "删除成功", Toast.LENGTH_SHORT).show();
    }


    private void getRankDetailContentData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        // Comma-separated ids of the selected drop-down filter items
        String drops = "";
        if (currentSelectIndex_1 != -1)
            drops = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1)
                drops += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
            else
                drops = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1)
                drops = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
            else
                drops += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
        }
        if (!TextUtils.isEmpty(drops))
            params.put("drops", drops);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDetails", params, new SpotsCallBack<RankDetailContentBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankDetailContentBean) {
                if (rankDetailContentBean != null) {
                    setRankDetailContentData(rankDetailContentBean);
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
            }
        });
    }

}
