/*
 * Binds comment beans into the pages of a youth banner carousel. onCreateHolder inflates
 * item_comment_banner, and the nested holder looks up the avatar, nickname and content views once.
 * onBindView then fills those views for each page. The commentType string picks the nickname
 * format: type "2" appends the replied-to user after the author, and any other value keeps the
 * plain nickname.
 */
package com.dorrivik.shenshupaiming.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.BaseDataListBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.youth.banner.adapter.BannerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Banner适配器
 */
public class CommentBannerAdapter extends BannerAdapter<BaseDataListBean, CommentBannerAdapter.BannerViewHolder> {
    /**
     * Used only for the avatar image load; inflation takes the parent's context instead.
     */
    private Context context;

    public CommentBannerAdapter(Context context, List<BaseDataListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_banner, parent, false);
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BaseDataListBean data, int position, int size) {
        holder.tvContent.setText(data.content);
        holder.tvNickname.setText(data.nickname);
        //1 - 单文 2 - 回复
        switch (data.commentType) {
            case "1": {
                DataUtils.setStringData(holder.tvContent, data.content);
            }
            break;
            case "2": {
                // replyToNickname must be non-null here because it is trimmed. For example,
                // nickname "Ann" and reply target " Bob " display as "Ann > Bob".
                holder.tvNickname.setText(data.nickname + " > "+data.replyToNickname.trim());
                DataUtils.setStringData(holder.tvContent, data.content);
            }
            break;
            default: {
            }
            break;
        }
        // The avatar is loaded through DataUtils with default_icon and 0 as the extra arguments.
        DataUtils.setCornerImageData(context, holder.ivAvatar, data.avatar, R.mipmap.default_icon, 0);
    }

    /**
     * The three views are found once per inflated page, so rebinding a page during scrolling does
     * not search the view tree again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivAvatar;
        TextView tvNickname;
        TextView tvContent;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.ivAvatar);
            tvNickname = view.findViewById(R.id.tvNickname);
            tvContent = view.findViewById(R.id.tvContent);
        }


    }


}
