/*
 * Streams an OkHttp ResponseBody to a file path in 2048-byte chunks and returns that File.
 */
package com.soltenia.uhelp.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 下载文件（安装包、文档）写到本地
 */
public class VersionUpdateUtil {

    /**
     * 把响应体写入 savePath（完整文件路径），上级目录不存在时先创建；已有同名文件被覆盖
     */
    public static File saveFile(String savePath, ResponseBody body) throws IOException {
        File file = new File(savePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream is = null;
        OutputStream fos = null;
        try {
            is = body.byteStream();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
            // The body is closed on every path, so callers cannot read it again after this call.
            body.close();
        }
    }
}
