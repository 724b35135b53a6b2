package com.garlaren.teacherlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garlaren.teacherlive.bean.UserBean;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.utils.ViewClickUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import lessonserver.LessonServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: a lesson server of stubs/ per test class, the app pointed at it with the
 * lesson.server setting, and the app's io work run in place so that a main-looper idle delivers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTest {
    public static final String STUDENT = "13800000001";
    public static final String TEACHER = "13800000002";
    public static final String PASSWORD = "123456";
    protected static LessonServer server;
    // The engines keep their services for the whole run, so each class's server takes the first one's port.
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LessonServer.start(port);
        port = server.port();
        System.setProperty("lesson.server", server.url() + "api/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void forgetEarlierTests() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // What the app keeps in statics outlives a test, while the clock and the app start anew:
        // the tap guard's last time, the cached preferences and the screens subscribed to EventBus.
        Field last = ViewClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        SPUtils.getInstance("mm_mutually_sp").clear();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** Runs one step with the lesson server unreachable, as on a lost network, then starts it again with its store. */
    protected static void offline(Runnable step) {
        server.stop();
        step.run();
        try {
            LessonServer back = LessonServer.start(port);
            for (Field f : LessonServer.class.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.getName().equals("http")) {
                    f.setAccessible(true);
                    f.set(back, f.get(server));
                }
            }
            server = back;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Drags a finger over a refresh layout: down at its top (refresh) or up at its end (load more). */
    protected static void pull(View refresh, boolean down) {
        View content = ((ViewGroup) refresh).getChildAt(0);
        if (!down && content.canScrollVertically(1)) {
            content.scrollBy(0, 100000);
        } else {
            float x = refresh.getWidth() / 2f, y = down ? 10 : refresh.getHeight() - 10, step = down ? 40 : -40;
            long t = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + step, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + 9 * step, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + 9 * step, 0));
        }
        idle();
    }

    /**
     * A list that shows its first page of 10: a load-more lost to the network leaves it, and the next
     * one, once the list is scrolled to its end again, shows the rows up to the count given.
     */
    protected static void nextPageAfterFailure(RecyclerView rows, long count) {
        assertEquals(10, rows.getAdapter().getItemCount());
        offline(() -> rows.scrollBy(0, 100000));
        idle();
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollBy(0, -1);
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /** The same, with each load-more asked for by a finger pull at the end of the refresh layout. */
    protected static void nextPageAfterFailure(View refresh, RecyclerView rows, long count) {
        assertEquals(10, rows.getAdapter().getItemCount());
        offline(() -> pull(refresh, false));
        assertEquals(10, rows.getAdapter().getItemCount());
        pull(refresh, false);
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /** Saves the user that the server's login answers, as LoginActivity does. */
    protected static UserBean signIn(String phone) {
        UserBean[] user = new UserBean[1];
        UserEngine.login(phone, PASSWORD).subscribe(result -> user[0] = result.data);
        waitFor(() -> user[0] != null);
        UserManager.getInstance().saveUser(user[0]);
        return user[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that the app started last, as Android would; null when none. */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return open(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the latest toast; the app's toasts put it into their own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null
                ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        idle();
    }
}
