/*
 * Teacher password changes and lookup of a teacher id by national code, each done by firing an
 * asynchronous Retrofit call through ServiceGeneratorTeacher and reacting in its callback. The
 * lookup writes its result into static fields that every instance shares. The two password methods
 * post a PersonTeacher holding an id and a new password. When the server body reads exactly "ok",
 * they fill the info dialog texts and show the dialog built from the Context given to the
 * constructor.
 */
package com.example.myapplication.bonyadealmahdi.AppClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.example.myapplication.bonyadealmahdi.Api.ServiceGeneratorTeacher;
import com.example.myapplication.bonyadealmahdi.DataModel.PersonTeacher;
import com.example.myapplication.bonyadealmahdi.R;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTeacher {

    ServiceGeneratorTeacher serviceGeneratorTeacher;
    Activity context = null;
    /**
     * Static, and written by the lookup callback. It holds whatever the latest completed lookup
     * stored, stays 0 before any, and is shared by every instance.
     */
    public static int NumTeachersID;

    /**
     * A copy of NumTeachersID that only setNumTeachersID writes.
     */
    public static int NumTeachersID3;


    View parent_view;
    String StatusNationalCode = "";
    Activity activity;

    int NumberImageWaring;
    ImageView IconWaring ;
    TextView Ldialog_title_warnig;
    TextView Ldialog_content_warnig;

    TextView Ldialog_title_info;
    TextView Ldialog_content_info;

    String Text_dialog_title_warnig ;
    String Text_dialog_content_warnig;
    String Text_dialog_title_info ;
    String Text_dialog_content_info;


    /**
     * Used to build the Toast and the Dialog inside network callbacks, so it is used after the
     * request returns, not just during construction.
     */
    private final Context mContext;

    public ClassTeacher(Context context) {
        this.mContext = context;

    }

    /**
     * Returns as soon as the call is enqueued. The id is stored only when the response arrives, so
     * reading NumTeachersID right after this call still gives the previous value.
     */
    public static void FindTeacheridByNatuionalcode(String getTeacheridByNatuionalcode) {
        ServiceGeneratorTeacher serviceGeneratorTeacher = new ServiceGeneratorTeacher();
        Log.d("ResetPasswordTeacher:70", getTeacheridByNatuionalcode);
        Call<List<PersonTeacher>> call = serviceGeneratorTeacher.getService().getallTeacherNationalCode(getTeacheridByNatuionalcode);

        call.enqueue(new Callback<List<PersonTeacher>>() {
            @Override
            public void onResponse(Call<List<PersonTeacher>> call, Response<List<PersonTeacher>> response) {
                // A null body, as Retrofit gives for non-2xx replies, is skipped and leaves the
                // stored id unchanged.
                if (response.body() != null) {
                    // Each match overwrites the id, so when several teachers share a code the last
                    // one in the list wins. An empty list leaves the old id in place.
                    for (PersonTeacher personTeacher : response.body()) {
                        NumTeachersID = personTeacher.getTeachersID();
                        Log.d("ResetPasswordTeacher:37", NumTeachersID + " " + response.body().toString());
                        setNumTeachersID(NumTeachersID);
                    }
                }

            }

            @Override
            public void onFailure(Call<List<PersonTeacher>> call, Throwable t) {

                Log.d("ResetPasswordTeacher:72", t.toString());

            }
        });

    }


    /**
     * Sets both static id fields. The following getter call only logs.
     */
    public static void setNumTeachersID(int numTeachersID) {
        NumTeachersID = numTeachersID;
        NumTeachersID3 = numTeachersID;
        getNumTeachersID();
        Log.d("ResetPasswordTeacher:81", "-" + NumTeachersID);
    }

    /**
     * Returns nothing and only logs the current static id.
     */
    public static void getNumTeachersID() {

        Log.d("ResetPasswordTeacher:25", "-" + NumTeachersID);

    }


    /**
     * The parameter NumTeachersID shadows the static field, so the request uses the argument. The
     * static value is read into c only for logging. The password becomes the trimmed national
     * code, for example " 0012345678 " becomes "0012345678".
     */
    public void ResetPasswordTeacher(final int NumTeachersID, final String RPTTHNationalCode) {


        int c = ClassTeacher.NumTeachersID;

        Log.d("ResetPasswordTeacher:77", c + "");
        // A null code throws NullPointerException here, before any request is made.
        final String passwordnew = RPTTHNationalCode.trim();
        // A new generator is created for each call and kept in the instance field.
        serviceGeneratorTeacher = new ServiceGeneratorTeacher();

        Log.d("ResetPasswordTeacher:1", NumTeachersID + "");
        Call<ResponseBody> call = serviceGeneratorTeacher.getService().UpdateResetPasswordTeacher(new PersonTeacher(NumTeachersID, passwordnew));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("ResetPasswordTeacher:11", NumTeachersID + "");
                Log.d(" ResetPasswordTeacher:2", String.valueOf(response.message()));
                // Stays null when the body is null or cannot be read. Null never equals "ok", so
                // both of those cases take the else branch.
                String responserresult = null;
                try {
                    if (response.body() != null) {
                        // string() consumes the body, so it is read once and the text is kept.
                        responserresult = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("ResetPasswordTeacher:49", String.valueOf(responserresult));
                }
                Log.d("ResetPasswordTeacher:19", String.valueOf(response.body()));
                Log.d("ResetPasswordTeacher:29", String.valueOf(responserresult));

                // The match is exact and case-sensitive, so "OK" or "ok" with a trailing newline
                // does not show the dialog.
                if ("ok".equals(responserresult)) {
                    // showCustomDialogInfo reads these fields, so they must be set before it is
                    // called.
                    Text_dialog_title_info = "تغییر رمز عبور انجام شد ";
                    Text_dialog_content_info = "مربی گرامی رمز عبور شما به کد ملی ثبت شده در سامانه تغییر پیدا نمود";
                    showCustomDialogInfo();
                } else {
                    // A non-ok answer is only logged, and the user sees nothing.
                    Log.d("ResetPasswordTeacher:55", "اطلاعات مد نظر یافت نشد");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
               Toast.makeText(mContext, "  Updata on Failor ", Toast.LENGTH_SHORT).show();
                Log.d("ResetPasswordTeacher:5", t.toString());
            }
        });

    }


    /**
     * Sends the same request as ResetPasswordTeacher, but takes the new password from the caller,
     * trims it, and on success shows its own message. It never reads the static id.
     */
    public void ChenghPasswordTeacherProfile(final int NumTeachersID, final String RPTTHNationalCode) {




        final String passwordnew = RPTTHNationalCode.trim();
        serviceGeneratorTeacher = new ServiceGeneratorTeacher();

        Call<ResponseBody> call = serviceGeneratorTeacher.getService().UpdateResetPasswordTeacher(new PersonTeacher(NumTeachersID, passwordnew));
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("ChePasswTeacProfile:11", NumTeachersID + "");
                Log.d(" ChePasswTeacProfile:2", String.valueOf(response.message()));
                String responserresult = null;
                try {
                    if (response.body() != null) {
                        responserresult = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("ChePasswTeacProfile:49", String.valueOf(responserresult));
                }
                Log.d("ChePasswTeacProfile:19", String.valueOf(response.body()));
                Log.d("ChePasswTeacProfile:29", String.valueOf(responserresult));

                if ("ok".equals(responserresult)) {

                    Text_dialog_title_info = "تغییر رمز عبور انجام شد ";
                    Text_dialog_content_info = "مربی گرامی رمز عبور جدید جایگزین رمز قبلی شما گردید";
                    showCustomDialogInfo();

                } else {
                    Log.d("ChePasswTeacProfile:55", "اطلاعات مد نظر یافت نشد");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(mContext, " تغییر رمز عبور انجام نشد ", Toast.LENGTH_SHORT).show();
                Log.d("ChePasswTeacProfile:5", t.toString());
            }
        });

    }







    /**
     * Builds a cancelable dialog from dialog_info with no title bar. It fills the title and
     * content views from the two Text_dialog_*_info fields and makes bt_close dismiss it. Those
     * fields must be set before the call.
     */
    public void showCustomDialogInfo() {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // inflate layout
        dialog.setContentView(R.layout.dialog_info);
        dialog.setCancelable(true);

        // Starts from the window's current attributes so that only width and height change to
        // wrap-content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Ldialog_title_info = dialog.findViewById(R.id.title_dialog_info);
        Ldialog_content_info = dialog.findViewById(R.id.content_dialog_info);

        Ldialog_title_info.setText(Text_dialog_title_info);
        Ldialog_content_info.setText(Text_dialog_content_info);


        AppCompatButton dialogButton = dialog.findViewById(R.id.bt_close);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        window.setAttributes(lp);


    }



}
