/*
 * downloadFile reports the start on the caller's thread, builds the request and queues it on a new
 * OkHttpClient. save writes the body to disk on OkHttp's worker thread. Progress, the finished
 * file and failures are all posted through mainHandler to the main looper. A URL that cannot be
 * parsed fails before any network call.
 */
package basic.common.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into a file and reports start, percent progress, the file or the failure to
 * its listener on the main thread.
 */
public class DownloadHelper {
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadHelper(DownloadListener listener) {
        this.listener = listener;
    }

    public void downloadFile(String url, final String dir, final String fileName) {
        // This runs directly on the caller's thread before the request exists, so a bad URL still
        // gets onStartDownload followed by onFail.
        listener.onStartDownload();
        Request request;
        // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse; catching it
        // sends the error to onFail instead of to the caller.
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(e);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the thrown HTTP
                // error, which reaches fail like a network error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final File file = save(body, dir, fileName);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinishDownload(file);
                        }
                    });
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    private File save(ResponseBody body, String dir, String fileName) throws IOException {
        File folder = new File(dir);
        // An existing folder skips mkdirs; a folder that cannot be made aborts before any file is
        // opened.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, fileName);
        // The length is -1 when the server sends none; progress is then never posted, only the
        // finished file.
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Multiplying before dividing keeps the percent in integer math: 4096 of 8192
                    // bytes gives 4096*100/8192 = 50. done is a long, so the product does not
                    // overflow on large files.
                    final int progress = (int) (done * 100 / total);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
        }
        return file;
    }

    private void fail(final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(e);
            }
        });
    }
}
