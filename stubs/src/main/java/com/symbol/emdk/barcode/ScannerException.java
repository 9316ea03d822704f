// Stand-in for Zebra's EMDK ScannerException: a scanner call that the scanner's state refuses.
package com.symbol.emdk.barcode;

public class ScannerException extends Exception {
    public ScannerException(String message) {
        super(message);
    }
}
