package com.rd.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import android.support.v4.view.ViewPager;

import com.rd.app.activity.GuidePageAct;
import com.rd.app.activity.LoginingAct;
import com.rd.yangjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Starts the launcher activity in Robolectric as a phone
 * would, with the stand-in server running, follows each activity it opens, prints each screen's texts and writes a PNG of each
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginingAct.class);
        for (int n = 1; intent != null && n <= 10; n++) {
            Activity act = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            // Lets the screen's first replies arrive.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            String name = n + "-" + act.getClass().getSimpleName();
            System.out.println("== screen " + name);
            System.out.print(AppTestSupport.screenText(act).replaceAll("(?m)^", "  "));
            save(act.getWindow().getDecorView(), new File(dir, name + ".png"));
            if (act instanceof GuidePageAct) {
                tapLastGuidePage(act);
            }
            intent = nextStarted(act);
        }
    }

    /** Swipes to the last guide page and taps it, as a user would on the first start. */
    private static void tapLastGuidePage(Activity act) {
        ViewPager pager = (ViewPager) act.findViewById(R.id.index_tabPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The activity the screen opens by itself within 3 s, if one is declared in the manifest. */
    private static Intent nextStarted(Activity act) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(act).getNextStartedActivity();
            if (next != null) {
                try {
                    act.getPackageManager().getActivityInfo(next.getComponent(), 0);
                    return next;
                } catch (PackageManager.NameNotFoundException e) {
                    System.out.println("== opens " + next.getComponent().getClassName() + ", not in the build yet");
                    return null;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void save(View v, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   -> " + file);
    }
}
