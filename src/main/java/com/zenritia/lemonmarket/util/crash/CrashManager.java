package com.zenritia.lemonmarket.util.crash;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: writes each crash (time, device, stack trace) to
 * files/crash/crash-(time).log and then hands it on to the handler installed before, which ends
 * the process as usual.
 */
public class CrashManager implements Thread.UncaughtExceptionHandler {

    private static CrashManager instance;

    private Thread.UncaughtExceptionHandler previousHandler;
    private File crashDir;

    private CrashManager() {
    }

    public static synchronized CrashManager getInstance() {
        if (instance == null) {
            instance = new CrashManager();
        }
        return instance;
    }

    /**
     * Installs the handler. Calling it again (every start of StartUpAct does) only updates the
     * directory, so the handler never ends up handing on to itself.
     */
    public void init(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrash(thread, ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrash(Thread thread, Throwable ex) {
        Date now = new Date();
        crashDir.mkdirs();
        File file = new File(crashDir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now) + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            // Nothing more can be done while crashing; the previous handler still runs.
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
