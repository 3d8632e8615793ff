/*
 * Downloads the package at the downloader's URL on a worker thread into a ".tmp" file beside the
 * target path, then renames it to the target path when the body ends. An HTTP Range header resumes
 * from the temp file's current length. A 200 reply restarts the file, a 206 reply appends, and a
 * 416 reply counts as already complete. The loop polls the downloader's volatile downloading flag,
 * which the service clears to stop the task. Errors also clear that flag, so a later Wi-Fi change
 * can start a fresh task.
 */
package com.mirero.sdk.versionupdate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;

class ApkDownloadTask implements Runnable
{
    final ApkDownloader downloader;

    ApkDownloadTask(ApkDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public void run()
    {
        InputStream is = null;
        RandomAccessFile randomFile = null;
        HttpClient client = null;

        try
        {
            File file = new File(downloader.filePath);

            // If the finished file is already there, the task ends without notifying the service
            // and leaves the downloading flag as it was.
            if (file.exists())
            {
                return;
            }

            String tmpFilePath = downloader.filePath + ".tmp";
            file = new File(tmpFilePath);

            if (!file.exists())
            {
                file.createNewFile();
            }

            client = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(downloader.url);

            // resume from the size already written to the temp file
            long currentSize = file.length();
            // For example, a temp file holding 10240 bytes sends "bytes=10240-". A new empty file
            // sends "bytes=0-", which asks for the whole body.
            httpGet.addHeader(new BasicHeader("Range", "bytes=" + currentSize + "-"));

            HttpResponse httpResponse = client.execute(httpGet);

            int status = httpResponse.getStatusLine().getStatusCode();
            if (status == HttpStatus.SC_OK)
            {
                // the server sent the whole body, so start the temp file over
                currentSize = 0;
            } else if (status == HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE)
            {
                // the temp file already holds the whole package, so nothing is left to write
                file.renameTo(new File(downloader.filePath));
                downloader.service.onDownloadComplete();
                return;
            } else if (status != HttpStatus.SC_PARTIAL_CONTENT)
            {
                // Any other status goes to the catch block, which clears the downloading flag.
                throw new IOException("Unexpected HTTP status " + status);
            }

            HttpEntity entity = httpResponse.getEntity();
            is = entity.getContent();

            byte[] buffer = new byte[4096];

            // Mode "rwd" writes each block's content through to storage synchronously, so the temp
            // file length stays a usable resume point.
            randomFile = new RandomAccessFile(file, "rwd");
            // After a 200 reply this truncates earlier partial data to zero. After a 206 reply the
            // length is unchanged.
            randomFile.setLength(currentSize);
            randomFile.seek(currentSize);

            int len = -1;

            while ((len = is.read(buffer)) != -1)
            {
                // The flag is checked once per read of up to 4096 bytes. Returning here keeps the
                // temp file so a later start resumes from it.
                if (!downloader.downloading)
                {
                    return;
                }

                randomFile.write(buffer, 0, len);
            }

            file.renameTo(new File(downloader.filePath));

            downloader.service.onDownloadComplete();
        } catch (Exception e)
        {
            // Clearing the flag marks the downloader as stopped, so the next Wi-Fi connection
            // starts a new task.
            downloader.downloading = false;
            e.printStackTrace();
        } finally
        {
            // The finally block also runs on each early return. On the return for an existing
            // file, the stream, file and client are still null.
            downloader.closeQuietly(randomFile, is);
            if (client != null)
            {
                client.getConnectionManager().shutdown();
            }
        }
    }
}
