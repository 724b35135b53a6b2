package com.garlaren.teacherlive;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garlaren.teacherlive.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs TeacherApplication and SplashActivity against the lesson server of
 * stubs/, follows each activity the app starts, and writes a PNG of each screen under target/screens/.
 * Run it with mvn -B test -Dtest=StartApp (the plain test run leaves it out by its name).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity screen = open(SplashActivity.class);
        for (int n = 1; screen != null; n++, screen = next()) {
            View root = screen.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + file);
        }
    }
}
