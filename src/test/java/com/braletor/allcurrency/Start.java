/*
 * Renders the home screen to a PNG for viewing: it starts DefaultActivity under Robolectric, runs
 * pending main-looper work, draws the window's decor view onto a bitmap and writes it to
 * target/home.png. NATIVE graphics mode is what lets the canvas actually rasterize the views.
 */
package com.braletor.allcurrency;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.braletor.allcurrency.Utils.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app under Robolectric and writes its home screen to target/home.png (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        CommonUtilities.RATES_URL = new File("stubs/eurofxref-hist.xml").toURI().toString();
        View screen = Robolectric.buildActivity(DefaultActivity.class).setup().get().getWindow().getDecorView();
        // Runs posted work such as ad callbacks, so the drawn screen includes what they add.
        shadowOf(getMainLooper()).idle();
        // The size comes from the layout pass during setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + png.getAbsolutePath());
    }
}
