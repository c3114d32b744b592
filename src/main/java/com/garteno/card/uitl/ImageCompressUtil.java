/*
 * Decodes the image twice: first for its bounds only, then subsampled by a power of two. It
 * re-encodes the result as JPEG quality 80 into a new temp file in the cache directory and returns
 * that file. Callers get the input file back whenever decoding or writing fails.
 */
package com.garteno.card.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边缩到 MAX_SIZE 以内，存为 JPEG 到缓存目录；不是图片或写不了时返回原文件
 */
public class ImageCompressUtil {
    private static final int MAX_SIZE = 1280;

    public static File compressPic(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For example, with a 4000x3000 image,
        // 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so sample is 4 and the result
        // is about 1000x750. If the bounds decode fails, the sizes are -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A null bitmap means the file could not be decoded as an image, so it is returned
        // unchanged.
        if (bitmap == null) {
            return file;
        }
        try {
            File newFile = File.createTempFile("pic", ".jpg", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(newFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return newFile;
        } catch (IOException e) {
            return file;
        } finally {
            // Runs on both the success and the IOException paths, freeing the pixel memory after
            // the JPEG is written or the write fails.
            bitmap.recycle();
        }
    }
}
