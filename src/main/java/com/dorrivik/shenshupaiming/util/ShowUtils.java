/*
 * Shows XPopup dialogs (loading, confirm, progress and image viewers) and converts images between
 * Drawable, Bitmap, PNG byte arrays and input streams. Each dialog method casts the context to
 * BaseActivity, hides the soft keyboard from the focused view, then builds a popup with
 * XPopup.Builder and shows it at once. The confirm and progress dialogs return the shown
 * BasePopupView so callers can dismiss it later, and they report button clicks through
 * ConfirmCallback and ProgressBarCallback. Each image viewer's loader keeps the large ImageView
 * that loadImage received so that getImageFile can later write that view's bitmap to a PNG file in
 * the app's files directory.
 */
package com.dorrivik.shenshupaiming.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShowUtils {

    /**
     * The private constructor keeps the class from being instantiated, so every member is used
     * statically.
     */
    private ShowUtils() {
    }

    /**
     * @param context                   上下文对象
     * @param content                   提示文本内容
     * @param hasShadowBg               是否显示阴影背景
     * @param dismissOnTouchOutside     是否外部触摸隐藏
     * @param dismissOnBackPressed      是否按返回键取消
     */
    public static void showLoading(Context context, String content,
                                   boolean hasShadowBg,
                                   boolean dismissOnTouchOutside,
                                   boolean dismissOnBackPressed) {
        // The context must be a BaseActivity or this cast throws ClassCastException. The keyboard
        // is hidden using the focused view's window token; when nothing has focus, this step is
        // skipped.
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The loading popup is shown but not returned, so this method gives the caller no handle
        // for dismissing it.
        new XPopup.Builder(context)
                .hasShadowBg(hasShadowBg) // 是否显示阴影背景
                .dismissOnTouchOutside(dismissOnTouchOutside) // 是否外部触摸隐藏
                .dismissOnBackPressed(dismissOnBackPressed) // 是否按返回键取消
                .asLoading(content)
                .show();
    }

    /**
     * @param context                   上下文对象
     * @param content                   确认文本内容
     * @param hasShadowBg               是否显示阴影背景
     * @param dismissOnTouchOutside     是否外部触摸隐藏
     * @param dismissOnBackPressed      是否按返回键取消
     * @param autoDismiss               点击取消和确认按钮是否自动隐藏
     * @param confirmCallback           回调监听器
     */
    public static BasePopupView showConfirm(Context context, final String content,
                                            boolean hasShadowBg,
                                            boolean dismissOnTouchOutside,
                                            boolean dismissOnBackPressed,
                                            final boolean autoDismiss,
                                            final ConfirmCallback confirmCallback) {
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Builds the confirm dialog from the pop_confirm_delete layout, with a scale-and-fade
        // animation from the centre.
        BasePopupView basePopupView = new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) // 弹出动画
                .hasShadowBg(hasShadowBg) // 是否显示阴影背景
                .dismissOnTouchOutside(dismissOnTouchOutside) // 是否外部触摸隐藏
                .dismissOnBackPressed(dismissOnBackPressed) // 是否按返回键取消
                .asCustom(new CenterPopupView(context) {
                    @Override
                    protected int getImplLayoutId() { // 自定义layout
                        return R.layout.pop_confirm_delete;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        // Each view lookup is null-checked, so a layout without one of these ids
                        // still shows, just without that text or click handler.
                        TextView tvContent = findViewById(R.id.tv_content);
                        if (tvContent != null) {
                            tvContent.setText(content);
                        }

                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With autoDismiss the popup closes before the callback runs.
                                    // With autoDismiss false it stays open, and the caller has to
                                    // dismiss it through the returned view.
                                    if (autoDismiss) {
                                        dismiss();
                                    }
                                    if (confirmCallback != null) {
                                        confirmCallback.onCancel();
                                    }
                                }
                            });
                        }

                        TextView tvConfirm = findViewById(R.id.tv_confirm);
                        if (tvConfirm != null) {
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (autoDismiss) {
                                        dismiss();
                                    }
                                    if (confirmCallback != null) {
                                        confirmCallback.onConfirm();
                                    }
                                }
                            });
                        }

                        // The close icon only dismisses the popup; it calls neither onConfirm nor
                        // onCancel.
                        ImageView ivDelete = findViewById(R.id.iv_delete);
                        if (ivDelete != null) {
                            ivDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    }
                });
        // The popup is shown before being returned, so the caller receives a view that is already
        // on screen and can dismiss it from a callback.
        basePopupView.show();
        return basePopupView;
    }

    /**
     * @param context                       上下文对象
     * @param icon                          图标
     * @param title                         标题文本内容
     * @param content                       内容文本内容
     * @param startContent                  执行开始文本内容
     * @param maxValue                      最大进度值
     * @param startValue                    开始进度值
     * @param isProgressBarVisibleOnShow    显示时进度条是否可见
     * @param hasShadowBg                   是否显示阴影背景
     * @param dismissOnTouchOutside         是否外部触摸隐藏
     * @param dismissOnBackPressed          是否按返回键取消
     * @param dismissOnCancel               是否执行取消后自动隐藏
     * @param dismissOnTerminate            是否执行终止后自动隐藏
     * @param progressBarCallback           回调监听器
     */
    public static BasePopupView showProgressBar(Context context, final String icon, final String title, final String content,
                                                final String startContent, final int maxValue, final int startValue, final boolean isProgressBarVisibleOnShow,
                                                boolean hasShadowBg,
                                                boolean dismissOnTouchOutside,
                                                boolean dismissOnBackPressed,
                                                final boolean dismissOnCancel,
                                                final boolean dismissOnTerminate,
                                                final ProgressBarCallback progressBarCallback) {
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Builds the progress dialog from pop_progress_bar. The dialog has two phases, before and
        // after confirm, and the confirm button's visibility records which phase is current.
        BasePopupView basePopupView = new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) // 弹出动画
                .hasShadowBg(hasShadowBg) // 是否显示阴影背景
                .dismissOnTouchOutside(dismissOnTouchOutside) // 是否外部触摸隐藏
                .dismissOnBackPressed(dismissOnBackPressed) // 是否按返回键取消
                .asCustom(new CenterPopupView(context) {
                    @Override
                    protected int getImplLayoutId() { // 自定义layout
                        return R.layout.pop_progress_bar;
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        ImageView ivIcon = findViewById(R.id.iv_icon);
                        if (ivIcon != null) {
                            // The icon string and R.mipmap.logo are both passed to DataUtils,
                            // which decides what the icon view shows.
                            DataUtils.setImageData(context, ivIcon, icon, R.mipmap.logo);
                        }

                        TextView tvTitle = findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            DataUtils.setStringData(tvTitle, title, "温馨提示");
                        }

                        final TextView tv_content = findViewById(R.id.tv_content);
                        if (tv_content != null) {
                            DataUtils.setStringData(tv_content, content, "内容详情");
                        }

                        final ProgressBar pb_progress = findViewById(R.id.pb_progress);
                        if (pb_progress != null) {
                            // The bar starts at startValue out of maxValue; for example, 0 and 100
                            // give an empty bar. When isProgressBarVisibleOnShow is false, the bar
                            // is GONE until confirm is pressed.
                            pb_progress.setMax(maxValue);
                            pb_progress.setProgress(startValue);
                            pb_progress.setVisibility(isProgressBarVisibleOnShow ? View.VISIBLE : View.GONE);
                        }

                        final TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm != null) {
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Hiding the confirm button is the state flag: the cancel and
                                    // close handlers read its visibility to tell whether the task
                                    // has started. The content text switches to startContent, with
                                    // the original content also passed to DataUtils.
                                    tv_confirm.setVisibility(View.GONE);
                                    if (tv_content != null) {
                                        DataUtils.setStringData(tv_content, startContent, content);
                                    }
                                    View confirm = findViewById(R.id.v_confirm);
                                    if (confirm != null) {
                                        confirm.setVisibility(View.GONE);
                                    }
                                    // The bar is shown and handed to onConfirm only if it exists
                                    // in the layout, so the callback can update its progress.
                                    // Without the bar, onConfirm never fires.
                                    if (pb_progress != null) {
                                        pb_progress.setVisibility(View.VISIBLE);
                                        if (progressBarCallback != null) {
                                            progressBarCallback.onConfirm(pb_progress);
                                        }
                                    }
                                }
                            });
                        }

                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // If the layout has no confirm button, cancel does nothing. A
                                    // visible confirm button means the task has not started:
                                    // dismissOnCancel applies and onCancel fires. Otherwise
                                    // dismissOnTerminate applies and onTerminate fires.
                                    if (tv_confirm != null) {
                                        if (tv_confirm.getVisibility() == View.VISIBLE) { // 该进程未执行
                                            if (dismissOnCancel) {
                                                dismiss();
                                            }
                                            if (progressBarCallback != null) {
                                                progressBarCallback.onCancel();
                                            }
                                        } else { // 该进程已执行
                                            if (dismissOnTerminate) {
                                                dismiss();
                                            }
                                            if (progressBarCallback != null) {
                                                progressBarCallback.onTerminate();
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        ImageView ivDelete = findViewById(R.id.iv_delete);
                        if (ivDelete != null) {
                            // The close icon follows the same two-phase rule as the cancel button:
                            // onCancel fires before confirm was pressed and onTerminate after.
                            ivDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tv_confirm != null) {
                                        if (tv_confirm.getVisibility() == View.VISIBLE) { // 该进程未执行
                                            if (dismissOnCancel) {
                                                dismiss();
                                            }
                                            if (progressBarCallback != null) {
                                                progressBarCallback.onCancel();
                                            }
                                        } else { // 该进程已执行
                                            if (dismissOnTerminate) {
                                                dismiss();
                                            }
                                            if (progressBarCallback != null) {
                                                progressBarCallback.onTerminate();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
        basePopupView.show();
        return basePopupView;
    }

    /**
     * @param context                   上下文对象
     * @param url                       图片网址
     * @param imageView                 图片网址目标View
     */
    public static void showImage(final Context context, final String url, ImageView imageView) {
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Opens a full-screen viewer that starts from imageView and loads the image at url through
        // the loader below.
        BasePopupView asImageViewer = new XPopup.Builder(context)
                .asImageViewer(imageView, url, new XPopupImageLoader() {
                    ImageView bigImageView;

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void loadImage(int position, @NonNull Object model, @NonNull ImageView bigImageView) {
                        // The model is the url string. Any value not starting with "http" is
                        // treated as a path and gets a fixed host prefix; for example,
                        // "/img/a.png" becomes that host followed by "/img/a.png". Values starting
                        // with "https" also start with "http" and are left as they are.
                        String url = (String) model;
                        if (!url.startsWith("http")) {
                            url = "http://203.0.113.10" + url;
                        }

                        // The large view is stored so that getImageFile can save what it currently
                        // shows. The context is cast to Activity for GlideUtils.
                        this.bigImageView = bigImageView;
                        GlideUtils.getInstance().glideLoad((Activity) context, url, this.bigImageView, new RequestOptions());
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object o) {
                        // If no image has been loaded yet, there is no view to read from, so null
                        // is returned.
                        if (bigImageView == null) {
                            return null;
                        }

                        LogUtils.e("[getImageFile]", "[path]" + context.getFilesDir() + File.separator + o);
                        LogUtils.e("[getImageFile]", "[uri]" + o);
                        LogUtils.e("[getImageFile]", "[uri.toString()]" + o.toString());
                        // The file name is the current time in milliseconds plus ".png", so each
                        // save normally creates a new file. Two saves within the same millisecond
                        // get the same name; the exists check then skips creation and the second
                        // save overwrites the file.
                        File file = new File(context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png");
                        if (!file.exists()) {
                            try { //在指定的文件夹中创建文件
                                // If createNewFile reports false, or throws, null is returned
                                // instead of a file that was never created.
                                if (!file.createNewFile()) {
                                    return null;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }
                        }

                        try {
                            // Only a BitmapDrawable in the big view can be saved; for any other
                            // drawable null is returned.
                            if (!(bigImageView.getDrawable() instanceof BitmapDrawable)) {
                                return null;
                            }
                            OutputStream outputStream = new FileOutputStream(file);
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) bigImageView.getDrawable();
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            // The view's bitmap is written as PNG. PNG is lossless, so the quality
                            // value of 100 has no effect on the output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                        return file;
                    }
                });
        asImageViewer.show();
    }

    /**
     * @param context                   上下文对象
     * @param bitmap                    Bitmap对象
     * @param imageView                 图片网址目标View
     */
    public static void showImage(final Context context, final Bitmap bitmap, ImageView imageView) {
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Same viewer as the url overload, except that the model is a Bitmap passed to GlideUtils
        // directly, with no url handling.
        BasePopupView asImageViewer = new XPopup.Builder(context)
                .asImageViewer(imageView, bitmap, new XPopupImageLoader() {
                    ImageView bigImageView;

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void loadImage(int position, @NonNull Object model, @NonNull ImageView bigImageView) {
                        this.bigImageView = bigImageView;
                        GlideUtils.getInstance().glideLoad((BaseActivity) context, (Bitmap) model, this.bigImageView, new RequestOptions());
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object o) {
                        // Returns null when loadImage has not yet stored the large view.
                        if (bigImageView == null) {
                            return null;
                        }

                        LogUtils.e("[getImageFile]", "[path]" + context.getFilesDir() + File.separator + o);
                        LogUtils.e("[getImageFile]", "[uri]" + o);
                        LogUtils.e("[getImageFile]", "[uri.toString()]" + o.toString());
                        File file = new File(context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png");
                        if (!file.exists()) {
                            try { //在指定的文件夹中创建文件
                                if (!file.createNewFile()) {
                                    return null;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }
                        }

                        try {
                            OutputStream outputStream = new FileOutputStream(file);
                            // Casts the view's drawable to BitmapDrawable and writes its bitmap as
                            // PNG to the timestamp-named file.
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) bigImageView.getDrawable();
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                        return file;
                    }
                });
        asImageViewer.show();
    }

    /**
     * @param context                   上下文对象
     * @param drawable                  Drawable对象
     * @param imageView                 图片网址目标View
     */
    public static void showImage(final Context context, final Drawable drawable, ImageView imageView) {
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Same viewer as the other overloads, except that the model is a Drawable handed to
        // GlideUtils.
        BasePopupView asImageViewer = new XPopup.Builder(context)
                .asImageViewer(imageView, drawable, new XPopupImageLoader() {
                    ImageView bigImageView;

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void loadImage(int position, @NonNull Object model, @NonNull ImageView bigImageView) {
                        this.bigImageView = bigImageView;
                        GlideUtils.getInstance().glideLoad((BaseActivity) context, (Drawable) model, this.bigImageView, new RequestOptions());
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object o) {
                        if (bigImageView == null) {
                            return null;
                        }

                        LogUtils.e("[getImageFile]", "[path]" + context.getFilesDir() + File.separator + o);
                        LogUtils.e("[getImageFile]", "[uri]" + o);
                        LogUtils.e("[getImageFile]", "[uri.toString()]" + o.toString());
                        File file = new File(context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png");
                        if (!file.exists()) {
                            try { //在指定的文件夹中创建文件
                                if (!file.createNewFile()) {
                                    return null;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }
                        }

                        try {
                            // Only a BitmapDrawable can be saved here. For any other drawable,
                            // null is returned, and the empty file created above stays on disk.
                            if (!(bigImageView.getDrawable() instanceof BitmapDrawable)) {
                                return null;
                            }
                            OutputStream outputStream = new FileOutputStream(file);
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) bigImageView.getDrawable();
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                        return file;
                    }
                });
        asImageViewer.show();
    }

    /**
     * @param drawable                  Drawable对象
     * @return                          Bitmap对象
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable returns its own underlying bitmap, not a copy. A NinePatchDrawable is
        // drawn at its intrinsic size into a new bitmap. Any other type, and null input, return
        // null.
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) { // Drawable转换成Bitmap
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) { // 取Drawable的长宽
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // 取Drawable的颜色格式
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * @param context                   上下文对象
     * @param id                        资源ID
     * @return                          Bitmap对象
     */
    public static Bitmap drawableRes2Bitmap(Context context, int id) {
        // BitmapFactory returns null when the resource cannot be decoded as a bitmap, for example
        // a vector drawable.
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * @param bitmap                    Bitmap对象
     * @return                          BitmapDrawable对象
     */
    public static BitmapDrawable bitmap2BitmapDrawable(Bitmap bitmap) {
        // No Resources object is passed to the BitmapDrawable constructor here.
        return new BitmapDrawable(bitmap);
    }

    /**
     * @param bitmap                    Bitmap对象
     * @return                          byte[]对象
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap) {
        // Encodes losslessly as PNG. The result can be decoded back with the byte[] overload
        // below.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * @param bytes                     byte[]对象
     * @return                          Bitmap对象
     */
    public static Bitmap bitmap2ByteArray(byte[] bytes) {
        // Although it shares the encoder's name, this overload decodes. An empty array returns
        // null without decoding, and undecodable bytes also give null from BitmapFactory.
        return bytes.length != 0 ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    /**
     * @param inputStream               InputStream对象
     * @return                          byte[]对象
     */
    public static byte[] inputStream2ByteArray (InputStream inputStream) {
        // Copies the stream in chunks of up to 1024 bytes and logs the running total. For example,
        // a 2500-byte stream read in full chunks logs 1024, 2048, then 2500. A single read may
        // return fewer bytes, in which case only n bytes are written.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        long count = 0;
        int n;
        try {
            // read()方法表示从输入流中读取数据,Reads some number of bytes from the input stream and stores them into the buffer array
            while ((n = inputStream.read(bytes)) != -1) {
                // write()方法表示将输出流中的数据写入字节数组,Writes the specified byte array to this byte array output stream
                outputStream.write(bytes, 0, n);
                count += n;

                LogUtils.e("[inputStream2ByteArray]", "[count]" + count);
            }

            // Closing a ByteArrayOutputStream has no effect, so toByteArray still works after this
            // call.
            outputStream.close();
            // The input stream is closed here on success; after an IOException, it is closed
            // before null is returned.
            inputStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // A read failure returns null, while an empty stream returns an empty array, so
            // callers can tell the two apart.
            return null;
        }
        // toByteArray()方法会将底层的byte[]数组复制一份再返回
        return outputStream.toByteArray();
    }

    /**
     * onConfirm fires from the confirm button and onCancel from the cancel button. The close icon
     * triggers neither.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * onConfirm receives the progress bar after confirm is pressed. onCancel fires when the dialog
     * is closed before confirm, and onTerminate when it is closed after confirm.
     */
    public interface ProgressBarCallback {
        void onConfirm(ProgressBar pb);
        void onCancel();
        void onTerminate();
    }
}
