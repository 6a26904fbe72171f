package com.sellafen.app.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache directories.
 */
public class DataCleanManager {

    /**
     * Deletes everything in the internal cache directory and, if there is one, the external one.
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        // getExternalCacheDir() can return null when external storage is unavailable;
        // deleteDirContents skips null.
        deleteDirContents(context.getExternalCacheDir());
    }

    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    private static void deleteFile(File file) {
        // Children go first because File.delete fails on a directory that is not empty. A failed
        // delete is ignored and the file stays.
        if (file.isDirectory()) {
            deleteDirContents(file);
        }
        file.delete();
    }
}
