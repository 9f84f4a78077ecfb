/*
 * Runs a download off the main thread: the first URL parameter is fetched with HttpURLConnection
 * and streamed into a new timestamped jpg under the image cache folder, then the media scanner is
 * told about the file. The boolean result reaches onPostExecute on the main thread, which turns it
 * into a toast.
 */
package com.soltenia.uhelp.util;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soltenia.uhelp.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片保存到本地相册目录（Constance.APP_CACHE_IMAGE）
 * new SaveImgUtils().execute(url);
 */
public class SaveImgUtils extends AsyncTask<String, Integer, Boolean> {

    @Override
    protected Boolean doInBackground(String... params) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        File file = null;
        try {
            // Only the first parameter is used; an empty string or the text "null" counts as
            // missing and returns false before any network work.
            String path = params[0];
            if (null == path || path.equals("") || path.equals("null")) {
                return false;
            }
            File filepath = new File(Constance.APP_CACHE_IMAGE);
            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            // 以当前毫秒数命名，每次保存都是新文件
            file = new File(filepath, System.currentTimeMillis() + ".jpg");
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            inputStream = conn.getInputStream();
            outputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int numBytes;
            // A zero-byte read ends the loop here, as does -1 at the end of the stream.
            while ((numBytes = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, numBytes);
            }
            outputStream.flush();
            // 通知媒体库扫描，图库里就能看到
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            // The broadcast goes through the application context, so the task holds no activity
            // reference.
            MyApplication.getContext().sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // 下载失败时不留下残缺的文件
            if (file != null) {
                // file is set before the connection opens, so any failure after that point deletes
                // whatever was written.
                file.delete();
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Toast.makeText(MyApplication.getContext(), result ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
