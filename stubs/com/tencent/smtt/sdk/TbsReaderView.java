/*
 * Stand-in for Tencent TBS's document reader view (the TbsReader plugin comes with the X5 core,
 * which is downloaded at run time and is absent here). It renders no document: preOpen accepts the
 * document types the app hands it, and openFile shows the file plainly with Android views: its
 * name, type and size, and the text of a plain-text file.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /** the document types the reader opens (the app's file list offers doc, docx, xls, xlsx, pdf and txt) */
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    private final TextView name;
    private final TextView info;
    private final TextView body;

    public TbsReaderView(Context context, ReaderCallback callback) throws RuntimeException {
        super(context);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        name = text(page, 18);
        info = text(page, 14);
        body = text(page, 15);
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(page);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static TextView text(LinearLayout page, int sp) {
        TextView view = new TextView(page.getContext());
        view.setTextColor(Color.BLACK);
        view.setTextSize(sp);
        page.addView(view);
        return view;
    }

    /** true for a document type the reader opens */
    public boolean preOpen(String fileExt, boolean isDownloadIfNotExist) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase(Locale.ROOT));
    }

    /** shows the file at params "filePath" ("tempPath", the reader's work folder, is not needed) */
    public void openFile(Bundle params) {
        File file = new File(params.getString("filePath", ""));
        String type = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        name.setText(file.getName());
        info.setText(type.toUpperCase(Locale.ROOT) + " · " + Formatter.formatFileSize(getContext(), file.length()));
        if (type.equals("txt")) {
            try {
                body.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                body.setText("文件读取失败");
            }
        } else {
            body.setText("此类文件无法在这里显示内容");
        }
    }

    /** the file was read at once: nothing stays open */
    public void onStop() {
    }
}
