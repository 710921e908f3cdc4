package com.telmefen.abcleaner;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;
import com.google.firebase.FirebaseApp;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts each test's app as a new process would. Robolectric keeps one class loader for many tests,
 * so the process-wide singletons that the manifest's start-up providers fill (androidx.startup's,
 * WorkManager's, FirebaseApp's) are emptied before it builds the next test's application, and so is
 * the chain of uncaught-exception handlers that the SDKs hang on the default one (Robolectric then
 * installs its own default handler, as Android's runtime has one).
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        FirebaseApp.clearInstancesForTest();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
