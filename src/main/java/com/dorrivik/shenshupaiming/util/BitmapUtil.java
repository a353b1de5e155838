/*
 * Writes a bitmap as a PNG file in app storage and can also copy that file into the shared image
 * collection. saveBitmap2 builds on the path returned by saveBitmap and stops quietly when that
 * write fails.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 把图片存成应用图片目录下的 png 文件
     *
     * @return 文件的绝对路径，写入失败时返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // When external storage is unavailable, a Pictures folder under internal files is used
            // instead.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws FileNotFoundException and the method returns null.
        dir.mkdirs();
        // The name comes from the current millisecond, so two saves in the same millisecond write
        // to the same file and the second replaces the first.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 保存到相册：先存成文件，再插入系统图库（MediaStore）
     */
    public static void saveBitmap2(Context context, Bitmap bitmap) {
        String path = saveBitmap(context, bitmap);
        if (path == null) {
            return;
        }
        try {
            // insertImage copies the file into MediaStore under its file name as the title and
            // leaves the app's own copy in place.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
        } catch (FileNotFoundException e) {
            // Thrown when the file at path is gone before the copy; the image is then simply not
            // added.
            e.printStackTrace();
        }
    }
}
