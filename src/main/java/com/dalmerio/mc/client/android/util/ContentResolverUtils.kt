/*
 * Helpers that read content behind a ContentResolver Uri. They copy its bytes into a file, look up
 * the size the provider reports, or parse it as a ClientConfig. The first two return early on a
 * null Uri. None of them keeps state between calls.
 */
package com.dalmerio.mc.client.android.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.dalmerio.mc.client.android.config.ClientConfig
import com.dalmerio.mc.client.android.db.room.MxTypeConverters
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

class ContentResolverUtils {

    companion object {
        fun copyUriToFile(resolver: ContentResolver, uri: Uri?, dest: File) {

            // A null Uri is a silent no-op, so dest is neither created nor changed.
            if (uri == null) return

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            // Any exception while opening or copying ends the copy and is rethrown to the caller;
            // dest may already have been created or truncated by FileOutputStream.
            try {
                inputStream = resolver.openInputStream(uri)
                outputStream = FileOutputStream(dest)
                IOUtils.copy(inputStream, outputStream)
            } catch (e: Exception) {
                throw e
            } finally {
                // closeQuietly accepts null, so cleanup still runs when opening the input or
                // creating dest failed before both streams existed.
                IOUtils.closeQuietly(inputStream)
                IOUtils.closeQuietly(outputStream)
            }
        }

        fun getFileSize(resolver: ContentResolver, uri: Uri?): Long? {
            if (uri == null) return null

            // All columns are requested, but only the first row's OpenableColumns.SIZE value is
            // read.
            val cursor = resolver.query(uri, null, null, null, null, null)

            // use closes the cursor on every path. A null cursor, no rows or a null SIZE all give
            // null.
            return cursor?.use {
                try {
                    if (it.moveToFirst()) {
                        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                        if (!it.isNull(sizeIndex)) {
                            it.getLong(sizeIndex)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // Any exception while reading the row also ends in null instead of reaching
                    // the caller.
                    e.message
                    null
                }
            }
        }

        fun readClientConfig(resolver: ContentResolver, data: Uri): ClientConfig? {
            var clientConfig: ClientConfig? = null
            try {
                logInfo("Trying to read config from $data", logTag(resolver))
                clientConfig =
                    MxTypeConverters.readerToClientConfig(InputStreamReader(resolver.openInputStream(data)))
            } catch (e: Throwable) {
                logWarn("Wrong config file", logTag(resolver), throwable = e)
            }
            return clientConfig
        }
    }
}
