package com.zenritia.lemonmarket.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Clears the app's own storage areas and measures them. Each clean removes the contents of a
 * directory (sub-directories included) and keeps the directory itself.
 */
public class DataCleanManager {

    /**
     * The directory Picasso keeps its downloaded images in, under the app cache directory.
     */
    private static final String PICASSO_CACHE = "picasso-cache";

    /** /data/data/(package)/cache */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /** /mnt/sdcard/Android/data/(package)/cache, when external storage is mounted */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** /data/data/(package)/databases */
    public static void cleanDatabases(Context context) {
        deleteContents(context.getDatabasePath("x").getParentFile());
    }

    /** /data/data/(package)/files */
    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    public static void cleanPicasso(Context context) {
        deleteContents(new File(context.getCacheDir(), PICASSO_CACHE));
    }

    /**
     * Total size of the files under the directory (or of the file), as text such as "512B",
     * "1.5KB", "12.34MB" or "1.02GB".
     */
    public static String getCacheSize(File file) {
        return formatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.##");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return format.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
