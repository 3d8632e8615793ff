/*
 * Holds one download job: the URL, the final file path, the owning service and a volatile
 * downloading flag. The service thread and the download thread share that flag. The constructor
 * derives the file name from the URL's last path segment and prepares the save directory. start
 * launches an ApkDownloadTask on a new thread.
 */
package com.mirero.sdk.versionupdate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class ApkDownloader
{
    final String url;

    final String filePath;

    private final String fileName;

    BaseVersionUpdateService service;

    /**
     * This is volatile because the service writes it on its own thread and the download loop reads
     * it. It starts true.
     */
    volatile boolean downloading = true;

    public ApkDownloader(BaseVersionUpdateService service, String url, String saveDir)
    {
        this.service = service;
        this.url = url;

        // For example, "a/b/app.apk" gives "app.apk". A URL with no slash is used whole.
        fileName = getFileNameFromUrl(url);

        File dir = new File(saveDir);
        if (!dir.exists())
        {
            dir.mkdirs();
        } else
        {
            // Only a directory that already existed is cleaned. A new one is simply created.
            cleanOldFiles(dir, fileName);
        }
        filePath = saveDir + "/" + fileName;
    }

    private void cleanOldFiles(File dir, String fileName)
    {
        String tmpFileName = fileName + ".tmp";
        File[] files = dir.listFiles();
        if (files != null)
        {
            for (int i = 0; i < files.length; i++)
            {
                File file = files[i];
                if (!file.isDirectory())
                {
                    // The match is on the end of the absolute path, so for "app.apk" a file named
                    // "old-app.apk" is kept too. Both the finished file and its resumable ".tmp"
                    // file survive.
                    if (!file.getAbsolutePath().endsWith(fileName)
                            && !file.getAbsolutePath().endsWith(tmpFileName))
                    {
                        file.delete();
                    }
                }
            }
        }
    }

    public boolean isDownloading()
    {
        return downloading;
    }

    public void setDownloading(boolean downloading)
    {
        this.downloading = downloading;
    }

    public void start()
    {
        // Each call starts a separate thread. Nothing here checks whether a task is already
        // running.
        new Thread(new ApkDownloadTask(this)).start();
    }

    /**
     * Each resource is closed in its own try, so a failure closing the file does not skip closing
     * the stream.
     */
    void closeQuietly(RandomAccessFile raf, InputStream is)
    {
        if (raf != null)
        {
            try
            {
                raf.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        if (is != null)
        {
            try
            {
                is.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    private String getFileNameFromUrl(String url)
    {
        int lastIndex = url.lastIndexOf("/");
        if (lastIndex >= 0)
        {
            url = url.substring(lastIndex + 1, url.length());
        }

        return url;
    }
}
