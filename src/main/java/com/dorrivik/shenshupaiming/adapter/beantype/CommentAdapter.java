/*
 * Binds comment rows: avatar as a circle, nickname, like state and count, and the content by
 * comment type. Type "1" is a plain comment. Type "2" is a reply, which the full bind shows as
 * "nickname > target" in the name field. The partial bind for payload 10086 instead puts a
 * coloured reply prefix into the content text. Both paths switch on getCommentType, which must be
 * non-null, since a switch on a null String throws NullPointerException.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseListDataBean item) {
        DataUtils.setCircleImageData(
                getContext(),
                holder.findView(R.id.iv_icon),
                item.getAvatar());
        DataUtils.setStringData((TextView) holder.findView(R.id.tv_nickname), item.getNickname());
        // The like icon is selected only when liked is exactly "1"; null, empty or any other value
        // leaves it unselected.
        holder.findView(R.id.iv_good).setSelected(
                !TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked()));
        DataUtils.setStringData((TextView) holder.findView(R.id.tv_good), item.getLikedCount());
        // Types other than "1" and "2" leave tv_content as it was.
        switch (item.getCommentType()) {
            case "1":
                DataUtils.setStringData((TextView) holder.findView(R.id.tv_content), item.getContent());
                break;
            case "2":
                // Reply rows overwrite the nickname set above with both names, for example "Ann >
                // Bob" when replying to " Bob ".
                DataUtils.setStringData((TextView) holder.findView(R.id.tv_nickname),
                        item.getNickname() + " > " + item.getReplyToNickname().trim());
                DataUtils.setStringData((TextView) holder.findView(R.id.tv_content), item.getContent());
                break;
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {
        // With no payloads this returns after the superclass call, leaving the full convert to
        // bind the row.
        super.convert(holder, item, payloads);

        if (null == payloads || payloads.isEmpty()) {
            return;
        }

        for (Object payload : payloads) {
            // Payloads must be Integers; only 10086 triggers a refresh and other values are
            // skipped.
            switch ((Integer) payload) {
                case 10086:
                    DataUtils.setCircleImageData(
                            getContext(),
                            holder.findView(R.id.iv_icon),
                            item.getAvatar());
                    // Here the nickname stays plain even for replies; the reply target appears in
                    // the content line instead.
                    DataUtils.setStringData((TextView) holder.findView(R.id.tv_nickname), item.getNickname());
                    holder.findView(R.id.iv_good).setSelected(
                            !TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked()));
                    DataUtils.setStringData((TextView) holder.findView(R.id.tv_good), item.getLikedCount());
                    switch (item.getCommentType()) {
                        case "1":
                            DataUtils.setStringData((TextView) holder.findView(R.id.tv_content), item.getContent());
                            break;
                        case "2":
                            // Builds text such as "回复 Bob ：hi", with the trimmed target name
                            // placed right after the three-character prefix.
                            String s = "回复 " + item.getReplyToNickname().trim() + " ：" + item.getContent();
                            SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                    getContext().getResources().getColor(R.color.appColor));
                            // The span starts at index 3, just past "回复 ", and ends after the
                            // trimmed name, so for "Bob" it colours characters 3 to 6, which is
                            // only the name.
                            ssb.setSpan(colorSpan,
                                    3,
                                    3 + item.getReplyToNickname().trim().length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            DataUtils.setSpannableStringData((TextView) holder.findView(R.id.tv_content), ssb);
                            break;
                    }
                    break;
            }
        }
    }
}
