// Stand-in for the OpenCV Android SDK's org.opencv.android.Utils (not served): bitmapToMat only.
package org.opencv.android;

import android.graphics.Bitmap;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    /** Copies an ARGB_8888 bitmap into mat as an 8-bit, 4-channel RGBA image, as the SDK does. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 4] = (byte) ((p >> 16) & 0xff);
            data[i * 4 + 1] = (byte) ((p >> 8) & 0xff);
            data[i * 4 + 2] = (byte) (p & 0xff);
            data[i * 4 + 3] = (byte) ((p >>> 24) & 0xff);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }
}
