/*
 * Packs the given files into one zip archive, each entry named by the file's bare name, copied in
 * 4096-byte chunks. Input/output errors are logged and not rethrown, so the caller gets no failure
 * signal and the archive may hold only part of the files.
 */
package com.dalmerio.mc.client.android.util;

import core.common.logging.tags.LogTags;

import com.dalmerio.mc.client.android.log.AppLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static void zipFiles(File zipFile, File... files) {
        final int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        InputStream fileStream = null;

        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {

            // With no files given, the result is a valid archive with no entries.
            for (File file : files) {

                fileStream = new FileInputStream(file);
                try (BufferedInputStream bis = new BufferedInputStream(fileStream, bufferSize)) {
                    // Entries keep no directory path, so two files with the same name give a
                    // duplicate entry, which ZipOutputStream rejects with an IOException that ends
                    // the loop.
                    ZipEntry entry = new ZipEntry(file.getName());
                    zos.putNextEntry(entry);

                    int sizeRead = 0;
                    // read returns -1 at end of file; only the bytes actually read are written.
                    while ((sizeRead = bis.read(buffer, 0, buffer.length)) != -1) {
                        zos.write(buffer, 0, sizeRead);
                    }
                }
            }

        } catch (IOException e) {
            AppLogger.error(LogTags.TAG, e.getMessage(), e);
        } finally {
            // the last opened file stream is closed again in case wrapping it failed
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    AppLogger.error(LogTags.TAG, e.getMessage(), e);
                }
            }
        }
    }

}
