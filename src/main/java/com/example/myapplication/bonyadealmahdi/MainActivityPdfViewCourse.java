/*
 * Fetches a PDF named by one intent extra from the directory given by another, saves it in the
 * cache directory under that name and lists its pages as images. onCreate starts a plain thread
 * that runs download, then posts back to the main thread to call showPages or show a toast.
 * showPages keeps the PdfRenderer in a field so that onDestroy can close it.
 */
package com.example.myapplication.bonyadealmahdi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a course PDF: downloads directory + name (the two extras) into the cache off the main
 * thread, then draws every page with PdfRenderer, one ImageView per page.
 */
public class MainActivityPdfViewCourse extends AppCompatActivity {
    PdfRenderer pdfRenderer;
    LinearLayout pdfPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pdf_view_course);
        pdfPages = findViewById(R.id.pdfPagesCourse);
        // The caller must supply both extras. dir is joined to name with no separator added, so it
        // must end in "/".
        final String name = getIntent().getExtras().getString("key_NameFliePdfCourse");
        final String dir = getIntent().getExtras().getString("key_Url_UrlFilePdfCourse");
        // The cache file keeps the original file name, so opening the same name again overwrites
        // the earlier copy.
        final File file = new File(getCacheDir(), name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Network work must run off the main thread; the result is posted back because
                // views may only change on the main thread.
                final boolean ok = download(dir + name, file);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            showPages(file);
                        } else {
                            Toast.makeText(MainActivityPdfViewCourse.this, "امکان باز کردن فایل وجود ندارد", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only a 200 reply is saved; getResponseCode also opens the connection.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int count;
                while ((count = in.read(buf)) != -1) {
                    out.write(buf, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            Log.d("PdfViewCourse", e.toString());
            return false;
        }
    }

    private void showPages(File file) {
        // The download may finish after the screen has closed; in that case drawing is skipped.
        if (isDestroyed()) {
            return;
        }
        try {
            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                // The height keeps the page's aspect ratio at screen width: a 595 by 842 page at
                // 1080 pixels wide gives 1080*842/595 = 1528 pixels. Math.max guards against a
                // zero page width and a zero height.
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                // A page may leave its background transparent, so the bitmap is filled white
                // first.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pdfPages.addView(imageView);
            }
        } catch (IOException | RuntimeException e) {
            Log.d("PdfViewCourse", e.toString());
            Toast.makeText(this, "امکان باز کردن فایل وجود ندارد", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
    }
}
