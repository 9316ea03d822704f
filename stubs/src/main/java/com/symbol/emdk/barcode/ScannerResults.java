// Stand-in for Zebra's EMDK ScannerResults: the outcome of a scan.
package com.symbol.emdk.barcode;

public enum ScannerResults {
    SUCCESS
}
