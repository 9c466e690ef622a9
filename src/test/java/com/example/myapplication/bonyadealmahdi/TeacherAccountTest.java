/*
 * Tests the teacher's account flows under Robolectric: login, registration, forgotten password and
 * password change from the dashboard menu. It uses the server field inherited from HomeTestBase.
 * The static helpers next, type, waitDialog and icon have package access and are shared across
 * tests. Results are checked through SharedPreferences, through the rows returned by server.where,
 * and through the password stored as MD5Utils.md5 of the plain text. The error tests route single
 * endpoints to status 500 and count how often each one is called, so they can show which request
 * ran and which did not.
 */
package com.example.myapplication.bonyadealmahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.bonyadealmahdi.AppClass.ClassTeacher;
import com.example.myapplication.bonyadealmahdi.Hashing.MD5Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The teacher account: login, registration, forgotten and changed password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAccountTest extends HomeTestBase {

    /** Starts the activity the given one started last, as the app joined them. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Unlike a plain check of the intent, this opens the target activity with the started
        // intent and returns it; assertNotNull gives a clear failure when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AppHost.open(expected, intent).get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for a dialog (other than the progress dialog) with the text in view textId, or fails. */
    static Dialog waitDialog(int textId, String text) {
        // The expected text doubles as the failure message. The progress dialog has no view with
        // textId, so it never matches while a request is still running.
        assertTrue(text, AppHost.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(textId) != null
                    && text.equals(((TextView) d.findViewById(textId)).getText().toString());
        }));
        return ShadowDialog.getLatestDialog();
    }

    static int icon(Dialog d) {
        // Returns the resource id the warning icon's background was created from, so tests compare
        // it with R.drawable ids.
        return shadowOf(((ImageView) d.findViewById(R.id.dialog_icon_warnig)).getBackground()).getCreatedFromResId();
    }

    private JsonObject teacher(String key, String value) {
        // Returns the first matching row and throws if none matches.
        return server.where("Teachers", key, value).get(0).getAsJsonObject();
    }

    private MainActivityLoginTeachers login() {
        MainActivity home = AppHost.open(MainActivity.class, null).get();
        // Taps the dashboard's teacher button, then opens the login screen it started.
        home.findViewById(R.id.btn_desktop_Teacher).performClick();
        return next(home, MainActivityLoginTeachers.class);
    }

    @Test
    public void loginStoresProfileAndOpensDashboard() {
        MainActivityLoginTeachers login = login();
        // The seeded teacher uses the national code as both user name and password.
        type(login, R.id.UserNameTeacher, "0010350829");
        type(login, R.id.PasswordTeacher, "0010350829");
        login.findViewById(R.id.btnSubmitTeacher).performClick();
        // Login is asynchronous; the profile is checked once the next screen has been started.
        assertTrue(AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("profileteacher", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("TeacherIdKey", -1));
        assertEquals("0010350829", prefs.getString("NationalCodeTeacherKey", null));
        assertEquals("محمدی", prefs.getString("LastNameTeacherKey", null));
        next(login, MainActivityDeskTopTeacher.class);
        MainActivityLoginTeachers again = AppHost.open(MainActivityLoginTeachers.class, null).get();
        assertEquals("0010350829", text(again, R.id.UserNameTeacher));
        // Reopening the login screen fills in the saved user name, while the password stays empty.
        assertEquals("", text(again, R.id.PasswordTeacher));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        MainActivityLoginTeachers login = AppHost.open(MainActivityLoginTeachers.class, null).get();
        // Submitting with both fields empty puts an error on each of them.
        login.findViewById(R.id.btnSubmitTeacher).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.UserNameTeacher)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.PasswordTeacher)).getError());
        type(login, R.id.UserNameTeacher, "0010350829");
        type(login, R.id.PasswordTeacher, "wrong");
        login.findViewById(R.id.btnSubmitTeacher).performClick();
        Dialog warning = waitDialog(R.id.dialog_content_warnig, "نام کاربری و یا رمز عبور وارد شده اشتباه است در ورود اطلاعات دفت بفرمایید");
        // A wrong password gets the person icon, as opposed to the cloud icon shown when the
        // server is down.
        assertEquals(R.drawable.ic_person, icon(warning));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginErrorStatusesOpenNoDashboard() {
        MainActivityLoginTeachers login = AppHost.open(MainActivityLoginTeachers.class, null).get();
        type(login, R.id.UserNameTeacher, "0010350829");
        type(login, R.id.PasswordTeacher, "0010350829");
        // A one-element array, so the lambda can change the count.
        int[] asked = {0};
        server.route("Teachers/getallTeacherNationalCode", r -> { asked[0]++; return 500; });
        login.findViewById(R.id.btnSubmitTeacher).performClick();
        // The first click must reach the failing national-code lookup exactly once.
        assertTrue(AppHost.waitFor(() -> asked[0] == 1));
        // The earlier route stays in place, so the second click meets both failing endpoints and
        // must end in the generic error dialog.
        server.route("Teachers/loginTeachers", r -> 500);
        login.findViewById(R.id.btnSubmitTeacher).performClick();
        waitDialog(R.id.dialog_content_warnig, "خطایی در برنامه شما رخ داده است دوباره سعی کنید");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registrationStoresTeacherWhoCanThenLogIn() {
        MainActivityLoginTeachers login = AppHost.open(MainActivityLoginTeachers.class, null).get();
        login.findViewById(R.id.sign_up_Teachers).performClick();
        ActivityTeacherRegistration form = next(login, ActivityTeacherRegistration.class);
        form.findViewById(R.id.btnRegisterTeacher).performClick();
        // Submitting the empty form puts an error on the name field.
        assertNotNull(((EditText) form.findViewById(R.id.EditTextTHNameRegister)).getError());
        type(form, R.id.EditTextTHNameRegister, "مریم");
        type(form, R.id.EditTextTHLastNameRegister, "کریمی");
        type(form, R.id.EditTextTHFatherNameRegister, "محمود");
        type(form, R.id.EditTextTHMobilRegister, "09120000003");
        type(form, R.id.EditTextTHNationalCodeRegister, "0012345679");
        type(form, R.id.EditTextTHPasswordRegister, "secret");
        form.findViewById(R.id.RBtn_THSexWoman).performClick();
        form.findViewById(R.id.btnRegisterTeacher).performClick();
        // The form starts the next screen once registration is stored, so the row can be read
        // after this wait.
        assertTrue(AppHost.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
        JsonObject stored = teacher("THNationalCode", "0012345679");
        // The user name is stored as the national code, and the password as its MD5 hash, not in
        // plain text.
        assertEquals("0012345679", stored.get("THUserName").getAsString());
        assertEquals(MD5Utils.md5("secret"), stored.get("THUserPaswordApp").getAsString());
        // The sex comes from the radio button clicked above.
        assertEquals("زن", stored.get("THSex").getAsString());

        MainActivityLoginTeachers again = next(form, MainActivityLoginTeachers.class);
        type(again, R.id.UserNameTeacher, "0012345679");
        type(again, R.id.PasswordTeacher, "secret");
        // Logs in with the plain password; the dashboard must open for the new teacher.
        again.findViewById(R.id.btnSubmitTeacher).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null));
        next(again, MainActivityDeskTopTeacher.class);
    }

    @Test
    public void registrationOfKnownNationalCodeWarns() {
        ActivityTeacherRegistration form = AppHost.open(ActivityTeacherRegistration.class, null).get();
        for (int id : new int[]{R.id.EditTextTHNameRegister, R.id.EditTextTHLastNameRegister, R.id.EditTextTHFatherNameRegister,
                R.id.EditTextTHMobilRegister, R.id.EditTextTHPasswordRegister}) {
            // Every other field gets the same filler, because only the national-code check matters
            // here.
            type(form, id, "x");
        }
        // The national code of the seeded teacher 1.
        type(form, R.id.EditTextTHNationalCodeRegister, "0010350829");
        form.findViewById(R.id.btnRegisterTeacher).performClick();
        waitDialog(R.id.dialog_title_warnig, "اخطار سامانه ");
        // The table still has its 2 seeded teachers, so nothing was added.
        assertEquals(2, server.table("Teachers").size());
    }

    @Test
    public void forgotPasswordResetsToMd5OfNationalCode() {
        // Sets an unrelated value first, so the check below cannot pass on a value that was
        // already there.
        teacher("TeachersID", "2").addProperty("THUserPaswordApp", "old");
        MainActivityLoginTeachers login = AppHost.open(MainActivityLoginTeachers.class, null).get();
        login.findViewById(R.id.btnForgetTeacher).performClick();
        ActivityForgetPasswordTeacher forget = next(login, ActivityForgetPasswordTeacher.class);
        type(forget, R.id.EditTextTHNationalCodeForget, "1234567891");
        type(forget, R.id.EditTextTHMobilForget, "09120000002");
        forget.findViewById(R.id.btnChenghPasswordTeacher).performClick();
        waitDialog(R.id.title_dialog_info, "تغییر رمز عبور انجام شد ");
        // The reset password is the MD5 of the national code the teacher typed.
        assertEquals(MD5Utils.md5("1234567891"), teacher("TeachersID", "2").get("THUserPaswordApp").getAsString());
    }

    @Test
    public void forgotPasswordRefusesBadCodeAndMismatch() {
        ActivityForgetPasswordTeacher forget = AppHost.open(ActivityForgetPasswordTeacher.class, null).get();
        type(forget, R.id.EditTextTHNationalCodeForget, "1234567890");
        forget.findViewById(R.id.btnChenghPasswordTeacher).performClick();
        // This national code is refused with a toast before any dialog is shown.
        assertEquals("کد ملی وارد شده معتبر نمی باشد", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.EditTextTHNationalCodeForget, "1234567891");
        type(forget, R.id.EditTextTHMobilForget, "09129999999");
        forget.findViewById(R.id.btnChenghPasswordTeacher).performClick();
        // A mobile number that does not match the national code gets a warning, and the password
        // stays as it was.
        waitDialog(R.id.dialog_content_warnig, "این کد ملی  قبلا ثبت شده است برای ثبت نام از کد ملی معتبر استفاده نمایید");
        assertEquals(MD5Utils.md5("1234567891"), teacher("TeachersID", "2").get("THUserPaswordApp").getAsString());
    }

    @Test
    public void forgotPasswordErrorStatusesResetNothing() {
        // asked[0] counts the reset calls and asked[1] counts the national-code lookups.
        int[] asked = {0, 0};
        server.route("Teachers/ResetPasswordTeacher", r -> { asked[0]++; return 500; });
        ActivityForgetPasswordTeacher forget = AppHost.open(ActivityForgetPasswordTeacher.class, null).get();
        type(forget, R.id.EditTextTHNationalCodeForget, "1234567891");
        type(forget, R.id.EditTextTHMobilForget, "09120000002");
        forget.findViewById(R.id.btnChenghPasswordTeacher).performClick();
        // First click: the checks pass, the reset fails with 500, and one entry is logged under
        // this tag.
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("ResetPasswordTeacher:55").size() == 1));
        server.route("Teachers/getallTeacherNationalCode", r -> { asked[1]++; return 500; });
        forget.findViewById(R.id.btnChenghPasswordTeacher).performClick();
        // Second click: the failing lookup is reached once.
        assertTrue(AppHost.waitFor(() -> asked[1] == 1));
        server.route("Teachers/GetTHNationalCodeandTHMobil", r -> 500);
        forget.findViewById(R.id.btnChenghPasswordTeacher).performClick();
        waitDialog(R.id.dialog_content_warnig, "در ارتباط با سرور خطایی رخ داده است لطفا دسترسی و اتصال اینترنت را بررسی کنید");
        // Across all three clicks the reset ran only once, during the first one.
        assertEquals(1, asked[0]);
    }

    @Test
    public void changePasswordFromDashboardMenu() {
        MainActivityDeskTopTeacher desk = TeacherDashboardTest.dashboard();
        // The change-password screen is opened from the dashboard's options menu item.
        shadowOf(desk).clickMenuItem(R.id.help);
        MainActivityChengPasswordTeacher change = next(desk, MainActivityChengPasswordTeacher.class);
        type(change, R.id.EditTextPasswordCheng_1, "new-one");
        type(change, R.id.EditTextPasswordCheng_2, "new-two");
        change.findViewById(R.id.btnChenghPasswordTeacherProfile).performClick();
        // Two different passwords get the mismatch warning and no request is counted as done.
        waitDialog(R.id.dialog_content_warnig, "رمز های وارد شده با هم تطابق ندارند");
        type(change, R.id.EditTextPasswordCheng_2, "new-one");
        change.findViewById(R.id.btnChenghPasswordTeacherProfile).performClick();
        waitDialog(R.id.content_dialog_info, "مربی گرامی رمز عبور جدید جایگزین رمز قبلی شما گردید");
        assertEquals(MD5Utils.md5("new-one"), teacher("TeachersID", "1").get("THUserPaswordApp").getAsString());
        // With the reset route failing, the screen logs one entry under its tag instead of showing
        // success.
        server.route("Teachers/ResetPasswordTeacher", r -> 500);
        change.findViewById(R.id.btnChenghPasswordTeacherProfile).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("ChePasswTeacProfile:55").size() == 1));
    }

    @Test
    public void serverDownWarnsInsteadOfCrashing() {
        MainActivityLoginTeachers login = AppHost.open(MainActivityLoginTeachers.class, null).get();
        MainActivityChengPasswordTeacher change = AppHost.open(MainActivityChengPasswordTeacher.class, null).get();
        // Both screens are opened before the stop, so only their requests meet the closed port.
        server.stop();
        type(login, R.id.UserNameTeacher, "0010350829");
        type(login, R.id.PasswordTeacher, "0010350829");
        login.findViewById(R.id.btnSubmitTeacher).performClick();
        Dialog warning = waitDialog(R.id.dialog_title_warnig, "اخطار سامانه ");
        // A connection failure shows the cloud icon together with the toast below.
        assertEquals(R.drawable.ic_cloud_off, icon(warning));
        assertEquals("  خطا در اتصال به سرور", ShadowToast.getTextOfLatestToast());

        type(change, R.id.EditTextPasswordCheng_1, "p");
        type(change, R.id.EditTextPasswordCheng_2, "p");
        change.findViewById(R.id.btnChenghPasswordTeacherProfile).performClick();
        assertTrue(AppHost.waitFor(() -> " تغییر رمز عبور انجام نشد ".equals(ShadowToast.getTextOfLatestToast())));
        // Calls ResetPasswordTeacher directly, so its failure toast is checked apart from the
        // change screen's own toast.
        new ClassTeacher(change).ResetPasswordTeacher(1, "x");
        assertTrue(AppHost.waitFor(() -> "  Updata on Failor ".equals(ShadowToast.getTextOfLatestToast())));
    }
}
