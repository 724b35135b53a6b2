/*
 * Exercises the shared dialogs through the screens that open them, on top of AppTest's lesson
 * server and looper helpers. Each test signs in or opens a screen, shows a dialog, then finds its
 * views through the latest Robolectric dialog and drives them with clicks, touch events or
 * activity results. Helpers find a view by its text, find the pager's visible page, and drag a
 * wheel while drawing its window so the wheel's animation advances. Outcomes are checked on the
 * caller's views, on toasts and on the server's stored files and records.
 */
package com.garlaren.teacherlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garlaren.teacherlive.ui.student.activity.user.AddAddressActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserInfoActivity;
import com.garlaren.teacherlive.view.dialog.CommonShowImageDialog;
import com.garlaren.teacherlive.view.dialog.EditTextDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J78-J82: the shared dialogs, opened from their callers' screens or through their public calls. */
public class DialogJobsTest extends AppTest {
    /**
     * The permissions the photo sheet asks for. One test grants them up front; the other answers
     * the request with all of them denied.
     */
    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Robolectric's most recently shown dialog, so each step reads whichever dialog it has just
     * opened.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the clickable view that shows this text. */
    private static void tapText(View root, String text) {
        // Climbs from the matching label to the nearest ancestor with a click listener, since the
        // listener may sit on a containing row rather than on the text.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }

    private static View find(View root, String text) {
        // A depth-first search over the view tree that compares the whole text exactly and returns
        // the first match in child order, or null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags a wheel slowly far up (to its last item) or down (to its first) and lets it settle. */
    private static void drag(View wheel, boolean up) {
        long t = SystemClock.uptimeMillis();
        // One long drag moves any wheel here to an end: up leads to the last item, down to the
        // first. Events spaced seconds apart keep the release velocity below the fling threshold,
        // so the wheel snaps instead of flinging.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, to = up ? y - 5000 : y + 5000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, x, to, 0));
        // The wheel moves while it is drawn: draw its window frame by frame, as the screen would.
        View root = wheel.getRootView();
        // An offscreen bitmap the size of the dialog window, used only as a target for drawing
        // frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Fifty 20 ms frames cover one second, which is longer than the 250 ms snap. Each draw
        // runs the wheel's computeScroll and finally its settle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    private static void press(Activity activity, int id) {
        // Advancing the clock one second first lets the app's tap guard accept taps that come
        // close together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(activity, id);
    }

    // J78: the sheet's gallery item, the picked image compressed and uploaded, its path handed on.
    // Under native graphics, as the app draws and decodes when started.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickPhotoFromGalleryUploadsIt() throws Exception {
        signIn(STUDENT);
        StudentUserInfoActivity screen = open(StudentUserInfoActivity.class);
        // Granting before the tap lets the gallery item go straight to its picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        String[] got = new String[1];
        screen.showDefaultPhotoDialog(path -> got[0] = path);
        idle();
        // The sheet also offers the camera item, which the permission test taps.
        assertTrue(find(dialog().getWindow().getDecorView(), "拍摄") != null);
        tapText(dialog().getWindow().getDecorView(), "从手机相册选择");
        // The app starts a chooser, and the actual pick intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled pick must leave the callback unset.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(got[0]);

        // A photo of camera size, over the 100 KB that skip compression: a compressed copy is uploaded.
        BufferedImage photo = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // Seeded random pixels compress poorly, which pushes the JPEG past 1 << 20 bytes
        // (1,048,576), as the next assertion checks.
        Random noise = new Random(78);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1600; x++) {
                photo.setRGB(x, y, noise.nextInt());
            }
        }
        File file = new File(screen.getCacheDir(), "picked.jpg");
        ImageIO.write(photo, "jpg", file);
        assertTrue(file.length() > 1 << 20);
        // A successful result carries the file as a file URI, the way a gallery would return the
        // picked image.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> got[0] != null);
        // The server's stored files are keyed by the path the callback received.
        byte[] uploaded = server.files.get(got[0]);
        assertTrue(uploaded.length < file.length());
        // The 1600 px source comes back 800 px wide and smaller in bytes, so the upload is the
        // scaled-down copy.
        assertEquals(800, ImageIO.read(new ByteArrayInputStream(uploaded)).getWidth());
    }

    // J78: refused permissions show "请给予权限" and open neither camera nor gallery.
    @Test
    public void photoNeedsPermissions() {
        signIn(STUDENT);
        StudentUserInfoActivity screen = open(StudentUserInfoActivity.class);
        screen.showDefaultPhotoDialog(path -> { });
        idle();
        tapText(dialog().getWindow().getDecorView(), "拍摄");
        // RxPermissions requests through a headless fragment found by this tag; feeding its result
        // decides the permission answer.
        RxPermissions.RequestFragment asking = (RxPermissions.RequestFragment)
                ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("RxPermissionsFragment");
        int[] denied = new int[PHOTO_PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is answered as denied.
        asking.onRequestPermissionsResult(42, PHOTO_PERMISSIONS, denied);
        idle();
        assertEquals("请给予权限", toast());
        // The only activity started is the system permission request; the next check confirms that
        // neither camera nor gallery follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    // J79: the age wheel opens on its middle item; a drag to the end and 确定 hand back the last one.
    @Test
    public void pickOneValueFromWheel() {
        signIn(STUDENT);
        StudentUserInfoActivity screen = open(StudentUserInfoActivity.class);
        press(screen, R.id.llAge);
        Dialog wheel = dialog();
        assertEquals("选择年龄", ((TextView) wheel.findViewById(R.id.tvTitle)).getText().toString());
        // Confirming without scrolling hands back the item the wheel opened on.
        wheel.findViewById(R.id.tvCommit).performClick();
        idle();
        assertFalse(wheel.isShowing());
        assertEquals("5岁", ((TextView) screen.findViewById(R.id.tvAge)).getText().toString());

        press(screen, R.id.llAge);
        // Dragging up moves the wheel to its last item, which the confirm button then returns.
        drag(dialog().findViewById(R.id.wheelView), true);
        dialog().findViewById(R.id.tvCommit).performClick();
        idle();
        assertEquals("7岁", ((TextView) screen.findViewById(R.id.tvAge)).getText().toString());
    }

    // J80: a pager of the given images from the chosen one, "n/total" on each, a tap closes it.
    @Test
    public void viewImagesFullScreen() {
        Activity screen = open(StudentUserInfoActivity.class);
        CommonShowImageDialog images = new CommonShowImageDialog.ShowImageBuilder(screen)
                .setPaths(Arrays.asList("a.jpg", "b.jpg", "c.jpg")).setPrefix(server.url()).setCurrent(1).build();
        images.show();
        idle();
        ViewPager pager = images.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager);
        assertEquals("2/3", ((TextView) page.findViewById(R.id.tv_current)).getText().toString());
        // Switches pages without smooth scrolling, so the page is in place at once.
        pager.setCurrentItem(2, false); // a swipe to the next page
        idle();
        assertEquals("3/3", ((TextView) page(pager).findViewById(R.id.tv_current)).getText().toString());
        // A tap on the shown page closes the whole dialog.
        page(pager).performClick();
        idle();
        assertFalse(images.isShowing());
    }

    /** The page the pager shows now. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays pages side by side, so the page on screen is the one whose left edge
            // equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    // J81: AddAddressActivity's area row opens the three wheels fed by getChildrenArea; the pick is saved.
    @Test
    public void pickProvinceCityDistrict() {
        signIn(STUDENT);
        AddAddressActivity screen = open(AddAddressActivity.class);
        press(screen, R.id.llArea);
        Dialog area = dialog();
        assertTrue(area.isShowing());
        // Selecting at once takes the item each wheel opened on.
        area.findViewById(R.id.tvSelect).performClick();
        idle();
        assertEquals("浙江省 杭州市 ", ((TextView) screen.findViewById(R.id.tvArea)).getText().toString());

        press(screen, R.id.llArea);
        // The province goes first because the city wheel is refilled for the chosen province; the
        // city is dragged after that refill.
        drag(dialog().findViewById(R.id.wvPro), true);
        drag(dialog().findViewById(R.id.wvCity), true);
        dialog().findViewById(R.id.tvSelect).performClick();
        idle();
        assertEquals("江苏省 苏州市 ", ((TextView) screen.findViewById(R.id.tvArea)).getText().toString());
        type(screen, R.id.etName, "张三");
        type(screen, R.id.etPhone, "13900000001");
        type(screen, R.id.etAddress, "人民路1号");
        // Saving posts the typed fields and the picked area; the server's address store must then
        // hold them together.
        press(screen, R.id.btnSave);
        assertEquals("保存成功", toast());
        assertTrue(server.db.get("address").stream().anyMatch(a -> a.get("address").getAsString().equals("人民路1号")
                && a.get("province").getAsString().equals("江苏省") && a.get("city").getAsString().equals("苏州市")));
    }

    // J82: the title and hint show; an empty value toasts the hint, a value reaches the listener trimmed.
    @Test
    public void enterOneTextValue() {
        Activity screen = open(StudentUserInfoActivity.class);
        String[] got = new String[1];
        EditTextDialog input = new EditTextDialog(screen).builder().setTitle("修改昵称").setEtHint("请输入昵称")
                .setLeftBtn("取消", null).setRightBtn("确定", text -> got[0] = text);
        input.show();
        idle();
        assertEquals("修改昵称", ((TextView) input.findViewById(R.id.tvTitle)).getText().toString());
        // Confirming while the field is empty shows the hint as a toast and keeps the dialog open.
        input.findViewById(R.id.tvRight).performClick();
        idle();
        assertEquals("请输入昵称", toast());
        assertTrue(input.isShowing());
        ((TextView) input.findViewById(R.id.etContent)).setText("  小明 ");
        input.findViewById(R.id.tvRight).performClick();
        idle();
        assertEquals("小明", got[0]);
        assertFalse(input.isShowing());
    }
}
