/*
 * Fills Android views from string, spannable or resource values, choosing the path by runtime view
 * type: an EditText gets text with the cursor moved to its end, a plain TextView gets text, and an
 * ImageView gets an image request. The generic setData, setCircleData, setCornerData and
 * view-level setStringData entry points only dispatch on type and forward to the typed overloads.
 * The image overloads build Glide RequestOptions (none, a circle crop, or center crop plus rounded
 * corners) and hand them with the BaseActivity-cast context to GlideUtils. Empty or null strings
 * fall back to a caller default, an empty string, or the default_icon mipmap. Paged
 * BaseQuickAdapter list filling and in-place bubble sorts sit alongside.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @Des: 给view赋值的类
 */
public class DataUtils {
    /**
     * Private constructor, because every member is static and the class is never meant to be
     * instantiated.
     */
    private DataUtils(){}

    /**
     * EditText is tested before TextView because EditText extends TextView; swapping the branches
     * would send edit fields to the TextView overload and skip moving the cursor. Views of any
     * other type are left unchanged. For an ImageView an empty data loads the default_icon mipmap,
     * and context must be a BaseActivity because the image path casts it, otherwise a
     * ClassCastException is thrown.
     */
    public static void setData(@NotNull Context context,@NotNull View view,@NotNull String data) {
        if (view instanceof EditText) {
            setStringData((EditText) view, data);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, data);
        } else if (view instanceof ImageView){
            setImageData(context, (ImageView) view, data);
        }
    }

    /**
     * Same dispatch as the three-argument form, but defData replaces an empty data: as text for
     * text views, and as an image path for an ImageView, where it goes through the same "http"
     * prefix rule as data.
     */
    public static void setData(@NotNull Context context,@NotNull View view,@NotNull String data,@NotNull String defData) {
        if (view instanceof EditText) {
            setStringData((EditText) view, data, defData);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, data, defData);
        } else if (view instanceof ImageView){
            setImageData(context, (ImageView) view, data, defData);
        }
    }
    /**
     * @param def     为空时候的默认的值
     */
    public static void setCircleData(@NotNull Context context,@NotNull View view,@NotNull String s,@NotNull String def) {//字符串赋值
        // Text views behave as in setData; only the ImageView branch differs, loading s, or def
        // when s is empty, with a circular crop.
        if (view instanceof EditText) {
            setStringData((EditText) view, s,def);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, s,def);
        } else if (view instanceof ImageView) {//ImageView按照图片加载
            setCircleImageData(context, (ImageView) view, s,def);
        }
    }

    /**
     * Circular counterpart of the three-argument setData: an empty url shows an empty string in
     * text views and the circle-cropped default_icon mipmap in an ImageView.
     */
    public static void setCircleData(@NotNull Context context,@NotNull View view,@NotNull String url) {//字符串赋值
        if (view instanceof EditText) {
            setStringData((EditText) view, url);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, url);
        } else if (view instanceof ImageView) {//ImageView按照图片加载
            setCircleImageData(context, (ImageView) view, url);
        }
    }

    /**
     * Text views take url or def, while an ImageView loads url or def through setCornerImageData
     * with radius pxCorner; a pxCorner of zero or less loads with no transform.
     */
    public static void setCornerData(@NotNull Context context,@NotNull View view,@NotNull String url,@NotNull String def,int pxCorner) {//字符串赋值
        if (view instanceof EditText) {
            setStringData((EditText) view, url,def);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, url,def);
        } else if (view instanceof ImageView) {//ImageView按照图片加载
            setCornerImageData(context, (ImageView) view, url,def,pxCorner);
        }
    }

    /**
     * Like the five-argument form, but an empty url falls back to an empty string for text and to
     * the default_icon mipmap for images.
     */
    public static void setCornerData(@NotNull Context context,@NotNull View view,@NotNull String url,int pxCorner) {//字符串赋值
        if (view instanceof EditText) {
            setStringData((EditText) view, url);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, url);
        } else if (view instanceof ImageView) {//ImageView按照图片加载
            setCornerImageData(context, (ImageView) view, url, pxCorner);
        }
    }

    public static void setStringData(@NotNull View view,@NotNull String data,@NotNull String def) {
        if (view instanceof EditText) {
            setStringData((EditText) view, data,def);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, data,def);
        }
    }

    /**
     * The spannable versions pass the builder to setText as a CharSequence, so spans such as
     * colors or sizes are kept rather than flattened to a String.
     */
    public static void setSpannableStringData(@NotNull View view, @NotNull SpannableStringBuilder data, @NotNull SpannableStringBuilder defData) {
        if (view instanceof EditText) {
            setSpannableStringData((EditText) view, data,defData);
        } else if (view instanceof TextView) {
            setSpannableStringData((TextView) view, data,defData);
        }
    }

    public static void setStringData(@NotNull View view,@NotNull String data) {
        if (view instanceof EditText) {
            setStringData((EditText) view, data);
        } else if (view instanceof TextView) {
            setStringData((TextView) view, data);
        }
    }

    public static void setSpannableStringData(@NotNull View view, @NotNull SpannableStringBuilder data) {
        if (view instanceof EditText) {
            setSpannableStringData((EditText) view, data);
        } else if (view instanceof TextView) {
            setSpannableStringData((TextView) view, data);
        }
    }

    /**
     * TextUtils.isEmpty treats null and a zero-length string alike, so either shows def; a
     * whitespace-only s such as " " is not empty and is shown unchanged.
     */
    public static void setStringData(@NotNull TextView view,@NotNull String s,@NotNull String def) {//字符串赋值
        view.setText(TextUtils.isEmpty(s) ? def : s);
    }

    public static void setSpannableStringData(@NotNull TextView view, @NotNull SpannableStringBuilder s, @NotNull SpannableStringBuilder def) {//字符串赋值
        view.setText(TextUtils.isEmpty(s) ? def : s);
    }

    /**
     * An empty s sets an empty string, which clears whatever text the view held before.
     */
    public static void setStringData(@NotNull TextView view,@NotNull String s) {
        view.setText(TextUtils.isEmpty(s)?"":s);
    }

    public static void setSpannableStringData(@NotNull TextView view, @NotNull SpannableStringBuilder s) {
        view.setText(TextUtils.isEmpty(s)?"":s);
    }

    /**
     * After setting the text the cursor is placed at its end; for example s = "abc" gives
     * setSelection(3). When both s and def are empty, def is shown and the selection is 0.
     */
    public static void setStringData(@NotNull EditText editText,@NotNull String s,@NotNull String def) {
        if (TextUtils.isEmpty(s)) {
            editText.setText(def);
            editText.setSelection(def.length());
        } else {
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    public static void setSpannableStringData(@NotNull EditText editText, @NotNull SpannableStringBuilder s, @NotNull SpannableStringBuilder def) {
        if (TextUtils.isEmpty(s)) {
            editText.setText(def);
            editText.setSelection(def.length());
        } else {
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    /**
     * With an empty s the field is cleared and no setSelection call is made, since the cursor of
     * an empty field can only sit at 0.
     */
    public static void setStringData(@NotNull EditText editText,@NotNull String s) {//字符串赋值
        if (TextUtils.isEmpty(s)) {
            editText.setText("");
        } else {
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    public static void setSpannableStringData(@NotNull EditText editText, @NotNull SpannableStringBuilder s) {//字符串赋值
        if (TextUtils.isEmpty(s)) {
            editText.setText("");
        } else {
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    /**
     * Loads a resource id with default, untransformed options; context must be a BaseActivity
     * because of the cast.
     */
    public static void setImageData(@NotNull Context context,@NotNull ImageView imageView,@IdRes int res) {
        RequestOptions options = new RequestOptions();
        GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, options);
    }

    /**
     * An empty s loads the default_icon mipmap. Otherwise s is used as-is when it begins with
     * "http" (which also covers "https"), and any other value, for example a relative path
     * "/img/a.png", is appended to a fixed host prefix to form a full URL.
     */
    public static void setImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s) {
        RequestOptions options = new RequestOptions();
        int res = R.mipmap.default_icon;
        if (TextUtils.isEmpty(s)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, options);
        } else {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
        }
    }

    /**
     * The fallback def is itself a path, so it goes through the same "http" prefix check as s
     * before loading.
     */
    public static void setImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s, @NotNull String def) {
        RequestOptions options = new RequestOptions();
        if (TextUtils.isEmpty(s)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, def.startsWith("http")?def:"http://203.0.113.10"+def, imageView, options);
        } else {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
        }
    }

    /**
     * The fallback is a resource id rather than a path, so an empty s loads def directly with no
     * URL building.
     */
    public static void setImageData(@NotNull Context context,@NotNull ImageView imageView,@NotNull String s,@IdRes int def) {
        RequestOptions options = new RequestOptions();
        if (TextUtils.isEmpty(s)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, def, imageView, options);
        } else {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
        }
    }

    /**
     * The circle variants differ from setImageData only in their options: circleCrop crops the
     * image to a circle inscribed in its bounds.
     */
    public static void setCircleImageData(@NotNull Context context,@NotNull ImageView imageView,@IdRes int res) {
        RequestOptions options = new RequestOptions();
        options.circleCrop().autoClone();
        GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, options);
    }

    /**
     * Empty s loads the circle-cropped default_icon mipmap; other values follow the same "http"
     * prefix rule as setImageData.
     */
    public static void setCircleImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s) {
        RequestOptions options = new RequestOptions();
        options.circleCrop().autoClone();
        int res = R.mipmap.default_icon;
        if (TextUtils.isEmpty(s)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, options);
        } else {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
        }
    }

    /**
     * Empty s loads the caller's resource id def, circle-cropped.
     */
    public static void setCircleImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s, @IdRes int def) {
        RequestOptions options = new RequestOptions();
        options.circleCrop().autoClone();
        if (TextUtils.isEmpty(s)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, def, imageView, options);
        } else {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
        }
    }

    /**
     * Both s and the fallback def are paths and each goes through the "http" prefix rule.
     */
    public static void setCircleImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s, @NotNull String def) {
        RequestOptions options = new RequestOptions();
        options.circleCrop().autoClone();
        if (TextUtils.isEmpty(s)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, def.startsWith("http")?def:"http://203.0.113.10"+def, imageView, options);
        } else {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
        }
    }

    /**
     * A positive pxCorner applies CenterCrop then RoundedCorners in that order, so the image first
     * fills the view and the corners are rounded on the cropped result; reversed, the rounded
     * edges would be cut off by the crop. For example pxCorner 16 gives 16-pixel radius corners.
     * Zero or a negative value uses empty options, since Glide's RoundedCorners requires a radius
     * greater than 0.
     */
    public static void setCornerImageData(@NotNull Context context,@NotNull ImageView imageView,@IdRes int res, int pxCorner) {
        if (pxCorner > 0) {//特殊情况
            RequestOptions myOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
            GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, myOptions);
        } else {
            RequestOptions options = new RequestOptions();
            GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, options);
        }
    }

    /**
     * Four cases: s empty or not, times pxCorner positive or not. Empty s loads the default_icon
     * mipmap, non-empty s follows the "http" prefix rule, and the transform choice matches the
     * resource-id overload.
     */
    public static void setCornerImageData(@NotNull Context context, @NotNull ImageView imageView, @NotNull String s, int pxCorner) {
        if (TextUtils.isEmpty(s)) {
            if (pxCorner > 0) {//特殊情况
                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
                GlideUtils.getInstance().glideLoad((BaseActivity) context, R.mipmap.default_icon, imageView, myOptions);
            } else  {
                RequestOptions options = new RequestOptions();
                GlideUtils.getInstance().glideLoad((BaseActivity) context, R.mipmap.default_icon, imageView, options);
            }
        } else {
            if (pxCorner > 0) {//特殊情况
                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
                GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, myOptions);
            } else {
                RequestOptions options = new RequestOptions();
                GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
            }
        }
    }

    /**
     * Same as the previous overload except that an empty s loads the caller's resource id res.
     */
    public static void setCornerImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s,@IdRes int res, int pxCorner) {
        if (TextUtils.isEmpty(s)) {
            if (pxCorner > 0) {//特殊情况
                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
                GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, myOptions);
            } else  {
                RequestOptions options = new RequestOptions();
                GlideUtils.getInstance().glideLoad((BaseActivity) context, res, imageView, options);
            }
        } else {
            if (pxCorner > 0) {//特殊情况
                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
                GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, myOptions);
            } else {
                RequestOptions options = new RequestOptions();
                GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
            }
        }
    }

    /**
     * Here the fallback def is a path, so whichever of s or def is chosen goes through the "http"
     * prefix rule before loading.
     */
    public static void setCornerImageData(@NotNull Context context,@NotNull ImageView imageView, @NotNull String s,@NotNull String def, int pxCorner) {
        if (TextUtils.isEmpty(s)) {
            if (pxCorner > 0) {//特殊情况
                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
                GlideUtils.getInstance().glideLoad((BaseActivity) context, def.startsWith("http")?def:"http://203.0.113.10"+def, imageView, myOptions);
            } else  {
                RequestOptions options = new RequestOptions();
                GlideUtils.getInstance().glideLoad((BaseActivity) context, def.startsWith("http")?def:"http://203.0.113.10"+def, imageView, options);
            }
        } else {
            if (pxCorner > 0) {//特殊情况
                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(pxCorner));
                GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, myOptions);
            } else {
                RequestOptions options = new RequestOptions();
                GlideUtils.getInstance().glideLoad((BaseActivity) context, s.startsWith("http")?s:"http://203.0.113.10"+s, imageView, options);
            }
        }
    }

    /**
     * Page 1 replaces the adapter contents, with a null list turned into an empty list so old rows
     * are cleared. Later pages append only a non-null, non-empty list, so an empty last page
     * leaves existing rows untouched.
     */
    public static void setListData(@NotNull BaseQuickAdapter adapter, ArrayList list, int pageNo) {
        if (pageNo == 1) {
            adapter.setList(list == null?new ArrayList():list);
        } else if (list != null && !list.isEmpty()){
            adapter.addData(list);
        }
    }

    /**
     * Page 1 with data hides tvNone and replaces the list; page 1 with a null or empty list clears
     * the adapter and shows tvNone. A later page with data appends, and a later page without data
     * changes nothing, so tvNone keeps its page-1 state.
     */
    public static void setListData(@NotNull BaseQuickAdapter adapter, ArrayList list, int pageNo, @NotNull TextView tvNone) {
        if (list != null && !list.isEmpty()) {
            if (pageNo == 1) {
                tvNone.setVisibility(View.GONE);
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else {
            if (pageNo == 1) {
                adapter.setList(new ArrayList());
                tvNone.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 冒泡排序法
     * @param isAscending 是否升序
     */
    public static float[] sortArray_Bubble(@NotNull float[] floats,boolean isAscending) {
        // Sorts in place and returns the same array. Each outer pass moves the largest (ascending)
        // or smallest (descending) remaining value to the end, so the inner loop stops i slots
        // earlier. Trace [3,1,2] ascending: pass 0 swaps to [1,3,2] then [1,2,3]; pass 1 compares
        // 1 and 2 and keeps them. Lengths 0 and 1 skip the loop. Any comparison involving NaN is
        // false, so a NaN element stays at its index.
        for (int i = 0; i < floats.length - 1; i++) {
            for (int j = 0; j < floats.length - 1 - i; j++) {
                if (isAscending ? (floats[j] > floats[j + 1]) : (floats[j] < floats[j + 1])) { //升序时如果前面的大于后面的,那么就把大的放到后边
                    float temp = floats[j + 1];  //通过中间值交换a[j]和a[j+1]的位置
                    floats[j + 1] = floats[j];
                    floats[j] = temp;
                }
            }
        }
        return floats;
    }
    /**
     * Same in-place sort for doubles; the swap test is strict, so equal values are never exchanged
     * and keep their relative order.
     */
    public static double[] sortArray_Bubble(@NotNull double[]doubles,boolean isAscending) {
        for (int i = 0; i < doubles.length - 1; i++) {
            for (int j = 0; j < doubles.length - 1 - i; j++) {
                if (isAscending ? (doubles[j] > doubles[j + 1]) : (doubles[j] < doubles[j + 1])) {
                    double temp = doubles[j + 1];
                    doubles[j + 1] = doubles[j];
                    doubles[j] = temp;
                }
            }
        }
        return doubles;
    }
    /**
     * Int version with the same strict test; n elements take n-1 passes and exactly n*(n-1)/2
     * comparisons, for example 10 comparisons for 5 values.
     */
    public static int[] sortArray_Bubble(@NotNull int[]ints,boolean isAscending) {
        for (int i = 0; i < ints.length - 1; i++) {
            for (int j = 0; j < ints.length - 1 - i; j++) {
                if (isAscending ? (ints[j] > ints[j + 1]) : (ints[j] < ints[j + 1])) {
                    int temp = ints[j + 1];
                    ints[j + 1] = ints[j];
                    ints[j] = temp;
                }
            }
        }
        return ints;
    }
}
