/*
 * Downloads an APK, saves it as ksfwdj.apk in the app's external FriApk folder and opens the
 * system installer on it, driven by the AsyncTask lifecycle. onPreExecute creates the progress
 * dialog and a partial wake lock on the UI thread. doInBackground streams the response to disk and
 * publishes the running size in kilobytes, and onProgressUpdate shows it. onPostExecute releases
 * the lock, dismisses the dialog and then either calls installApk or shows a toast. Those later
 * callbacks rely on the fields set in onPreExecute, so the task has to be started with execute().
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.api.ServerConfigPrimary;
import app.net.tls.TlsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private PowerManager.WakeLock wakeLock;
    private ProgressDialog progressDialog;

    public DownloadTask(Context context) {
        this.context = context;
    }

    /**
     * Only sUrl[0] is read, and it is appended as the fileUrl query value. Returns the saved
     * file's absolute path, or null on any failure.
     */
    @Override
    public String doInBackground(String... sUrl) {
        Log.e("DownloadTask:", "下载链接" + sUrl[0]);
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                // 配置 TLS Socket 工厂
                .sslSocketFactory(TlsConfig.sslSocketFactory())
                .retryOnConnectionFailure(true)
                .build();
        //构建请求
        ServerConfigPrimary server = new ServerConfigPrimary();
        Request request = new Request.Builder()
                .url(server.getHost() + server.getPath() + "download?fileUrl=" + sUrl[0] + "&fileName=ksfwdj.apk")
                .get()
                .build();
        try {
            // A failure of the call itself skips to the outer catch and ends in null.
            Response response = client.newCall(request).execute();
            long length = 0;
            InputStream is = null;
            FileOutputStream fos = null;
            File file = null;
            byte[] bytes = new byte[2048];
            int len;
            String sdPath = this.context.getExternalFilesDir(
                    "FriApk").getPath() + "/";
            try {
                //获取文件流
                is = response.body().byteStream();
                file = new File(sdPath, "ksfwdj.apk");
                if (file.exists()) {
                    file.delete();
                }
                //创建输出流
                fos = new FileOutputStream(file);
                while ((len = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    length += len;
                    // Progress is the whole number of kilobytes so far; for example, 5,000 bytes
                    // gives 4.
                    publishProgress((int) (length / 1024));
                }
                fos.flush();
                // If closing fos then throws, the return null in finally replaces this path, so a
                // close failure counts as a failed download.
                return file.getAbsolutePath();
            } catch (Exception ex) {
                // Read or write errors, including a null body, are logged and fall through to
                // return null; a partial file may remain on disk.
                Log.e("DownloadTask:", "下载异常" + ex.getMessage());
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        Log.e("DownloadTask:", "下载异常" + ex.getMessage());
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ex) {
                        Log.e("DownloadTask:", "下载失败" + ex.getMessage());
                        return null;
                    }
                }
            }
        } catch (IOException ioex) {
            ioex.printStackTrace();
            Log.e("DownloadTask:", "下载异常" + ioex.getMessage());
        }
        return null;
    }

    public void installApk(String path) {
        File apkFile = new File(
                path);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces all existing flags, so NEW_TASK has to be added after it.
            intent.setFlags(Intent.
                    FLAG_GRANT_READ_URI_PERMISSION);
            intent.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The authority packageName + ".provider" must match a declared FileProvider whose
            // paths cover the FriApk folder, or this call throws.
            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.
                    FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onPostExecute(String result) {
        Log.e("DownloadTask:", "下载结果" + result);
        // Released on every outcome; the lock was acquired with no timeout, so this is its only
        // release.
        wakeLock.release();
        progressDialog.dismiss();
        if (result != null) {
            installApk(result);
        } else {
            Toast.makeText(context, "File Error",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Progress[0] is in kilobytes, so dividing by 1024 shows whole megabytes; for example, 3,500
     * becomes 3M.
     */
    @Override
    public void onProgressUpdate(Integer... Progress) {
        super.onProgressUpdate(Progress);
        progressDialog.setProgress(Progress[0]);
        progressDialog.setMessage("请耐心等待，已经下载:" + Progress[0] / 1024 + "M");
    }

    /**
     * Runs on the UI thread before doInBackground. The dialog can't be cancelled by the user and
     * stays up until onPostExecute.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("升级");
        progressDialog.setProgress(0);
        progressDialog.setMessage("应用最新版下载更新...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context
                .POWER_SERVICE);
        // A partial wake lock keeps the CPU running through the download even if the screen turns
        // off.
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        this.wakeLock.acquire();
        progressDialog.show();
    }
}
