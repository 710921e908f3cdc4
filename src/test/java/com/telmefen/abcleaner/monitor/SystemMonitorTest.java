/*
 * Opens the system monitor from Home and checks that it shows the values the collectors read from
 * shadowed services. Build, memory, storage and battery values are set before the screen opens.
 * The shown texts are then compared as one joined string, so each heading, label and value must
 * appear next to each other. A second test checks that both the screen's own back control and
 * system back return to the main screen.
 */
package com.telmefen.abcleaner.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.text.format.Formatter;
import com.telmefen.abcleaner.AppTestRunner;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.Screens;
import com.telmefen.abcleaner.fragments.SystemMonitorFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/** The system monitor, reached from Home through Progress. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class SystemMonitorTest {

    /**
     * The monitor counts as loaded once its Battery health section is on screen, and only then is
     * the destination checked.
     */
    private Screens openMonitor() throws InterruptedException {
        Screens app = new Screens();
        app.continueToHome();
        app.tap("System monitor");
        app.runUntil(() -> app.onScreen("Battery health") != null);
        assertEquals(R.id.systemMonitorFragment, app.destination());
        return app;
    }

    @Test
    public void monitorListsWhatTheCollectorsReadFromTheSystemServices() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 7");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 3_000_000_000L;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // The shadow reports 100,000 blocks, 40,000 free and 25,000 available. The asserts expect
        // a total of 100,000 × 4096 bytes and a used amount of 75,000 × 4096, so used is counted
        // from available blocks, not free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 40_000, 25_000);
        // The battery level comes from the BatteryManager property. Temperature and health come
        // from the sticky ACTION_BATTERY_CHANGED broadcast.
        shadowOf(context.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));

        Screens app = openMonitor();

        List<String> texts = app.texts();
        // List.toString joins the texts with ", ", so each expected fragment checks neighbouring
        // texts. The whole string serves as the failure message.
        String shown = texts.toString();
        // The maker is prefixed to a model that lacks it.
        assertTrue(shown, shown.contains("CPU, Model, Acme Phone 7"));
        // Nothing sets Wi-Fi here, so Robolectric's default state is what shows as Enabled.
        assertTrue(shown, shown.contains("Wi-Fi, Enabled"));
        // Sizes are expected exactly as Formatter.formatFileSize renders them for this context.
        // Used is 8,000,000,000 − 3,000,000,000.
        assertTrue(shown, shown.contains("RAM, Total, " + Formatter.formatFileSize(context, 8_000_000_000L)
                + ", Used, " + Formatter.formatFileSize(context, 5_000_000_000L)));
        assertTrue(shown, shown.contains("Storage, Total, " + Formatter.formatFileSize(context, 100_000 * 4096L)
                + ", Used, " + Formatter.formatFileSize(context, 75_000 * 4096L)));
        assertTrue(shown, shown.contains("Battery, Battery level, 57%"));
        // The temperature extra is in tenths of a degree, so 312 becomes 31.2 °C.
        assertTrue(shown, shown.contains("Temperature, Battery, 31.2 °C"));
        assertTrue(shown, shown.contains("Battery health, Health, Good"));
    }

    @Test
    public void backButtonAndSystemBackReturnToMain() throws Exception {
        Screens app = openMonitor();
        ((SystemMonitorFragment) app.mainFragment()).getBinding().subtitle.performClick();
        app.run(1);
        assertEquals(R.id.mainScreen, app.destination());

        app.tap("System monitor");
        // The second visit waits only for the destination, not for the content.
        app.runUntil(() -> app.destination() == R.id.systemMonitorFragment);
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.run(1);
        assertEquals(R.id.mainScreen, app.destination());
    }
}
