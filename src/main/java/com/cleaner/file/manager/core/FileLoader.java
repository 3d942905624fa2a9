/*
 * Walks a directory tree on whatever thread runs it and collects the files whose names match one
 * type. Each match and the final list are posted to the main thread. Cancelling stops the walk and
 * mutes every report not yet delivered.
 */
package com.cleaner.file.manager.core;

import android.os.Handler;
import android.os.Looper;

import com.scan.model.FileInfo;
import com.scan.model.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Scans a directory tree for the files of one junk type; reports on the main thread. */
public class FileLoader implements Runnable {
    private final int type;
    private final File root;
    private final FileObserver observer;
    /**
     * Bound to the main looper, so every observer call runs on the main thread and never on the
     * scanning thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because cancel is called from another thread while the scan and the posted
     * callbacks read the flag.
     */
    private volatile boolean cancelled;

    public FileLoader(int type, File root, FileObserver observer) {
        this.type = type;
        this.root = root;
        this.observer = observer;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        List<FileInfo> found = new ArrayList<>();
        scan(root, found);
        long total = 0;
        for (FileInfo info : found) {
            total += info.getSize();
        }
        // The sum is copied because total changes in the loop and a lambda may only capture an
        // effectively final local.
        long size = total;
        handler.post(() -> deliver(found, size));
    }

    private void deliver(List<FileInfo> found, long size) {
        // The flag is checked again when the delivery runs, so a cancel after the scan but before
        // this post still suppresses the results.
        if (cancelled) {
            return;
        }
        observer.onFileInfoList(type, found, size);
        observer.onFinish();
    }

    private void scan(File dir, List<FileInfo> found) {
        // listFiles gives null for a file that is not a directory or cannot be read, so such a
        // branch adds nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Checked for each entry. After a nested call returns, the parent's loop checks it
            // again on its next entry and returns too.
            if (cancelled) {
                return;
            }
            if (file.isDirectory()) {
                scan(file, found);
            } else if (FileType.matches(type, file.getName())) {
                FileInfo info = new FileInfo(file.getPath(), file.length());
                found.add(info);
                // Count so far, captured per file: the third match reports 3.
                long num = found.size();
                handler.post(() -> report(info, num));
            }
        }
    }

    private void report(FileInfo info, long num) {
        if (!cancelled) {
            observer.onFileInfo(type, info);
            observer.onFileInfoLoading(type, num);
        }
    }

    /** Receives a scan's results. */
    public interface FileObserver {
        void onFileInfoList(int type, List<FileInfo> fileInfos, long totalSize);

        void onFileInfo(int type, FileInfo fileInfo);

        void onFileInfoLoading(int type, long num);

        void onFinish();
    }
}
