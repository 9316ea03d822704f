// Stand-in for ML Kit's BarcodeScanning: hands out the barcode scanner stand-in, which decodes with ZXing.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
