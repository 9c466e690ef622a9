/*
 * Shows a course's downloadable files as RecyclerView rows and wires four actions on each row.
 * onBindViewHolder fills the texts, loads a cover picture through Picasso, and builds file names
 * from the course id and the row position. Tapping the card opens the sound player or the PDF
 * viewer according to the file type. The play and pause buttons drive one MediaPlayer that the
 * adapter holds and every row shares, and the download button hands the file to DownloadTask.
 * Clicks on the whole item go as a position to the customadpterinterfacedownloadfile callback
 * given to the constructor.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.DataModel.TrainingCourseDownloadFile;
import com.example.myapplication.bonyadealmahdi.DownloadFile.DownloadTask;
import com.example.myapplication.bonyadealmahdi.MainActivityPdfViewCourse;
import com.example.myapplication.bonyadealmahdi.MainActivityPlayerSound;
import com.example.myapplication.bonyadealmahdi.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CustomAdapterCourseDownloadFile extends RecyclerView.Adapter<CustomAdapterCourseDownloadFile.MyViewholder> {
    private  final ArrayList<TrainingCourseDownloadFile>TrainingCourseDownloadFilelist;
    customadpterinterfacedownloadfile customadpterinterfacedownloadfile;
    ArrayList<TrainingCourseDownloadFile>datacourse;
    String url_photofile_download;
    String url_audio;
    Bundle list;
    /**
     * One player serves the whole adapter, so starting sound on any row resets it and only one
     * track plays at a time. Pause acts on it whichever row's button is pressed. It stays null
     * until the first play tap.
     */
    public MediaPlayer mediaplayer;
    /**
     * Keeps the given list reference itself, so later changes the caller makes to that list appear
     * once the adapter is notified. The callback receives item clicks.
     */
    public CustomAdapterCourseDownloadFile(ArrayList<TrainingCourseDownloadFile>TrainingCourseDownloadFilelist,customadpterinterfacedownloadfile customadpterinterfacedownloadfile) {

        this.TrainingCourseDownloadFilelist=TrainingCourseDownloadFilelist;
        this.customadpterinterfacedownloadfile=customadpterinterfacedownloadfile;

    }
    @NonNull
    @Override
    public  MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerviewdownloadfile,viewGroup,false);
        return new MyViewholder(view);
    }
    @Override
    public void onBindViewHolder(final MyViewholder holder, final int position) {
        // position indexes the list at bind time, and every click handler below captures it, so
        // they keep using that index until the row is bound again.
        TrainingCourseDownloadFile trainingCourseDownloadFile=TrainingCourseDownloadFilelist.get(position);
        holder.IDTitel.setText(trainingCourseDownloadFile.getTitel());
        // The visit count is turned into a String because setText with an int would look the
        // number up as a string resource id.
        holder.IDVisit.setText(String.valueOf(trainingCourseDownloadFile.getVisit()).toString());
        holder.IDFileTypeing.setText(trainingCourseDownloadFile.getFileTypeing());
        holder.IDFULLTrainingCourse.setText(trainingCourseDownloadFile.getFULLTrainingCourse());
        holder.IDUploadTopics.setText(trainingCourseDownloadFile.getUploadTopics());
        holder.ITeacherName.setText(trainingCourseDownloadFile.getTeacherName());
        final int IDTrainingCourseIdplayersound=trainingCourseDownloadFile.getTrainingCourseId();

        // The picture is always the course's first image, whatever the row: id 12 gives 12-1.jpg,
        // loaded from urlFile + "12/12-1.jpg".
        String pathnamepicfile_download=trainingCourseDownloadFile.getTrainingCourseId()+"-1.jpg";
        Log.d("Download:pathnamefile:" ,pathnamepicfile_download.toString());
         url_photofile_download = trainingCourseDownloadFile.getUrlFile() + trainingCourseDownloadFile.getTrainingCourseId() + "/" + pathnamepicfile_download.toString();
        // the field is shared by all rows, so keep this row's picture URL for its click handler
        final String url_photofile_current = url_photofile_download;
        // A failed load, such as a missing picture, shows nopicture2 in place of the cover.
        Picasso.get().load(url_photofile_download).error(R.drawable.nopicture2).into(holder.IDPicDownloadFile);
        holder.IDCardViewDownloadFile.setTag(position);
        holder.btn_play_sound_download.setTag(position);
        // Sound and PDF files are numbered by row from 1, so id 12 at position 2 gives 12-3.mp3
        // and 12-3.pdf. The sound URL holds the full file path, while the PDF URL stops at the
        // course folder and the name travels as a separate extra.
        final String NameFlieSoundCourse = trainingCourseDownloadFile.getTrainingCourseId() + "-" + (position + 1) + ".mp3";
        final String Url_FlieSoundCourse = trainingCourseDownloadFile.getUrlFile() + trainingCourseDownloadFile.getTrainingCourseId() + "/" + NameFlieSoundCourse.toString();
        final String NameFliePdfCourse = trainingCourseDownloadFile.getTrainingCourseId() + "-" + (position + 1) + ".pdf";
        final String Url_FliePdfCourse = trainingCourseDownloadFile.getUrlFile() + trainingCourseDownloadFile.getTrainingCourseId() + "/" ;

        // Trimmed so that a type stored with spaces, such as " .pdf ", still matches here and in
        // the handlers. The comparison is case-sensitive, so only the exact strings .mp3 and .pdf
        // get an icon.
        final String TypeFileDownload=trainingCourseDownloadFile.getFileTypeing().toString().trim();
        if (TypeFileDownload.equals(".mp3") ){
            holder.IDformattypefile.setBackgroundResource(R.drawable.mp3);
        }
        if (TypeFileDownload.equals(".pdf")){
            holder.IDformattypefile.setBackgroundResource(R.drawable.pdf);
        }

        holder.IDCardViewDownloadFile.setTag(position);
        // Routes by file type. .mp3 opens the sound player with texts read from this row's views
        // plus ids and URLs, .pdf opens the PDF viewer with the file name and folder URL, and any
        // other type only shows a toast.
        holder.IDCardViewDownloadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Download:MP3:" ,TypeFileDownload.toString().trim());
                if (TypeFileDownload.equals(".mp3")) {
                    Intent intentnews = new Intent(holder.itemView.getContext(), MainActivityPlayerSound.class);
                    intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Toast.makeText(holder.itemView.getContext(), holder.IDTitel.getText(), Toast.LENGTH_SHORT).show();
                    intentnews.putExtra("key_TitelCorsePlayerSound", holder.IDFULLTrainingCourse.getText());
                    intentnews.putExtra("key_TitelFlieSoundPlayer", holder.IDTitel.getText());
                    intentnews.putExtra("key_NameTeacherCorsePalyerSound", holder.ITeacherName.getText());
                    intentnews.putExtra("key_IDUploadTopics", holder.IDUploadTopics.getText());
                    // The upload course id comes from the model, since the row has no view that
                    // shows it.
                    intentnews.putExtra("key_IDUploadCourseId", trainingCourseDownloadFile.getUploadCourseId());
                    intentnews.putExtra("key_IDTrainingCourseId", IDTrainingCourseIdplayersound);
                    Log.d("Downloadplaye1:", String.valueOf(IDTrainingCourseIdplayersound));
                    intentnews.putExtra("key_imagePalyerSound", url_photofile_current);
                    intentnews.putExtra("key_BackimagePalyerSound", url_photofile_current);
                    intentnews.putExtra("key_NameFlieSoundCourse", NameFlieSoundCourse);

                    intentnews.putExtra("key_Url_FlieSoundCourse", Url_FlieSoundCourse);
                    holder.itemView.getContext().startActivity(intentnews);
                }
                else if (TypeFileDownload.equals(".pdf")){
                    Intent intentnews = new Intent(holder.itemView.getContext(), MainActivityPdfViewCourse.class);
                    intentnews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentnews.putExtra("key_NameFliePdfCourse", NameFliePdfCourse);
                    intentnews.putExtra("key_Url_UrlFilePdfCourse", Url_FliePdfCourse);
                    holder.itemView.getContext().startActivity(intentnews);
                }
                else {
                    Toast.makeText(holder.itemView.getContext()," گزینه ای یافت نشد ", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // Streams this row's .mp3 from urlFile + id + "/" + name. The player is set up only when
        // no file exists at that path, and starts once the stream is ready; a stream that cannot be
        // set up or prepared is not started.
        holder.btn_play_sound_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String pathnamefile=trainingCourseDownloadFile.getTrainingCourseId()+"-"+(position+1)+".mp3";
                    Log.d("Download:pathnamefile:" ,pathnamefile.toString());
                   // url_audio is an adapter field rewritten on each tap. dirfile is the same URL
                   // without the file name and serves below as the parent for the existence check.
                   url_audio=trainingCourseDownloadFile.getUrlFile() +trainingCourseDownloadFile.getTrainingCourseId()+"/" +pathnamefile.toString();
                    final String dirfile=trainingCourseDownloadFile.getUrlFile() + trainingCourseDownloadFile.getTrainingCourseId();
                    Log.d("Download:url_audio:" ,url_audio.toString());

                    File file = new File(dirfile, File.separator + pathnamefile);
                     if (!file.exists()){
                         Log.d("Download:chechfile1:" ,file.toString());

                         // The player is created lazily on the first tap and then reused across
                         // rows and taps.
                         if (mediaplayer == null) {
                             mediaplayer = new MediaPlayer();
                         }
                         // A player that has played takes a new source only after a reset.
                         mediaplayer.reset();
                         mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                         mediaplayer.setDataSource(url_audio);
                         // With looping on, the track repeats until it is paused and never reaches
                         // completion on its own.
                         mediaplayer.setLooping(true);
                         mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                             @Override
                             public void onPrepared(MediaPlayer mp) {
                                 // Starts the track just set up; after the reset above it plays
                                 // from its start.
                                 mp.start();
                                 // The play button is hidden while sound plays, which leaves pause
                                 // as the row's control. Pause makes it visible again.
                                 holder.btn_play_sound_download.setVisibility(View.INVISIBLE);
                                 holder.btn_play_sound_download.setImageResource(R.drawable.ic_baseline_stop_circle_24);
                             }
                         });
                         mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                             @Override
                             public boolean onError(MediaPlayer mp, int what, int extra) {
                                 Toast.makeText(holder.itemView.getContext(), "فایل صوتی مورد نظر یافت نشد", Toast.LENGTH_SHORT).show();
                                 // Returning true marks the error as handled, so MediaPlayer does
                                 // not go on to call a completion listener.
                                 return true;
                             }
                         });
                         // The stream is buffered off the UI thread; the listener above starts it.
                         mediaplayer.prepareAsync();
                     }
                     else {
                         Toast.makeText(v.getContext(), "فایل صوتی مورد نظر یافت نشد", Toast.LENGTH_SHORT).show();
                         Log.d("Download:chechfile2:" ,file.toString());
                     }


                }catch(IllegalArgumentException e){
                    e.printStackTrace();

                }
                catch(SecurityException e){
                    e.printStackTrace();

                }
                catch(IllegalStateException e){
                    e.printStackTrace();

                }

                catch (IOException e) {
                    Toast.makeText(v.getContext(), "فایل 222 یافت نشد", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(v.getContext(), "فایل صوتی333 یافت نشد", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        holder.btn_pause_sound_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isPlaying check makes a tap before any play, or while the stream is still
                // preparing, do nothing. The shared player is paused even if another row started
                // it.
                if (mediaplayer != null && mediaplayer.isPlaying() ) {
                    mediaplayer.pause();
                    holder.btn_play_sound_download.setVisibility(View.VISIBLE);
                    holder.btn_play_sound_download.setImageResource(R.drawable.ic_baseline_play_circle_outline_24);
                }
            }
        });

        // Hands DownloadTask the directory URL and the file name as two separate arguments.
        holder.btn_download_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name takes the row's own type: id 12, position 0 and type .pdf give
                // 12-1.pdf, fetched from urlFile + "12/".
                String pathnamefileDownloadTask=trainingCourseDownloadFile.getTrainingCourseId()+"-"+(position+1)+TypeFileDownload;
                String url_pathnamefileDownloadTask=trainingCourseDownloadFile.getUrlFile() +trainingCourseDownloadFile.getTrainingCourseId()+"/";
                Log.d("Download:DownloadTask:" ,url_pathnamefileDownloadTask.toString()+pathnamefileDownloadTask.toString());
                DownloadTask down = new DownloadTask(v.getContext());
                down.execute(url_pathnamefileDownloadTask, pathnamefileDownloadTask);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the whole list, because this adapter has no filter.
        return TrainingCourseDownloadFilelist.size();
    }

    /**
     * Non-static so that its click listener can reach the adapter's callback field.
     */
    public  class MyViewholder extends RecyclerView.ViewHolder {

        private final TextView IDTitel;
        private final TextView IDUploadTopics;
        private final TextView IDVisit;
        private final TextView IDFileTypeing;
        private final TextView IDFULLTrainingCourse;
        private final TextView ITeacherName;
        private TextView IDPic;
        private TextView IDUrlFile;
        private TextView IDUploadCourseId;
        private TextView IDTrainingCourseId;
        private TextView IDDescription;
        private TextView IDFileSize;
        ImageView IDPicDownloadFile;
        ImageView IDformattypefile;
        private CardView IDCardViewDownloadFile;
        ImageButton btn_download_file,btn_pause_sound_download,btn_play_sound_download;

        public MyViewholder(@NonNull View itemView) {
            super(itemView);

            IDTitel= itemView.findViewById(R.id.TitelDownloadFile);

            IDUploadTopics= itemView.findViewById(R.id.UploadTopicsDownloadFile);
            IDVisit= itemView.findViewById(R.id.VisitDownloadFile);
            IDFileTypeing= itemView.findViewById(R.id.FileTypeingDownloadFile);
            IDFULLTrainingCourse= itemView.findViewById(R.id.NameTitelCourse);
            ITeacherName= itemView.findViewById(R.id.TeacherNameDownloadFile);

            IDPicDownloadFile= itemView.findViewById(R.id.PicDownloadFile);
            IDformattypefile= itemView.findViewById(R.id.formattypefile);
            btn_download_file=itemView.findViewById(R.id.btn_download_file);
            btn_pause_sound_download=itemView.findViewById(R.id.btn_pause_sound_download);
            btn_play_sound_download=itemView.findViewById(R.id.btn_play_sound_download);
            IDCardViewDownloadFile=itemView.findViewById(R.id.CardViewDownloadFile);

            // Reads the row position from the clicked item view's tag and passes it to the
            // callback. The tag must hold an Integer for the unboxing cast.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    customadpterinterfacedownloadfile.onCoustomListitemClick(pos);
                }
            });
        }
    }
    /**
     * The callback passed to the constructor receives the index of the clicked row.
     */
    public interface customadpterinterfacedownloadfile{
        void onCoustomListitemClick(int position);
    }
}
