/*
 * Generates a four-digit image captcha. createBitmap picks a fresh random code, draws it as
 * coloured digits with four noise lines on a 200x70 bitmap, and stores it. getCode returns that
 * stored code until the next createBitmap call. Because the code lives in the shared instance from
 * getInstance, checking the user's input must use the same instance that drew the image.
 */
package com.garteno.card.uitl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：createBitmap 生成新的随机码并画成图片，getCode 返回最近一次生成的码
 */
public class CodeUtils {
    private static final String CHARS = "0123456789";
    private static final int LENGTH = 4;
    private static final int WIDTH = 200, HEIGHT = 70;
    /**
     * Created on the first getInstance call and then reused.
     */
    private static CodeUtils codeUtils;
    private Random random = new Random();
    /**
     * Stays empty until createBitmap runs for the first time.
     */
    private String code = "";

    public static CodeUtils getInstance() {
        if (codeUtils == null) {
            codeUtils = new CodeUtils();
        }
        return codeUtils;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            // Digit i starts at x = 20 + 42*i, so the four digits start at 20, 62, 104 and 146
            // within the 200-pixel width. The baseline is 49 (HEIGHT*0.7) plus a random 0 to 9.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 42, HEIGHT * 0.7f + random.nextInt(10), paint);
        }
        //干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each channel is capped at 159, so every colour stays darker than the 238 grey background.
     */
    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
