/*
 * Opens PictureSelector's WeChat-style gallery so the user can pick between 1 and limit images,
 * then delivers the chosen media to the given listener. The method first fills a
 * PictureParameterStyle with colors and drawables, builds the crop-page style partly from the same
 * values, and passes both into one builder chain. The context must be an Activity, because create
 * casts it.
 */
package com.dorrivik.shenshupaiming.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.dorrivik.shenshupaiming.R;

public class PictureSelectorUtils {

    private PictureSelectorUtils() {
    }

    /**
     * limit becomes maxSelectNum. With minSelectNum 1 and isReturnEmpty false, the user cannot
     * confirm with nothing selected.
     */
    public static void selectMenuPicture(Context context, int limit, OnResultCallbackListener listener) {
        // These fields take effect only through setPictureStyle below. The colour #393a3e is
        // reused for the status bar, title bar and navigation bar, and again in the crop style.
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = (Color.parseColor("#393a3e"));
        // 设置标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = (Color.parseColor("#393a3e"));

        // 设置相册列表标题栏向上、向下的箭头图标
        pictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 设置相册列表勾选图标样式
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 设置相册左侧返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 设置相册标题文字颜色
        pictureParameterStyle.pictureTitleTextColor = (ContextCompat.getColor(context, R.color.picture_color_white));
        // 设置相册取消按钮文字样式
        pictureParameterStyle.pictureCancelTextColor = (ContextCompat.getColor(context, R.color.picture_color_white));
        // 设置相册列表勾选图片样式
        pictureParameterStyle.pictureCheckedStyle = (R.drawable.picture_checkbox_selector);
        // 设置相册列表底下包裹布局背景色
        pictureParameterStyle.pictureBottomBgColor = (ContextCompat.getColor(context, R.color.picture_color_grey));
        // 设置相册列表已选数量样式
        pictureParameterStyle.pictureCheckNumBgStyle = (R.drawable.picture_num_oval);
        // 设置相册列表预览文字样式
        pictureParameterStyle.picturePreviewTextColor = (ContextCompat.getColor(context, R.color.picture_color_fa632d));
        // 设置相册列表不可预览文字样式
        pictureParameterStyle.pictureUnPreviewTextColor = (ContextCompat.getColor(context, R.color.picture_color_white));
        // 设置相册列表已完成文字样式
        pictureParameterStyle.pictureCompleteTextColor = (ContextCompat.getColor(context, R.color.picture_color_white));
        // 设置相册列表未完成文字样式
        pictureParameterStyle.pictureUnCompleteTextColor = (ContextCompat.getColor(context, R.color.picture_color_white));
        // 设置给预览界面头部有图片数量、完成按钮背景色
        pictureParameterStyle.picturePreviewBottomBgColor = (ContextCompat.getColor(context, R.color.picture_color_grey));
        // 设置给预览界面删除样式
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = (R.drawable.picture_icon_delete);

        // 原图checkbox样式
        pictureParameterStyle.pictureOriginalControlStyle = (R.drawable.picture_original_wechat_checkbox);
        // 原图文字颜色
        pictureParameterStyle.pictureOriginalFontColor = (ContextCompat.getColor(context, R.color.app_color_white));

        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = (true);
        // 设置导航栏背景色
        pictureParameterStyle.pictureNavBarColor = (Color.parseColor("#393a3e"));

        // 裁剪页面样式
        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(context, R.color.app_color_grey),
                ContextCompat.getColor(context, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(context, R.color.app_color_white),
                pictureParameterStyle.isChangeStatusBarFontColor);

        // The crop style above reuses the gallery's isChangeStatusBarFontColor value, so both
        // pages follow one status-bar font setting. This animation style is passed with its
        // default values.
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        // The Activity cast fails for any other Context. The gallery lists images only and loads
        // them through GlideEngine, in portrait with four columns, a camera button and the zoom
        // animation on. Because enableCrop is false, the frame, grid, free-style, circle and
        // output-quality crop settings are not used. Images of 100 KB or more are compressed
        // synchronously before forResult passes the selection to listener.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// Glide加载方式
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .setLanguage(0)
                // 设置自定义属性样式
                .setPictureStyle(pictureParameterStyle)
                .setPictureCropStyle(cropParameterStyle)
                .setPictureWindowAnimationStyle(windowAnimationStyle)
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(limit)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(true)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(listener);
    }
}
