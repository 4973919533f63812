package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' barcode detector (play-services-vision), whose decoder is native code that Google Play
 * services downloads to the device and that cannot run on a JVM. It takes the place of the library's class of the
 * same name (the library's Barcode, Frame, Detector and CameraSource stay): each frame, a bitmap or the grey plane of
 * a camera preview frame, is decoded with ZXing for the formats the builder was given, and a read code is reported
 * as one Barcode under id 0.
 */
public final class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        SparseArray<Barcode> detections = new SparseArray<>();
        LuminanceSource source = luminance(frame);
        if (source == null) {
            return detections;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            Barcode barcode = new Barcode();
            barcode.format = visionFormat(result.getBarcodeFormat());
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            // Every value is reported as TEXT. The library sorts values into types such as URL or
            // email.
            barcode.valueFormat = Barcode.TEXT;
            barcode.rawBytes = result.getRawBytes();
            ResultPoint[] points = result.getResultPoints();
            if (points != null) {
                barcode.cornerPoints = new Point[points.length];
                for (int i = 0; i < points.length; i++) {
                    barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
                }
            }
            // At most one code per frame is reported, always under id 0. The library can report
            // several codes in one frame.
            detections.put(0, barcode);
        } catch (ReaderException e) {
            // no code in this frame
        }
        return detections;
    }

    private static LuminanceSource luminance(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        ByteBuffer grey = frame.getGrayscaleImageData();
        Frame.Metadata metadata = frame.getMetadata();
        if (grey == null || metadata == null || metadata.getWidth() <= 0 || metadata.getHeight() <= 0) {
            return null;
        }
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        byte[] y = new byte[width * height];
        ByteBuffer copy = grey.duplicate();
        copy.rewind();
        copy.get(y, 0, Math.min(y.length, copy.remaining()));
        return new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
    }

    // Barcode's format bits and ZXing's formats; 0 (ALL_FORMATS) means every one
    private static final int[] VISION = {Barcode.CODE_128, Barcode.CODE_39, Barcode.CODE_93, Barcode.CODABAR,
            Barcode.DATA_MATRIX, Barcode.EAN_13, Barcode.EAN_8, Barcode.ITF, Barcode.QR_CODE, Barcode.UPC_A,
            Barcode.UPC_E, Barcode.PDF417, Barcode.AZTEC};
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private List<BarcodeFormat> zxingFormats() {
        List<BarcodeFormat> list = new ArrayList<>();
        for (int i = 0; i < VISION.length; i++) {
            if (formats == Barcode.ALL_FORMATS || (formats & VISION[i]) != 0) {
                list.add(ZXING[i]);
            }
        }
        return list;
    }

    private static int visionFormat(BarcodeFormat format) {
        for (int i = 0; i < ZXING.length; i++) {
            if (ZXING[i] == format) {
                return VISION[i];
            }
        }
        return 0;
    }

    @Override
    public boolean isOperational() {
        // This is always true here. The library's detector is false until its native decoder has
        // been downloaded.
        return true;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is ignored.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
