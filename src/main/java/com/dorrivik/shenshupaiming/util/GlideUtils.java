/*
 * Loads images into ImageViews through Glide, using the caller's Context, Activity, AndroidX
 * Fragment or platform Fragment as the request scope. When that scope is null, or its activity is
 * destroyed, the load is skipped and an error is logged. A string source that does not start with
 * "http" is treated as a local file path, and on Android 7.0 and above it is turned into a
 * FileProvider content Uri whose authority is the package name plus ".FileProvider"; the manifest
 * must declare a provider with that authority. The class also offers a Glide transformation that
 * rounds chosen corners, a dp-to-px helper, and a full-screen XPopup preview that reloads the
 * image and can save the shown bitmap as a PNG.
 */
package com.dorrivik.shenshupaiming.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

public class GlideUtils {

    /**
     * Tag passed to LogUtils for every load failure reported by this class.
     */
    private static final String TAG = "GlideUtils";

    /**
     * Holder idiom: the JVM initializes GlideLoadUtilsHolder, and so builds INSTANCE, only on the
     * first call here, and class initialization is thread-safe.
     */
    public static GlideUtils getInstance(){
        return GlideLoadUtilsHolder.INSTANCE;
    }

    private static class GlideLoadUtilsHolder{
        private static final GlideUtils INSTANCE = new GlideUtils();
    }

    /**
     * 加载图片
     * @param context
     * @param pathOrUrl
     * @param imageView  显示图片控件
     * @param options 本地路径在 Android 7.0 及以上转为 FileProvider Uri 加载
     */
    public void glideLoad(Context context, String pathOrUrl, ImageView imageView, RequestOptions options) {
        // A null context only logs; pathOrUrl itself must be non-null, because startsWith is
        // called on it unchecked.
        if(context!=null) {
            if (!pathOrUrl.startsWith("http") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(pathOrUrl);
                // getUriForFile throws IllegalArgumentException when the file is not under a root
                // configured for this provider authority.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", (File) file);
                Glide.with(context)
                        .load(uri)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .apply(options)
                        .into(imageView);
            }
        }else{
            LogUtils.e(TAG,"Picture loading failed, context is null");
        }
    }

    /**
     * 加载 Drawable 资源显示图片
     * @param context
     * @param drawable
     * @param imageView 显示图片控件
     */
    public void glideLoad(Context context, Drawable drawable, ImageView imageView,RequestOptions options) {
        // Same null-context guard as the string overload; the Drawable is passed to Glide directly
        // as the model.
        if(context!=null) {
            Glide.with(context)
                    .load(drawable)
                    .apply(options)
                    .into(imageView);
        }else{
            LogUtils.e(TAG,"Picture loading failed, context is null");
        }
    }
    /**
     * 加载 Bitmap 资源显示图片
     * @param context
     * @param bitmap
     * @param imageView
     */
    public void glideLoad(Context context, Bitmap bitmap, ImageView imageView,RequestOptions options) {
        if(context!=null) {
            Glide.with(context)
                    .load(bitmap)
                    .apply(options)
                    .into(imageView);
        }else{
            LogUtils.e(TAG,"Picture loading failed, context is null");
        }
    }

    /**
     * 加载图片
     * @param activity
     * @param pathOrUrl
     * @param imageView
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(Activity activity, String pathOrUrl, ImageView imageView, RequestOptions options) {
        // A destroyed activity is rejected here because Glide.with(activity) refuses to start a
        // load for one.
        if(activity!=null && !activity.isDestroyed()) {
            if (!pathOrUrl.startsWith("http") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(pathOrUrl);
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", (File) file);
                Glide.with(activity)
                        .load(uri)
                        .apply(options)
                        .into(imageView);
            } else {
                // Only this remote branch adds the default placeholder and ARGB_8888 decoding.
                // Both are set before apply(options), so options that set the same properties take
                // precedence over them.
                Glide.with(activity)
                        .load(pathOrUrl)
                        .placeholder(R.mipmap.ic_default)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .apply(options)
                        .into(imageView);
            }
        }else{
            LogUtils.e(TAG,"Picture loading failed,activity is Destroyed");
        }
    }
    /**
     * 加载 Drawable 资源显示图片
     * @param activity
     * @param drawable
     * @param imageView
     */
    public void glideLoad(Activity activity, Drawable drawable, ImageView imageView,RequestOptions options) {
        if(activity!=null&& !activity.isDestroyed()) {
            Glide.with(activity)
                    .load(drawable)
                    .apply(options)
                    .into(imageView);
        }else{
            LogUtils.e(TAG,"Picture loading failed,activity is Destroyed");
        }
    }

    public void glideLoad(Activity activity, Bitmap bitmap, ImageView imageView,RequestOptions options) {
        // Bitmap variant with the same destroyed-activity guard; the bitmap is the model as given.
        if(activity!=null&& !activity.isDestroyed()) {
            Glide.with(activity)
                    .load(bitmap)
                    .apply(options)
                    .into(imageView);
        }else{
            LogUtils.e(TAG,"Picture loading failed,activity is Destroyed");
        }
    }

    //不使用磁盘缓存，按本地图片原始尺寸加载
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad_v2(Activity activity, String pathOrUrl, ImageView imageView,RequestOptions options) {
        // Turns off disk caching and forces the target size to the bounds read from the image, so
        // Glide neither fits the image to the view size nor writes a disk-cache entry.
        if(activity!=null&& !activity.isDestroyed()) {
                if (!pathOrUrl.startsWith("http") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(pathOrUrl);
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", (File) file);
                int[] imageWidth_height = getImageWidth_Height(uri.getPath());
                Glide.with(activity)
                        .load(uri)
                        .apply(options.diskCacheStrategy(DiskCacheStrategy.NONE).override(imageWidth_height[0],imageWidth_height[1]))
                        .into(imageView);
            } else {
                // The string is passed straight to BitmapFactory to read the bounds used by
                // override below.
                int[] imageWidth_height = getImageWidth_Height(pathOrUrl);
                Glide.with(activity)
                        .load(pathOrUrl)
                        .apply(options.diskCacheStrategy(DiskCacheStrategy.NONE).override(imageWidth_height[0],imageWidth_height[1]))
                        .into(imageView);
            }
        }else{
            LogUtils.e(TAG,"Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * Reads only the image header: with inJustDecodeBounds set, decodeFile returns no bitmap and
     * just fills outWidth and outHeight, so a 4000x3000 JPEG gives {4000, 3000} without allocating
     * any pixels.
     */
    public static int[] getImageWidth_Height(String path){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path ,options);
        return new int[]{options.outWidth,options.outHeight};
    }
    /**
     * 加载 drawableId 显示图片
     * @param activity
     * @param drawableId
     * @param imageView
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(Activity activity, int drawableId, ImageView imageView,RequestOptions options) {
        // drawableId is an Android resource id and is used as the Glide model, with the same
        // destroyed-activity guard.
        if(activity!=null&& !activity.isDestroyed()) {
            Glide.with(activity)
                    .load(drawableId)
                    .apply(options)
                    .into(imageView);
        }else{
            LogUtils.e(TAG,"Picture loading failed,activity is Destroyed");
        }
    }

    public void glideLoad(Fragment fragment, String pathOrUrl, ImageView imageView,RequestOptions options) {
        // The fragment must be attached (getActivity non-null) and its activity alive. The
        // FileProvider Uri is built with the host activity as context, while the request itself is
        // scoped to the fragment's lifecycle.
        if(fragment!=null && fragment.getActivity()!=null&& !fragment.getActivity().isDestroyed()) {
            if (!pathOrUrl.startsWith("http") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(pathOrUrl);
                Uri uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".FileProvider", (File) file);
                Glide.with(fragment)
                        .load(uri)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(fragment)
                        .load(pathOrUrl)
                        .apply(options)
                        .into(imageView);
            }
        }else{
            LogUtils.e(TAG,"Picture loading failed,fragment is null");
        }
    }
    /**
     * Platform android.app.Fragment variant, with the same checks and the same two branches as the
     * AndroidX overload.
     */
    public void glideLoad(android.app.Fragment fragment, String pathOrUrl, ImageView imageView,RequestOptions options) {
        if(fragment!=null && fragment.getActivity()!=null&& !fragment.getActivity().isDestroyed()) {
            if (!pathOrUrl.startsWith("http") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(pathOrUrl);
                Uri uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".FileProvider", (File) file);
                Glide.with(fragment)
                        .load(uri)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(fragment)
                        .load(pathOrUrl)
                        .apply(options)
                        .into(imageView);
            }
        }else{
            LogUtils.e(TAG,"Picture loading failed,android.app.Fragment is null");
        }
    }

    /**
     * 圆角转换
     */
    public class CornerTransform implements Transformation<Bitmap> {
        /**
         * Pool that supplies the output bitmap; BitmapResource later returns the bitmap to it.
         */
        private BitmapPool mBitmapPool;
        private float radius;
        /**
         * The except* flags invert the constructor's is* flags: true means that corner is painted
         * square instead of rounded.
         */
        private boolean exceptLeftTop;
        private boolean exceptRightTop;
        private boolean exceptLeftBottom;
        private boolean exceptRightBotoom;
    /**
     * radius is given in target (outWidth x outHeight) pixels and is rescaled in transform to the
     * cropped bitmap's size.
     */
    public CornerTransform(Context context, float radius,boolean isLeftTop,boolean isRightTop,boolean isLeftBottom,boolean isRightBotoom) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        exceptLeftTop = !isLeftTop;
        exceptRightTop = !isRightTop;
        exceptLeftBottom = !isLeftBottom;
        exceptRightBotoom = !isRightBotoom;
    }

    @Override
    public Resource<Bitmap> transform(@NonNull Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Finds the largest centered region of the source that has the target aspect ratio. For
        // example, a 1000x800 source and a 200x100 target give 1000x500; a 600x600 source and a
        // 100x300 target give 200x600.
        Bitmap source = resource.get();
        int newWidth = 0;
        int newHeight = 0;
        if (outWidth > outHeight){//比例为宽度比例
            newWidth =  source.getWidth();
            newHeight = (int) (source.getWidth() * ((float) outHeight / outWidth)) ;
            // When the width-based height would exceed the source, the full height is used and the
            // width is derived from it instead. For example, a 400x100 source and a 200x100 target
            // first give a height of 200, which is over 100, so the result is 200x100.
            if(newHeight > source.getHeight()){
                newHeight = source.getHeight();
                newWidth = (int) (source.getHeight() * ((float) outWidth / outHeight));
            }
        }else if (outWidth < outHeight){//比例为高度比例
            newHeight =  source.getHeight();
            newWidth = (int) (source.getHeight() * ((float) outWidth / outHeight)) ;
            if(newWidth > source.getWidth()){
                newWidth =  source.getWidth();
                newHeight = (int) (source.getWidth() * ((float) outHeight / outWidth)) ;
            }
        }else{//比例为边长比例
            // Square target: the crop is a square whose side is the shorter side of the source.
            newWidth =  Math.min(source.getWidth(), source.getHeight());
            newHeight = newWidth;
        }
        // Converts the radius into cropped-bitmap pixels. For example, radius 10 with outHeight
        // 100 and newHeight 500 becomes 50.
        float radius = this.radius * (float) newHeight/outHeight;
        // Reuses a pooled ARGB_8888 bitmap of exactly this size when one exists; otherwise a new
        // one is allocated.
        Bitmap result = mBitmapPool.get(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        // CLAMP extends the edge pixels. The translation below shifts the source so the crop
        // window is centered; for the 1000x800 to 1000x500 case, dx is 0 and dy is (800-500)/2 =
        // 150.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // 居中裁剪的偏移量
        int dx= (source.getWidth() - newWidth) / 2;
        int dy= (source.getHeight() - newHeight) / 2;
        if(dx!=0 || dy!=0){
            Matrix matrix =  new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Paints the whole crop with all four corners rounded. Each corner the caller did not want
        // rounded is then repainted as a radius-by-radius square with the same shader, which makes
        // that corner sharp again.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if(exceptLeftTop){
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if(exceptRightTop){
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if(exceptLeftBottom){
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if(exceptRightBotoom){
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // Wraps the result so Glide can hand the bitmap back to mBitmapPool when the resource is
        // released.
        return BitmapResource.obtain(result, mBitmapPool);
    }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        }

        /**
         * The class name serves as identity. hashCode combines it with radius only, so the corner
         * flags do not enter the hash.
         */
        public String getId() {
            return getClass().getName();
        }

        @Override
        public int hashCode() {
            return Util.hashCode(getId().hashCode(), Util.hashCode(radius));
        }
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28 px.
        final float scale= context.getResources().getDisplayMetrics().density;
        return (int) (dpValue*scale+0.5f);
    }

    /**
     * 预览图片
     */
    public static void showImage(final Context context, String pathOrUrl, ImageView iv) {
        // 预览前先收起软键盘
        View currentFocus = ((BaseActivity) context).getCurrentFocus();
        // The cast above requires context to be a BaseActivity. The keyboard is hidden only when
        // some view holds focus, because hiding it needs that view's window token.
        if (currentFocus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // XPopup opens an image viewer that animates from iv and calls the loader below to fill
        // its large ImageView.
        new XPopup.Builder(context)
                .asImageViewer(iv, pathOrUrl, new XPopupImageLoader() {
                    // Keeps the viewer's ImageView so that getImageFile can read the bitmap it
                    // currently shows; it stays null until loadImage has run.
                    ImageView bigImageView;

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                        // The model is cast to String. A value without an "http" prefix has a
                        // fixed server prefix put in front of it, so the Activity overload always
                        // receives an absolute URL; that overload also requires context to be an
                        // Activity.
                        String pathOrUrl_preview = (String) uri;
                        bigImageView = (ImageView) imageView;
                        GlideUtils.getInstance().glideLoad((Activity) context, pathOrUrl_preview.startsWith("http") ? pathOrUrl_preview : "http://203.0.113.10" + pathOrUrl_preview, bigImageView,
                                new RequestOptions());
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        // Nothing has been loaded yet, so there is no image to save.
                        if (bigImageView == null) return null;
                        File file = null;
                        LogUtils.e("[getImageFile]", "[path]" + context.getFilesDir() + File.separator + uri);
                        LogUtils.e("[getImageFile]", "[uri]" + uri);
                        LogUtils.e("[getImageFile]", "[uri.toString()]" + uri.toString());
                        // 将当前显示的图片保存为 png 文件
                        File saveFile = new File(context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png");
                        // If the file cannot be created, null is returned instead of an exception
                        // being thrown.
                        if (!saveFile.exists()) {
                            boolean isSuc = false;
                            try {
                                isSuc = saveFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }
                            if (!isSuc) {
                                return null;
                            }
                        }
                        OutputStream os = null;
                        try {
                            // The displayed bitmap is written as PNG, which is lossless, so the
                            // quality argument of 100 has no effect.
                            os = new FileOutputStream(saveFile);
                            ((BitmapDrawable) (bigImageView.getDrawable()))
                                    .getBitmap()
                                    .compress(Bitmap.CompressFormat.PNG, 100, os);
                            os.close();
                            file = saveFile;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        } finally {
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Holds the saved file only when the write completed; every failure path
                        // above returned null.
                        return file;
                    }
                }).show();
    }
}
