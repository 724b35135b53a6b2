package com.garlaren.teacherlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.ui.SplashActivity;
import com.garlaren.teacherlive.ui.login.ForgetPwdActivity;
import com.garlaren.teacherlive.ui.login.LoginActivity;
import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherSettingActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J2-J5, J53 and the teacher logout: the login screen, registration, password reset and session end. */
public class LoginJobsTest extends AppTest {

    /** Types into the input of a LoginEditView. */
    private static void enter(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field).findViewById(R.id.etContent)).setText(text);
    }

    /** Taps after the app's 500 ms guard against double taps has passed. */
    private static void press(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(activity, id);
    }

    private static Button codeButton(Activity activity, int field) {
        return activity.findViewById(field).findViewById(R.id.btnGetCode);
    }

    private static Activity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        enter(login, R.id.loginPhone, phone);
        enter(login, R.id.loginPwd, password);
        press(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        return next();
    }

    // J2: each user type lands on its home, with the user the server signed in saved.
    @Test
    public void logInRoutesByUserType() {
        assertEquals(StudentMainActivity.class, logIn(STUDENT, PASSWORD).getClass());
        assertEquals("登录成功", toast());
        assertEquals(server.db.get("user").stream().filter(u -> u.get("u_phone").getAsString().equals(STUDENT))
                .findFirst().get().get("token").getAsString(), UserManager.getInstance().getUserToken());
        assertEquals(TeacherMainActivity.class, logIn(TEACHER, PASSWORD).getClass());
        assertEquals("2", UserManager.getInstance().getUserType());
    }

    // J2: an empty password and a wrong one keep the user on the login screen, saved user untouched.
    @Test
    public void logInRefusesEmptyAndWrongPassword() {
        LoginActivity login = open(LoginActivity.class);
        enter(login, R.id.loginPhone, STUDENT);
        press(login, R.id.btnLogin);
        assertEquals("请输入密码", toast());
        enter(login, R.id.loginPwd, "654321");
        press(login, R.id.btnLogin);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    // J3: code button with its countdown, a wrong code refused, then the issued code registers and routes.
    @Test
    public void registerWithSmsCode() {
        String phone = "13900000031";
        LoginActivity login = open(LoginActivity.class);
        TabLayout tabs = login.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        idle();
        assertTrue(login.findViewById(R.id.llRegister).isShown());
        enter(login, R.id.registerPhone, phone);
        Button code = codeButton(login, R.id.registerCode);
        code.performClick();
        idle();
        assertEquals("验证码发送成功", toast());
        assertEquals("60", code.getText().toString());
        assertFalse(code.isEnabled());
        for (int i = 0; i < 100 && !code.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // ticks are due one at a time
        }
        assertEquals("获取", code.getText().toString());
        assertTrue(code.isEnabled());
        String issued = server.lastCode(phone);
        assertNotNull(issued);

        enter(login, R.id.registerPwd, PASSWORD);
        press(login, R.id.btnRegister);
        assertEquals("请输入验证码", toast());
        enter(login, R.id.registerCode, issued.equals("000000") ? "111111" : "000000");
        press(login, R.id.btnRegister);
        assertEquals("验证码错误", toast());
        enter(login, R.id.registerCode, issued);
        press(login, R.id.btnRegister);
        waitFor(login::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(StudentMainActivity.class, next().getClass());
        assertTrue(server.db.get("user").stream().anyMatch(u -> u.get("u_phone").getAsString().equals(phone)
                && u.get("password").getAsString().equals(PASSWORD)));
        assertTrue(UserManager.getInstance().isLogin());
    }

    // J4: reset through "忘记密码"; the new password logs in and the old one no longer does.
    @Test
    public void resetForgottenPassword() {
        String phone = "13800000004";
        LoginActivity login = open(LoginActivity.class);
        press(login, R.id.tvForgetPwd);
        Activity forget = next();
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        enter(forget, R.id.llPhone, phone);
        codeButton(forget, R.id.llCode).performClick();
        idle();
        assertEquals("验证码发送成功", toast());
        enter(forget, R.id.llCode, server.lastCode(phone));
        enter(forget, R.id.llPwd, "abcdef");
        press(forget, R.id.btnCommit);
        assertEquals("密码修改成功", toast());
        assertTrue(forget.isFinishing());

        LoginActivity again = open(LoginActivity.class);
        enter(again, R.id.loginPhone, phone);
        enter(again, R.id.loginPwd, PASSWORD);
        press(again, R.id.btnLogin);
        assertEquals("密码错误", toast());
        assertEquals(TeacherMainActivity.class, logIn(phone, "abcdef").getClass());
    }

    // J5: a token the server no longer knows (code 20014) clears the saved user and opens login.
    @Test
    public void endedSessionReturnsToLogin() {
        signIn(STUDENT);
        UserEngine.login(STUDENT, PASSWORD).subscribe(result -> { }); // a sign-in elsewhere replaces the token
        open(StudentMainActivity.class);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class, next().getClass());
    }

    // J5: on the student side, an IM status that can't log in again by itself opens login.
    @Test
    public void imStatusThatCannotGoOnReturnsToLogin() throws Exception {
        signIn(STUDENT);
        // a home that is closed (say by a logout) lets go of its observer, so it can't open login again
        java.lang.reflect.Field observers = com.netease.nimlib.sdk.auth.AuthServiceObserver.class.getDeclaredField("observers");
        observers.setAccessible(true);
        java.util.List<?> registered = (java.util.List<?>) observers.get(NIMClient.getService(com.netease.nimlib.sdk.auth.AuthServiceObserver.class));
        int before = registered.size();
        org.robolectric.Robolectric.buildActivity(StudentMainActivity.class).setup().destroy();
        assertEquals(before, registered.size());
        StudentMainActivity home = open(StudentMainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        NIMClient.getService(AuthService.class).login(new LoginInfo("", ""));
        idle();
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class, next().getClass());
    }

    // J53: the student logs out from the mine tab; the next start routes to login.
    @Test
    public void studentLogOut() {
        signIn(STUDENT);
        StudentMainActivity home = open(StudentMainActivity.class);
        ((RadioGroup) home.findViewById(R.id.bottomNavigation)).check(R.id.navigation_mine);
        idle();
        press(home, R.id.llLoginOut);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class, next().getClass());
        open(SplashActivity.class);
        assertEquals(LoginActivity.class, next().getClass());
    }

    // Teacher logout (J72): settings "退出登录" forgets the user, so the next start routes to login.
    @Test
    public void teacherLogOut() {
        signIn(TEACHER);
        TeacherMainActivity home = open(TeacherMainActivity.class);
        ((RadioGroup) home.findViewById(R.id.bottomNavigation)).check(R.id.navigation_mine);
        idle();
        press(home, R.id.llSetting);
        Activity settings = next();
        assertEquals(TeacherSettingActivity.class, settings.getClass());
        press(settings, R.id.btnExit);
        assertEquals(LoginActivity.class, next().getClass());
        assertFalse(UserManager.getInstance().isLogin());
        open(SplashActivity.class);
        assertEquals(LoginActivity.class, next().getClass());
    }
}
