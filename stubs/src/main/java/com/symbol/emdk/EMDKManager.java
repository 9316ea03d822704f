// Stand-in for Zebra's EMDK manager, a device: "opens" at once (onOpened on the main thread) and hands out the barcode feature, whose Scanner stand-in takes scans from tests (see Scanner).
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.barcode.BarcodeManager;

public class EMDKManager {

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    public enum FEATURE_TYPE {
        BARCODE
    }

    private BarcodeManager barcodeManager;

    private EMDKManager() {
    }

    public static void getEMDKManager(Context context, EMDKListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOpened(new EMDKManager()));
    }

    /** The manager of the feature, e.g. a BarcodeManager for BARCODE. */
    public synchronized Object getInstance(FEATURE_TYPE type) {
        if (barcodeManager == null) barcodeManager = new BarcodeManager();
        return barcodeManager;
    }

    /** Frees the features handed out; their scanners take no more scans. */
    public synchronized void release() {
        if (barcodeManager != null) barcodeManager.release();
        barcodeManager = null;
    }
}
