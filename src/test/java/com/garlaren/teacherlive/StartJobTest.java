/*
 * Checks that the start screen routes by who is saved. Each test opens SplashActivity, then checks
 * the class of the activity that next() hands back. With no one signed in, that is LoginActivity,
 * and the splash is already finishing when open returns. After signIn with STUDENT or TEACHER, it
 * is that user's home. signIn has to come before open so that the splash sees the saved user.
 */
package com.garlaren.teacherlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlaren.teacherlive.ui.SplashActivity;
import com.garlaren.teacherlive.ui.login.LoginActivity;
import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;

import org.junit.Test;

/** J1: the app opens and routes by the saved user. */
public class StartJobTest extends AppTest {

    @Test
    public void noSavedUserOpensLogin() {
        assertTrue(open(SplashActivity.class).isFinishing());
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void savedStudentOpensStudentHome() {
        signIn(STUDENT);
        open(SplashActivity.class);
        assertEquals(StudentMainActivity.class, next().getClass());
    }

    @Test
    public void savedTeacherOpensTeacherHome() {
        signIn(TEACHER);
        open(SplashActivity.class);
        assertEquals(TeacherMainActivity.class, next().getClass());
    }
}
