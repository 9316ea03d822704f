/*
 * Packs the app's log files into one zip and uploads it to the server. uploadLogs looks in the
 * files directory under the system data directory and takes the files chosen by collectLogFiles.
 * It zips them into that same directory under a name built from the account login and the date.
 * The zip is sent as the multipart part named attachments on the io scheduler and is deleted
 * whether the upload succeeds or fails.
 */
package com.dalmerio.mc.client.android.factories

import android.annotation.SuppressLint
import android.os.Environment
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.util.ZipUtils
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LogUploader(private val httpClient: HttpClient, private val settings: AppSettings) {


    init {
        McAndroidApplication.getAppComponent().inject(this)
    }

    /**
     * Keeps only files whose name contains "log", ordered oldest modified first. A null, missing or
     * unreadable directory gives an empty list.
     */
    private fun collectLogFiles(logsDirectory: File?, date: Long): List<File> {
        val filesToUpload = mutableListOf<File>()
        logsDirectory?.let {
            val files = it.listFiles().orEmpty().toMutableList()
            files.sortWith(LastModifiedComparator)
            for (file in files) {
                if (file.name.contains("log")) {
                    filesToUpload.add(file)
                }
            }
        }
        return filesToUpload
    }
    @SuppressLint("CheckResult")
    fun uploadLogs(token: String, date: Date) : Boolean {

        val externalStorageDirectory: File = Environment.getDataDirectory()
        val logFilesPath: String = (externalStorageDirectory.getAbsolutePath()
                + "/data/com.dalmerio.maxunits.maximus_scs/files")
        val logsDirectory = File(logFilesPath)
        val filesToUpload = collectLogFiles(logsDirectory, date.time)
        if (filesToUpload.isNotEmpty()) {
            // The name, login-year-month-day-logs.zip, itself contains log, so until it is deleted
            // the zip would be picked up by collectLogFiles on another call.
            val zipFile = File(
                logsDirectory,
                "${settings.accountLogin}-${SimpleDateFormat("yyyy-MM-dd").format(date)}-logs.zip"
            )
            ZipUtils.zipFiles(zipFile, *filesToUpload.toTypedArray())

            val requestFile: RequestBody = zipFile.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            val attachments: MultipartBody.Part =
                MultipartBody.Part.createFormData("attachments", zipFile.name, requestFile)

            httpClient.uploadLogs(token, attachments)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    zipFile.delete()
                    logDebug("Uploading logs: Success", logTag())
                }, { error ->
                    zipFile.delete()
                    logError("Uploading logs: Error: ${error.message}", logTag(), error)
                })
            // Returns as soon as the upload is started, before its result is known; the empty case
            // also returns true, so the value never signals an upload's outcome.
            return true
        }
        return true
    }

    private object LastModifiedComparator : Comparator<File> {
        override fun compare(file: File?, file2: File?): Int {
            // Ascending lastModified puts the oldest file first; sortWith is stable, so equal
            // times keep the listFiles order.
            return file!!.lastModified().compareTo(file2!!.lastModified())
        }
    }

}
