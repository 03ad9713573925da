/*
 * Opens the camera once, writing the photo into a file in the cache directory, and when the photo
 * returns decodes a QR code from it. The photo is first sampled down by a power of two, copied
 * into a pixel array and handed to ZXing's QR reader. The outcome goes back to the caller and this
 * screen always finishes after the camera returns.
 */
package com.cts.cloudcar.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：拍一张照片并解析其中的二维码。The result goes back with RESULT_OK: "result_type" 1 and
 * the text in "result_string", or "result_type" 2 when no code could be read. A cancelled
 * camera closes the screen with no result.
 */
public class SecondActivity extends BaseActivity {
    /**
     * Request code that ties the camera's answer to this screen's onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;
    //拍照保存的文件
    private File photoFile;
    /**
     * True only on a fresh start; set in onCreate before initData reads it.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // A recreated screen is already waiting for the camera, so it does not open it again.
        isFirst = savedInstanceState == null;
        initData();
    }

    @Override
    protected void initData() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The external cache can be null, for example when shared storage is unavailable, so the
        // internal cache is used instead.
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        // A fixed name, so each scan overwrites the previous photo rather than filling the cache.
        photoFile = new File(dir, "scan.jpg");
        if (isFirst) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full-size photo to the file, which is why
            // the returned data Intent is never read.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes fall through untouched and do not finish the screen.
        if (requestCode == TAKE_PICTURE) {
            // On a cancelled or failed capture no result is set, so the caller receives the
            // default RESULT_CANCELED.
            if (resultCode == RESULT_OK) {
                String text = decode(photoFile.getAbsolutePath());
                Intent result = new Intent();
                if (text != null) {
                    result.putExtra("result_type", 1);
                    result.putExtra("result_string", text);
                } else {
                    result.putExtra("result_type", 2);
                }
                setResult(RESULT_OK, result);
            }
            // Runs whether or not a code was found, returning control to the caller.
            finish();
        }
    }

    /**
     * 解析图片中的二维码，失败返回null。The photo is decoded at most about 1600 px on its
     * longer side to keep the pixel array small.
     */
    private String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The power-of-two sample size lets the decoder skip pixels; a 4000x3000 photo gives 4000
        // and 2000, both over 1600, then 1000, so sample becomes 4 and about 1000x750 is decoded.
        int sample = 1;
        // If the bounds read fails, the sizes are -1, the loop never runs, and the full decode
        // below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap means the file is missing or unreadable, reported the same way as an
        // unreadable code.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel; the 1000x750 example needs 750000 ints, about 3 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are already copied, so the bitmap's memory can be released before the slower
        // decoding.
        bitmap.recycle();
        // RGBLuminanceSource turns the colours into brightness and HybridBinarizer turns that into
        // black and white using local thresholds, which copes with uneven lighting in photos.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER spends more time searching the image; the character set tells the reader how
        // to decode byte-mode text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
