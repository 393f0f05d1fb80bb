/*
 * Declares the app's Room database: create opens the file app_database with main-thread queries
 * allowed, and each abstract accessor is filled in by AppDatabase_Impl with one DAO instance. It
 * also owns a QueryOwner, which getOwner returns.
 */
package com.evdenix.app.data.local.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.AppHelpers;
import app.data.dao.CategoryTable;
import app.data.dao.ChannelTable;
import app.data.dao.EpisodeTable;
import app.data.dao.LiveStreamTable;
import app.data.dao.MovieTable;
import app.data.dao.SeriesTable;
import app.data.dao.SettingsTable;
import app.data.dao.WatchHistoryDao;
import app.data.dao.WatchHistoryTable;
import dao.HistoryDao;
import dao.ItemDao;
import query.QueryDatabase;
import query.QueryOwner;

/**
 * The app's Room database (schema version 1, see dao.AppDatabaseOpenDelegate) and its DAOs.
 */
public abstract class AppDatabase extends RoomDatabase implements roomdb.BaseDatabase, QueryDatabase {
    /**
     * Created together with the database; getOwner returns the same instance on every call.
     */
    private final QueryOwner owner = new QueryOwner();

    /**
     * The app's database file, opened by Room. Click handlers read single settings rows (favourite,
     * lock) on the main thread.
     */
    public static AppDatabase create(Context context) {
        // Without allowMainThreadQueries, Room throws when the database is accessed on the main
        // thread.
        return Room.databaseBuilder(context, AppDatabase.class, "app_database").allowMainThreadQueries().build();
    }

    @Override
    public QueryOwner getOwner() {
        return owner;
    }

    public abstract WatchHistoryDao watchHistoryDao();

    public abstract SettingsTable settingsTable();

    public abstract SeriesTable seriesTable();

    public abstract MovieTable movieTable();

    public abstract EpisodeTable episodeTable();

    public abstract WatchHistoryTable watchHistoryTable();

    public abstract ChannelTable channelTable();

    public abstract AppHelpers appHelpers();

    public abstract LiveStreamTable liveStreamTable();

    public abstract CategoryTable categoryTable();

    /**
     * allSettingsTable and itemDao both return an ItemDao; in AppDatabase_Impl they return the
     * same instance.
     */
    public abstract ItemDao allSettingsTable();

    public abstract HistoryDao historyDao();

    public abstract ItemDao itemDao();
}
