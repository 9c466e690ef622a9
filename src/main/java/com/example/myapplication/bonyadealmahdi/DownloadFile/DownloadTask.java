package com.example.myapplication.bonyadealmahdi.DownloadFile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a course file, run as execute(dirUrl, fileName), into
 * Download/BonyadAlmahdi/CourseTeacher/<course id>/<fileName>, where the course id is the part of
 * the name before "-". Works as the player's own download: only a 200 reply is saved, an existing
 * file is never overwritten, a download that does not finish leaves no file, and the result is
 * null on success or the error text.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
    private final Context context;
    private final ProgressDialog mprogress;

    public DownloadTask(Context context) {
        this.context = context;
        mprogress = new ProgressDialog(context);
        mprogress.setMessage("لطفا صبر کنید");
        mprogress.setIndeterminate(true);
        mprogress.setCancelable(true);
        mprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mprogress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel(true);
            }
        });
    }

    @Override
    protected void onPreExecute() {
        mprogress.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mprogress.setIndeterminate(false);
        mprogress.setMax(100);
        mprogress.setProgress(values[0]);
    }

    @Override
    protected String doInBackground(String... args) {
        String name = args[1];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(args[0] + name).openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return String.valueOf(connection.getResponseCode());
            }
            int filelen = connection.getContentLength();
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(root.getAbsolutePath() + "/BonyadAlmahdi/CourseTeacher/" + name.split("-")[0]);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, name);
            // Names that resolve outside the course folder are refused, as in the player.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + name);
            }
            // An existing file is kept: the task ends as cancelled, without a result.
            if (file.exists()) {
                cancel(true);
                return null;
            }
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int count;
                long total = 0;
                while ((count = inputStream.read(buf)) != -1) {
                    if (isCancelled()) {
                        file.delete();
                        return null;
                    }
                    total += count;
                    if (filelen > 0) {
                        publishProgress((int) (total * 100 / filelen));
                    }
                    fileOutputStream.write(buf, 0, count);
                }
            } catch (IOException e) {
                // A read or write error leaves no truncated file behind.
                file.delete();
                throw e;
            }
            Log.d("DownloadTask", "saved " + file);
            return null;
        } catch (IOException e) {
            Log.d("DownloadTask", e.toString());
            return e.toString();
        }
    }

    @Override
    protected void onCancelled() {
        mprogress.dismiss();
    }

    @Override
    protected void onPostExecute(String result) {
        mprogress.dismiss();
        if (result != null) {
            Toast.makeText(context.getApplicationContext(), "خطای حین دانلود", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context.getApplicationContext(), "دانلود با موفقیت به اتمام رسید", Toast.LENGTH_LONG).show();
        }
    }
}
