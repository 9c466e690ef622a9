/*
 * Shows a quiz's final results in a non-cancelable dialog as soon as the screen opens, using seven
 * strings passed in the starting Intent's extras. onCreate reads those extras into fields with
 * initPutParametr(), sets the dialog title, body and icon choice, then calls
 * showCustomDialogQuizFinishig(), which copies everything into the dialog's views. The close
 * button and the back key on the dialog both lead to ExitQuizExam(), which opens the teacher
 * desktop and finishes this screen. Back presses that reach the activity itself are refused with a
 * Toast.
 */
package com.example.myapplication.bonyadealmahdi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class MainActivityExitQuiz extends AppCompatActivity{

    /**
     * 2 picks ic_cloud_off for the dialog icon and 1 picks ic_person; onCreate sets 2.
     */
    int NumberImageWaring;
    String Text_dialog_title_quizfinish, Text_dialog_content_quizfinish;
    ImageView IconWaring;
    TextView Ldialog_title_quizfinish, Ldialog_content_quizfinish;
    private TextView TextTotalScore,TextNumberCorrect,TextNumberWrong,TextRequstExamScore,TextItemnameTitel,TextItemStartTimeeQuiz,TextItemEndTimeQuiz;
    /**
     * Raw strings from the Intent extras, shown unchanged in the results dialog.
     */
    private String GetItemnameTitel,GetItemTextTotalScore,GetItemTextNumberCorrect,GetItemTextNumberWrong,GetItemTextRequstExamScore,GetstartTime,GetendTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_exit_quiz);
        // The extras must be read before the dialog is built, because the dialog copies these
        // fields into its views.
        initPutParametr();
        Text_dialog_title_quizfinish ="پایان آزمون ";
        Text_dialog_content_quizfinish = "مربی گرامی آزمون شما به پایان رسید برای دیدن نتیجه کامل آزمون به بخش نتایج آزمونها مراجعه فرمایید ";
        NumberImageWaring =2;
        showCustomDialogQuizFinishig();    }

    /**
     * Reads the seven result strings from the starting Intent by key, so the caller must put every
     * key as a String. Each value is logged under its own tag as it is read.
     */
    private void initPutParametr(){
        GetItemnameTitel = getIntent().getExtras().getString("key_Quiz_titel");
        Log.d("QuizExam:81" ,GetItemnameTitel);

        GetItemTextTotalScore = getIntent().getExtras().getString("key_Quiz_TextTotalScore");
        Log.d("QuizExam:71" ,GetItemTextTotalScore);

        GetItemTextNumberCorrect = getIntent().getExtras().getString("key_Quiz_NumberCorrect");
        Log.d("QuizExam:61" ,GetItemTextNumberCorrect);
        GetItemTextNumberWrong = getIntent().getExtras().getString("key_Quiz_NumberWrong");
        Log.d("QuizExam:51" ,GetItemTextNumberWrong);
        GetItemTextRequstExamScore = getIntent().getExtras().getString("key_Quiz_RequstExamScore");
        Log.d("QuizExam:41" ,GetItemTextRequstExamScore);
        GetstartTime = getIntent().getExtras().getString("key_Quiz_startTime");
        Log.d("QuizExam:31" ,GetstartTime);
        GetendTime = getIntent().getExtras().getString("key_Quiz_endTime");
        Log.d("QuizExam:21" ,GetendTime);
    }
    /**
     * Leaves the results by starting the teacher desktop and finishing this activity, so Back from
     * there does not return to this screen.
     */
    public void ExitQuizExam(){
        Intent intentQuizExam = new Intent(MainActivityExitQuiz.this,MainActivityDeskTopTeacher.class);
        startActivity(intentQuizExam);
        finish();

    }

    private void showCustomDialogQuizFinishig() {
        final Dialog dialog = new Dialog(MainActivityExitQuiz.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_quiz_finish);
        // Not cancelable, so neither an outside touch nor Back closes it by itself; the key
        // listener below decides what Back does.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_quizfinish = dialog.findViewById(R.id.dialog_title_quizfinish);
        Ldialog_content_quizfinish = dialog.findViewById(R.id.dialog_content_quizfinish);
        IconWaring = dialog.findViewById(R.id.dialog_icon_quizfinish);

        TextTotalScore = dialog.findViewById(R.id.ItemTotalScoreQuiz);
        TextNumberCorrect = dialog.findViewById(R.id.ItemTotalCorrectAnswerTeacher);
        TextNumberWrong = dialog.findViewById(R.id.ItemTotalWrongAnswerTeacher);
        TextRequstExamScore = dialog.findViewById(R.id.ItemRequstscorexam);
        TextItemnameTitel = dialog.findViewById(R.id.ItemnameTitel);
        TextItemStartTimeeQuiz = dialog.findViewById(R.id.ItemStartTimeeQuiz);
        TextItemEndTimeQuiz = dialog.findViewById(R.id.ItemEndTimeQuiz);



        TextItemnameTitel.setText(GetItemnameTitel);
        TextTotalScore.setText(GetItemTextTotalScore);
        TextNumberCorrect.setText(GetItemTextNumberCorrect);
        TextNumberWrong.setText(GetItemTextNumberWrong);
        TextRequstExamScore.setText(GetItemTextRequstExamScore);
        TextItemStartTimeeQuiz.setText(GetstartTime);
        TextItemEndTimeQuiz.setText(GetendTime);


        if(NumberImageWaring ==1)
        {
            IconWaring.setBackgroundResource(R.drawable.ic_person);
        }else if (NumberImageWaring ==2){
            IconWaring.setBackgroundResource(R.drawable.ic_cloud_off);

        }

        Ldialog_title_quizfinish.setText(Text_dialog_title_quizfinish);
        Ldialog_content_quizfinish.setText(Text_dialog_content_quizfinish);

        // back key on the dialog leaves the quiz once, on its release; every key event is consumed
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ExitQuizExam();
                    dialog.dismiss();
                }
                return true;
            }
        });



        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close_quizfinish);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing after ExitQuizExam() closes the dialog while this finishing
                // activity's window still exists.
                ExitQuizExam();
                dialog.dismiss();

            }
        });

        dialog.show();
        // Width and height are applied after show(), so the dialog wraps its content.
        dialog.getWindow().setAttributes(lp);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Toast.makeText(MainActivityExitQuiz.this, "مربی گرامی در زمان برگزاری آزمون امکان خروج خاموش می باشد ", Toast.LENGTH_LONG).show();
            return true;
        }

        Toast.makeText(MainActivityExitQuiz.this, "آیا می خواهید از آزمون خارج شوید22 ", Toast.LENGTH_SHORT).show();
        return super.onKeyDown(keyCode, event);
    }

}
