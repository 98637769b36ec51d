/*
 * Opens the login screen once, draws its window into a bitmap saved as a PNG, and prints the
 * server address and every visible text, so the first screen can be examined without a device.
 */
package com.raldenex.ksfwdj;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenex.ksfwdj.ui.activity.UnifiedLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches the launcher screen against the stand-in server, saves a picture of
 * it to target/start.png and prints the texts it shows. Not a test of its own: run with -Dtest=Start.
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        UnifiedLoginActivity activity = Robolectric.buildActivity(UnifiedLoginActivity.class).setup().get();
        // Idling 1000 ms lets startup work settle before the window is drawn.
        idleFor(1000);
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, and createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist,
        // since FileOutputStream does not create it.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("server: " + server.url());
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        printTexts(decor);
    }

    /** Prints the text (or hint) of every visible TextView, in layout order. */
    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint is printed only when the text is empty. Buttons and EditTexts are
            // TextViews, so their labels and hints print as well.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("text: " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
