package basic.common.http.download;

import java.io.File;

/**
 * Progress of a DownloadHelper download, told on the main thread.
 */
public interface DownloadListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(Throwable ex);
}
