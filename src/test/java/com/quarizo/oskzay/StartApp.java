package com.quarizo.oskzay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.activity.SplashScreenActivity;
import com.quarizo.oskzay.ui.activity.TownShipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command (README): runs the app from its launcher under Robolectric against the stub
 * server, on the language (-Dlang=en|mm) and township (-Dtownship=name) given, and saves what each
 * screen shows under target/start/ (a PNG and the visible texts). Not a test: surefire runs it only
 * when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File out = new File("target/start");

    @Test
    public void start() throws IOException {
        out.mkdirs();
        TestServer.get();
        String lang = System.getProperty("lang", "en");
        String township = System.getProperty("township", "Bahan");

        TownShipActivity first = Robolectric.buildActivity(TownShipActivity.class).setup().get();
        RecyclerView towns = first.findViewById(R.id.city_list);
        TestServer.waitFor(() -> towns.getAdapter() != null && towns.getAdapter().getItemCount() > 0);
        TownShipActivity town = first;
        if (!lang.equals("mm")) {
            first.findViewById(R.id.englishLang).performClick();
            town = Robolectric.buildActivity(TownShipActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
            RecyclerView list = town.findViewById(R.id.city_list);
            TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
        save(town, "1-township");
        click(town.findViewById(R.id.rel_town));
        RecyclerView list = town.findViewById(R.id.city_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(township)) {
                click(row);
                break;
            }
        }
        click(town.findViewById(R.id.btn_addtoCart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        write("2-minimum-order.txt", texts(dialog));
        click(dialog.findViewById(R.id.btn_ok));

        Intent splash = shadowOf(town).getNextStartedActivity();
        SplashScreenActivity splashScreen = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splashScreen).getNextStartedActivity()).setup().get();
        RecyclerView featured = main.findViewById(R.id.rv_home_featured);
        TestServer.waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() > 0);
        save(main, "3-main");
        System.out.println("Saved the screens under " + out.getAbsolutePath());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        write(name + ".txt", texts(root));
    }

    private void write(String name, String text) throws IOException {
        Files.write(new File(out, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The texts of the visible text views under view, one a line. */
    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
