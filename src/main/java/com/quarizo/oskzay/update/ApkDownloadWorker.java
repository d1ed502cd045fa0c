/*
 * Downloads the APK at AppConstants.APK_URL into AppConstants.APkFilePath as a WorkManager job and
 * publishes percent progress through LiveDataHelper. doWork creates the directory if it is
 * missing, streams the response into the file in 1 KB chunks, and returns success. If any step
 * throws, the worker returns failure instead.
 */
package com.quarizo.oskzay.update;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quarizo.oskzay.utils.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ApkDownloadWorker extends Worker {

    private LiveDataHelper liveDataHelper = LiveDataHelper.getInstance();

    public ApkDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            File APKFilePath = AppConstants.APkFilePath;

            // The result of mkdirs is not checked; if the directory can't be made, opening the
            // output stream below throws and the job fails.
            if (!APKFilePath.exists())
                APKFilePath.mkdirs();

            File file = new File(APKFilePath, AppConstants.LATEST_APK_NAME);
            URL url = new URL(AppConstants.APK_URL);
            URLConnection connection = url.openConnection();
            connection.connect();

            // getContentLength returns -1 when the server sends no length, and the check inside
            // the loop relies on that.
            int fileLength = connection.getContentLength();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 InputStream inputStream = connection.getInputStream()) {

            byte[] buffer = new byte[1024];
            long total = 0;
            int count;

            while ((count = inputStream.read(buffer)) > 0) {
                total += count;
                // progress is only known when the server reports a content length
                if (fileLength > 0) {
                    // For example, 512000 of 1024000 bytes gives 50; total is a long, so total *
                    // 100 does not overflow on large files.
                    int per = (int) (total * 100 / fileLength);
                    liveDataHelper.updateDownloadPer(per);
                }
                fileOutputStream.write(buffer, 0, count);
            }
            } catch (Exception e) {
                // Any read or write error removes the partial file before the exception is
                // rethrown to the outer handler, which turns it into failure.
                file.delete();
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Result.failure();
        }

        return Result.success();
    }

}
