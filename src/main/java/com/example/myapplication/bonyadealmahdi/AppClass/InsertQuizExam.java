/*
 * Quiz exam helpers. One method posts a finished exam's results as a QuizExamFilds. The other asks
 * the server whether a setting and teacher pair already has an exam and records the answer in
 * numerselect and count. Both calls run through enqueue, so the fields change only when a response
 * arrives. ReturnFindQuizExam and the getters return whatever the last completed callback stored,
 * which is 0 before any has completed.
 */
package com.example.myapplication.bonyadealmahdi.AppClass;

import android.util.Log;

import com.example.myapplication.bonyadealmahdi.Adapter.CustomAdapterQuizSeting;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorQuizExam;
import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorQuizSeting;
import com.example.myapplication.bonyadealmahdi.DataModel.QuizExamFilds;
import com.example.myapplication.bonyadealmahdi.MainActivityQuizQuestions;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsertQuizExam {

    /**
     * Created once per instance and reused by both methods.
     */
    ServiceGeneratorQuizSeting serviceGeneratorQuizSeting = new ServiceGeneratorQuizSeting();
    ServiceGeneratorQuizExam serviceGeneratorQuizExam = new ServiceGeneratorQuizExam();
    /**
     * After FindQuizExam's response it ends as 110 when the body was exactly "TRUE", 220 for any
     * other body including null, and 0 when reading the body threw.
     */
    private int numerselect = 0;
    /**
     * Set to 412 on "TRUE" and 658 otherwise. It stays unchanged when reading the body throws,
     * because the throw happens inside the if condition.
     */
    private int count = 0;

    /**
     * Both constructors ignore their argument, and the field initializers do all the setup.
     */
    public InsertQuizExam(CustomAdapterQuizSeting CustomAdapterQuizSeting) {
    }

    public InsertQuizExam(MainActivityQuizQuestions MainActivityQuizQuestions) {
    }


    /**
     * Packs the thirteen values, in this order, into one QuizExamFilds and posts it.
     */
    public void InsertQuizExamTrainingCourseQuizId(
            final int TrainingCourseId,
            final int QuizSetingId,
            final int TeachersID,
            final int NumberCorrect,
            final int NumberWrong,
            final String StartString,
            final String EndString,
            final int QuizExamSatus,
            final int NegativeScore,
            final int NumberQuestion,
            final int QuizExamScore,
            final int StatusEndQuizExamId,
            final int LevelEndQuizExam


    ) {

        Call<QuizExamFilds> call = serviceGeneratorQuizExam.getServiceQuizExam().
                insertQuizExam(new QuizExamFilds(
                        TrainingCourseId,
                        QuizSetingId,
                        TeachersID,
                        NumberCorrect,
                        NumberWrong,
                        StartString,
                        EndString,
                        QuizExamSatus,
                        NegativeScore,
                        NumberQuestion,
                        QuizExamScore,
                        StatusEndQuizExamId,
                        LevelEndQuizExam

                ));
        // onResponse runs for any HTTP reply, error codes included, and the body is never read.
        // onFailure runs only when no usable reply arrives.
        call.enqueue(new Callback<QuizExamFilds>() {
            @Override
            public void onResponse(Call<QuizExamFilds> call, final Response<QuizExamFilds> response) {

                Log.d("QuizExam:1", "آزمون ثبت شد");


            }

            @Override
            public void onFailure(Call<QuizExamFilds> call, Throwable t) {

                Log.d("QuizExam:2", "این آزمون قبلا ثبت شده است");
            }
        });


    }


    public void FindQuizExam(
            final int QuizSetingId,
            final int TeachersID
    ) {

        // A one-element array lets the anonymous callback write a result, since a captured local
        // int must be effectively final.
        final int[] getnumerselect = new int[1];
        Call<ResponseBody> call = serviceGeneratorQuizSeting.getServiceQuizSeting().
                GetInsertQuizTeachersID(QuizSetingId, TeachersID);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                final ResponseBody r = response.body();

                try {
                    // A null body goes to the else branch, and string() consumes the body on the
                    // single read.
                    if (r != null && r.string().equals("TRUE")) {
                        // Only getnumerselect[0] and count survive from this branch. numerselect
                        // is overwritten after the try.
                        setNumerselect(44444444);
                        getnumerselect[0] = 110;
                        setCount(412);
                        numerselect = 777;
                        Log.d("QuizExam:112", getnumerselect[0] + "آزمون قبلا ثبت شده است");
                    } else {
                        setNumerselect(99999999);
                        getnumerselect[0] = 220;
                        setCount(658);
                        numerselect = 888;
                        Log.d("QuizExam:220", getnumerselect[0] + "آزمون قبلا ثبت نشده است");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // For example, a "TRUE" body leaves numerselect at 110 here, not at 777 or
                // 44444444.
                numerselect = getnumerselect[0];
                Log.d("QuizExam:114", String.valueOf(getnumerselect[0]));
                Log.d("QuizExam:116", String.valueOf(numerselect));


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure, numerselect and count keep their earlier values.
                Log.d("QuizExam:212", "این آزمون قبلا ثبت نشده است");
            }
        });

        // Runs right after enqueue and before the callback, so it logs the value from an earlier
        // call or 0.
        Log.d("QuizExam:11222", String.valueOf(numerselect));

    }


    /**
     * Does not wait for FindQuizExam, so callers get its answer only after that call's response
     * has arrived.
     */
    public int ReturnFindQuizExam() {
        Log.d("QuizExam:118", String.valueOf(numerselect));
        return numerselect;

    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNumerselect() {
        return numerselect;
    }

    public void setNumerselect(int numerselect) {
        this.numerselect = numerselect;
    }


}
