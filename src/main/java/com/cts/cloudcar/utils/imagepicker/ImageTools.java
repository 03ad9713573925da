/*
 * Two static bitmap helpers: one scales a bitmap to exact dimensions, and the other writes a
 * bitmap as a PNG file, creating the target directory when it is missing.
 */
package com.cts.cloudcar.utils.imagepicker;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放与保存
 */
public class ImageTools {

    /**
     * 缩放到给定宽高，返回新的Bitmap（调用者随后会回收原图）
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // The aspect ratio follows the given width and height, not the source. The filter flag
        // true smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 保存为 path/photoName.png，目录不存在时先创建
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates missing parents. Its result isn't checked, so a failure here
            // surfaces when the stream is opened below.
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName + ".png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            // PNG is lossless, so Android ignores the quality value 100.
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
