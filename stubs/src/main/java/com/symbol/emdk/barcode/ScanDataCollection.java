// Stand-in for Zebra's EMDK ScanDataCollection: the outcome of one scan and the codes read.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

public class ScanDataCollection {
    private final ScannerResults result;
    private final ArrayList<ScanData> scanData;

    ScanDataCollection(ScannerResults result, List<ScanData> scanData) {
        this.result = result;
        this.scanData = new ArrayList<>(scanData);
    }

    public ScannerResults getResult() {
        return result;
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }

    /**
     * Only the text; EMDK's ScanData also gives label type and timestamp.
     */
    public static class ScanData {
        private final String data;

        ScanData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
