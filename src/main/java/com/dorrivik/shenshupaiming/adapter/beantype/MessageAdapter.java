/*
 * Fills message rows with title, content and time, and toggles the unread dot. A full bind writes
 * every field, while a payload bind rewrites only the dot. Both paths share setUnread, so the rule
 * for the dot lives in one place.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息列表：标题、内容、时间，未读（unread 为 "1"）时显示红点。整行 ll_message 由 SuperXRView 设为可点击的子控件。
 */
public class MessageAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<BaseListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseListDataBean item) {
        //标题
        DataUtils.setStringData((TextView) holder.getView(R.id.tv_title), item.getTitle());
        //内容
        DataUtils.setStringData((TextView) holder.getView(R.id.tv_content), item.getContent());
        //时间
        DataUtils.setStringData((TextView) holder.getView(R.id.tv_time), item.getCreateDate());
        //未读
        setUnread(holder, item);
    }

    /**
     * 已读后 MessageFragment 以 10086 刷新本行，只改未读标记
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Each payload is cast to Integer, so every payload sent to this adapter must be a
        // non-null Integer or the bind throws.
        for (Object payload : payloads) {
            if ((Integer) payload == 10086) {
                setUnread(holder, item);
            }
        }
    }

    private void setUnread(BaseViewHolder holder, BaseListDataBean item) {
        // Only the exact string "1" shows the dot; null or any other value hides it, and GONE lets
        // the row reclaim the dot's space.
        holder.getView(R.id.iv_dot).setVisibility("1".equals(item.getUnread()) ? View.VISIBLE : View.GONE);
    }
}
