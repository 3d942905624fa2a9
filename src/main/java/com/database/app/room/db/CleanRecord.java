package com.database.app.room.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A finished clean: its type and when it ended. */
@Entity(tableName = "clean_record")
public class CleanRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String cleanType;
    public long time;
}
