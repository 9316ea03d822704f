// Stand-in for Zebra's EMDK barcode Scanner, a device. A test pulls the trigger with Scanner.scan("code"): when an enabled scanner has a read pending, its data listeners get the code as a successful ScanDataCollection, on a scanner thread as on a device (scan returns once they ran); the read then ends until read() is called again.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scanner {

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    /** The scanner enabled last, which a pulled trigger reads with. */
    private static volatile Scanner device;

    private final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private boolean readPending;

    Scanner() {
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public synchronized void enable() throws ScannerException {
        enabled = true;
        device = this;
    }

    public synchronized void disable() throws ScannerException {
        enabled = false;
        readPending = false;
    }

    /** Waits for the trigger; throws when the scanner is not enabled. */
    public synchronized void read() throws ScannerException {
        if (!enabled) throw new ScannerException("Scanner is not enabled");
        readPending = true;
    }

    /** Stops waiting for the trigger; throws when the scanner is not enabled. */
    public synchronized void cancelRead() throws ScannerException {
        if (!enabled) throw new ScannerException("Scanner is not enabled");
        readPending = false;
    }

    public synchronized void release() {
        enabled = false;
        readPending = false;
        dataListeners.clear();
        if (device == this) device = null;
    }

    /** A pulled trigger with the code in front of the scanner; false when no read was pending, so nothing was delivered. */
    public static boolean scan(String data) {
        Scanner scanner = device;
        if (scanner == null) return false;
        synchronized (scanner) {
            if (!scanner.enabled || !scanner.readPending) return false;
            scanner.readPending = false;
        }
        List<ScanDataCollection.ScanData> scanned = new ArrayList<>();
        scanned.add(new ScanDataCollection.ScanData(data));
        ScanDataCollection collection = new ScanDataCollection(ScannerResults.SUCCESS, scanned);
        Thread thread = new Thread(() -> {
            for (DataListener listener : scanner.dataListeners) listener.onData(collection);
        }, "EMDK scanner");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }
}
