package com.database.app.room.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The cleaner's Room database. */
@Database(entities = {CleanRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
}
