package com.cleaner.file.manager.core;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.scan.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Finds and deletes the junk files on external storage, per file type. */
public class CleanFileManager {
    private static final CleanFileManager INSTANCE = new CleanFileManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<Integer, FileLoader> loaders = new HashMap<>();
    private final Map<Integer, List<FileInfo>> found = new HashMap<>();
    private ScanDataListener scanDataListener;

    public static CleanFileManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's rubbish data afresh: forgets the files found so far. */
    public void initRubbishData(Application app) {
        found.clear();
    }

    /** Sets who is told each type's found total (null for nobody). */
    public void initCleanData(Context context, ScanDataListener listener) {
        scanDataListener = listener;
    }

    /** Scans external storage for that type's files off the main thread. */
    public void loadCleanFileData(int type, FileLoader.FileObserver observer) {
        destroy(type);
        File root = Environment.getExternalStorageDirectory();
        FileLoader loader = new FileLoader(type, root, new FileLoader.FileObserver() {
            @Override
            public void onFileInfoList(int fileType, List<FileInfo> fileInfos, long totalSize) {
                found.put(fileType, new ArrayList<>(fileInfos));
                if (scanDataListener != null) {
                    scanDataListener.onScanData(fileType, totalSize);
                }
                observer.onFileInfoList(fileType, fileInfos, totalSize);
            }

            @Override
            public void onFileInfo(int fileType, FileInfo fileInfo) {
                observer.onFileInfo(fileType, fileInfo);
            }

            @Override
            public void onFileInfoLoading(int fileType, long num) {
                observer.onFileInfoLoading(fileType, num);
            }

            @Override
            public void onFinish() {
                observer.onFinish();
            }
        });
        loaders.put(type, loader);
        executor.execute(loader);
    }

    /** Stops that type's scan; what was found stays. */
    public void destroy(int type) {
        FileLoader loader = loaders.remove(type);
        if (loader != null) {
            loader.cancel();
        }
    }

    /** Deletes the found files of those types. */
    public void deleteFiles(int[] types) {
        for (int type : types) {
            List<FileInfo> files = found.remove(type);
            if (files == null) {
                continue;
            }
            for (FileInfo info : files) {
                new File(info.getPath()).delete();
            }
        }
    }

    /** Told the size found for a type when its scan ends. */
    public interface ScanDataListener {
        void onScanData(int type, long totalSize);
    }
}
