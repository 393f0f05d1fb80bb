// Stands in for the Room / RxRoom statics the generated DAO code calls, under one R8 name, handing
// on to the real library: i = RxRoom's createSingle (a read, null result = error),
// h = createCompletable (a write in a transaction), n = SQLiteStatementUtil.getColumnIndexOrThrow.
package com.bumptech.glide;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.data.query.SeriesObservable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function1;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class e_2 {
    private e_2() {
    }

    public static SeriesObservable i(final Object database, final Object block) {
        return new SeriesObservable(Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                Object result = DBUtil.performBlocking((RoomDatabase) database, true, false, (Function1) block);
                // A null result fails with NoSuchElementException here. Room's RxJava support
                // throws EmptyResultSetException.
                if (result == null) {
                    throw new NoSuchElementException("Query returned empty result set");
                }
                return result;
            }
        }));
    }

    public static Completable h(final Object database, final Object block) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                return DBUtil.performBlocking((RoomDatabase) database, false, true, (Function1) block);
            }
        });
    }

    public static int n(Object statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow((SQLiteStatement) statement, name);
    }
}
