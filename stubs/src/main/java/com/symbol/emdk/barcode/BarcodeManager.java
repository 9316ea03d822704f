// Stand-in for Zebra's EMDK BarcodeManager: hands out the device's one scanner.
package com.symbol.emdk.barcode;

public class BarcodeManager {

    public enum DeviceIdentifier {
        DEFAULT
    }

    private Scanner scanner;

    public BarcodeManager() {
    }

    public synchronized Scanner getDevice(DeviceIdentifier deviceIdentifier) {
        if (scanner == null) scanner = new Scanner();
        return scanner;
    }

    public synchronized void release() {
        if (scanner != null) scanner.release();
        scanner = null;
    }
}
