/*
 * Drives the student's live-class screen under Robolectric. Setup grants runtime permissions,
 * subscribes a listener that records the command number of each outgoing custom notification, and
 * seeds a class of elective 301 that began ten minutes ago with student 190 already present.
 * enter() buys the course, taps the running class, builds AudienceActivity from the intent the app
 * fired, and hooks a proxy observer onto its player before the rest of the lifecycle runs, so
 * tests compare exact lists of player states and sent commands. notifyFrom injects commands under
 * a chosen sender, and the after step unsubscribes the listener.
 */
package com.garlaren.teacherlive;

import static com.garlaren.teacherlive.StudentLessonJobsTest.buy;
import static com.garlaren.teacherlive.StudentLessonJobsTest.byText;
import static com.garlaren.teacherlive.StudentLessonJobsTest.click;
import static com.garlaren.teacherlive.StudentLessonJobsTest.row;
import static com.garlaren.teacherlive.StudentLessonJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garlaren.teacherlive.bean.CourseNotesBean;
import com.garlaren.teacherlive.ui.student.activity.lesson.LookAllLessonActivity;
import com.garlaren.teacherlive.view.nimlive.AudienceActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import io.reactivex.plugins.RxJavaPlugins;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J22, J75-J77: the student's live class, with the NIM and player stand-ins of stubs/. */
public class LiveClassJobsTest extends AppTest {
    /**
     * Sender account used as the teacher; j76 checks that the same command from another account,
     * yx190, changes nothing.
     */
    private static final String TEACHER_YX = "yx102";
    /** The data.command of each custom notification sent in this process. */
    private final List<Integer> sent = new ArrayList<>();
    /**
     * Expects content shaped like {"data":{"command":n}}, as notifyFrom builds it; content without
     * that object or field would make the parse or get throw inside the observer.
     */
    private final Observer<CustomNotification> listener = n ->
            sent.add(new JsonParser().parse(n.getContent()).getAsJsonObject().getAsJsonObject("data").get("command").getAsInt());
    /** The states the player reports. */
    private final List<StateInfo.State> states = new ArrayList<>();

    /**
     * Runs before each test, so every test starts with the permissions, the listener and a class
     * time of now minus ten minutes, which keeps the class running whenever the test runs.
     */
    @Before
    public void liveClassWithAnotherStudent() throws Exception {
        // Grants these up front so the screen started later finds them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE);
        // Registers with true; stopListening passes the same instance with false, so the
        // subscription lasts one test.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(listener, true);
        // The third class of the English course runs now; another student, 190, is in it already.
        row("class", "elective_id", "301", "title", "趣味英语启蒙 第3课").addProperty("time",
                LocalDateTime.now().minusMinutes(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Adds user 190 only when absent, so repeated setup against the same tables does not
        // create a second user and presence row.
        if (row("user", "user_id", "190") == null) {
            addAudience("190", "小红妈妈", "8");
        }
    }

    @After
    public void stopListening() {
        // Must pass the same listener object registered in setup for the unsubscribe to match it.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(listener, false);
    }

    /**
     * Builds a user row whose yx code is "yx" plus the id (190 gives yx190, the peer sender in
     * j76) and a presence row tying that user to elective 301.
     */
    private static void addAudience(String userId, String nick, String shells) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("info_yx_code", "yx" + userId);
        user.addProperty("info_nick_name", nick);
        user.addProperty("shell_balance", shells);
        server.table("user").add(user);
        JsonObject presence = new JsonObject();
        presence.addProperty("elective_id", "301");
        presence.addProperty("user_id", userId);
        server.table("presence").add(presence);
    }

    /** J22: 去上课 on the running class of LookAllLessonActivity; opens the live class the app starts. */
    private AudienceActivity enter() throws Exception {
        // The sign id from buying 301 is the extra the class list needs to find the student's
        // classes.
        String signId = buy("301");
        LookAllLessonActivity classes = open(LookAllLessonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAllLessonActivity.class).putExtra("sign_id", signId));
        // After the tap, the next started intent must name AudienceActivity; that intent, with its
        // extras, is what the screen is built from.
        click(byText(classes.findViewById(R.id.rvList), "去上课"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudienceActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs here: the player field is read afterwards, and the observer is attached
        // before start so the states reported from start on are all recorded.
        ActivityController<AudienceActivity> screen = Robolectric.buildActivity(AudienceActivity.class, intent).create();
        AudienceActivity live = screen.get();
        // The proxy answers every observer method with null and records only onStateChanged's
        // state.
        player(live).registerPlayerObserver((LivePlayerObserver) Proxy.newProxyInstance(LivePlayerObserver.class.getClassLoader(),
                new Class<?>[]{LivePlayerObserver.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onStateChanged")) {
                        states.add(((StateInfo) args[0]).getState());
                    }
                    return null;
                }), true);
        // Finishes the lifecycle, then idles the main looper so posted work such as the first
        // playing state and the entry notice has run.
        screen.start().postCreate(null).resume().visible();
        idle();
        return live;
    }

    /**
     * Reads a private field by reflection; a renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static Object field(AudienceActivity live, String name) throws Exception {
        Field f = AudienceActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(live);
    }

    private static LivePlayer player(AudienceActivity live) throws Exception {
        return (LivePlayer) field(live, "player");
    }

    /** A command that reaches the app as a NIM custom notification from account. */
    private static void notifyFrom(String account, int command) {
        // Anonymous subclass so the sender can be set; the content wraps the command in a type 10
        // envelope for room 301.
        CustomNotification n = new CustomNotification() {
            @Override
            public String getFromAccount() {
                return account;
            }
        };
        n.setContent("{\"type\":10,\"data\":{\"command\":" + command + ",\"roomid\":\"301\"}}");
        NIMClient.getService(MsgService.class).sendCustomNotification(n);
        // Idles so the screen's reaction has run before the caller asserts.
        idle();
    }

    @Test
    public void j22EnterTheClassThatIsLive() throws Exception {
        AudienceActivity live = enter();
        // The item extra is the class the list passed on; its id and title must match the seeded
        // class.
        CourseNotesBean item = live.getIntent().getParcelableExtra("item");
        assertEquals("301", item.getElective_id());
        assertEquals("趣味英语启蒙 第3课", item.getTitle());
        // Entering adds this student's presence row for elective 301.
        assertNotNull(row("presence", "elective_id", "301", "user_id", "101"));
        // Without a class there is nothing to watch.
        assertTrue(open(AudienceActivity.class).isFinishing());
    }

    @Test
    public void j75WatchTheLiveClass() throws Exception {
        AudienceActivity live = enter();
        // The stream path is the elective's live_pull_url.
        assertEquals(row("elective", "elective_id", "301").get("live_pull_url").getAsString(), field(live, "mVideoPath"));
        // Entering yields exactly one PLAYING state and one outgoing command, 3.
        assertEquals(List.of(StateInfo.State.PLAYING), states);
        assertEquals(List.of(3), sent);
        assertEquals("趣味英语启蒙", text(live, R.id.rtTitle));
        assertEquals("小明妈妈", text(live, R.id.tvSelfName));
        assertEquals("20", text(live, R.id.tvSelfShell));
        assertEquals("小红妈妈", text(live, R.id.tvOther1));
        assertEquals("8", text(live, R.id.tvOtherShell1));
        // Only 190 shares the class with this student, so the second peer slot is empty.
        assertEquals("", text(live, R.id.tvOther2));

        // Someone joins: the teacher's notice 9 refreshes the audience row.
        if (row("user", "user_id", "191") == null) {
            addAudience("191", "小刚妈妈", "5");
        }
        // Command 9 from the teacher makes the screen re-read the audience, so newly added 191
        // fills the second slot.
        notifyFrom(TEACHER_YX, 9);
        assertEquals("小刚妈妈", text(live, R.id.tvOther2));
        assertEquals("5", text(live, R.id.tvOtherShell2));
        // This user's own entry counts wherever it stands, here after both other students.
        JsonObject self = row("presence", "elective_id", "301", "user_id", "101");
        // Removing and re-adding moves the student's own presence row to the end, so the screen
        // must find its own entry by user, not by position.
        server.table("presence").remove(self);
        server.table("presence").add(self);
        // Bumping the balance to 21 shows the refreshed own row.
        row("user", "user_id", "101").addProperty("shell_balance", "21");
        notifyFrom(TEACHER_YX, 9);
        assertEquals("21", text(live, R.id.tvSelfShell));
    }

    @Test
    public void j76AskForTheMicAndTheTeachersAnswers() throws Exception {
        AudienceActivity live = enter();
        View mic = live.findViewById(R.id.rtMicUp);
        // First tap sends command 1 and waits; second tap sends 2 and resets, so sent reads 3, 1,
        // 2.
        click(mic);
        assertEquals("发送成功", toast());
        assertEquals("等待应答", text(live, R.id.rtMicUp));
        click(mic);
        assertEquals("我要上麦", text(live, R.id.rtMicUp));
        assertEquals(List.of(3, 1, 2), sent);

        // Only the teacher can link a student.
        notifyFrom("yx190", 5);
        assertEquals("我要上麦", text(live, R.id.rtMicUp));
        // From the teacher, 5 links the student: own video shown, own head hidden.
        notifyFrom(TEACHER_YX, 5);
        assertEquals("结束通话", text(live, R.id.rtMicUp));
        assertEquals(View.VISIBLE, live.findViewById(R.id.userVideoView).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ivUserSelfHead).getVisibility());
        // Tapping while linked ends the call and hides the video again.
        click(mic);
        assertEquals("我要上麦", text(live, R.id.rtMicUp));
        assertEquals(View.GONE, live.findViewById(R.id.userVideoView).getVisibility());

        // 6 followed by 8 ends with the removal toast and the button back at its idle text.
        notifyFrom(TEACHER_YX, 6);
        notifyFrom(TEACHER_YX, 8);
        assertEquals("老师把你移除了当前的通话", toast());
        assertEquals("我要上麦", text(live, R.id.rtMicUp));

        // A fresh request answered by teacher command 7 shows the refusal toast and resets the
        // button.
        click(mic);
        notifyFrom(TEACHER_YX, 7);
        assertEquals("老师拒绝了你的上麦请求", toast());
        assertEquals("我要上麦", text(live, R.id.rtMicUp));
    }

    @Test
    public void j77LeaveTheLiveClass() throws Exception {
        AudienceActivity live = enter();
        // Closing stops the player, sends command 4, and removes only this student's presence row;
        // 190's stays.
        click(live.findViewById(R.id.ivClose));
        assertTrue(live.isFinishing());
        assertEquals(List.of(StateInfo.State.PLAYING, StateInfo.State.STOPPED), states);
        assertEquals(List.of(3, 4), sent);
        assertNull(row("presence", "elective_id", "301", "user_id", "101"));
        assertNotNull(row("presence", "elective_id", "301", "user_id", "190"));
        // Leaving on a lost network leaves all the same, with no unhandled error (a crash on a device).
        AudienceActivity again = enter();
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava could not deliver; with no handler they go to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        offline(() -> click(again.findViewById(R.id.ivClose)));
        // Resets to null so later tests get RxJava's default handling.
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(again.isFinishing());
        assertEquals(List.of(), crashes);
    }
}
