/*
 * Turns a byte count into display text with 1024-based units.
 */
package app.util;

import java.text.DecimalFormat;

/**
 * Formats byte counts for display.
 */
public final class FileSizeUtils {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private FileSizeUtils() {
    }

    /**
     * Bytes below 1 KB as "512B", larger sizes in the biggest unit that keeps the value at or
     * above 1, with two decimals ("1.50MB").
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        // 1572864 bytes gives 1536.0 here; one loop pass gives 1.5 at MB, shown as "1.50MB".
        double value = size / 1024d;
        int unit = 0;
        // Stops at TB, so 1024^5 bytes reads "1024.00TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(value) + UNITS[unit];
    }
}
