/*
 * Builds the app's object graph in onCreate in dependency order: the database, then the repository
 * over a DAO and the preferences, then the view-model factory, then the injector over the screen
 * map. The same injector object serves as both the activity injector and the fragment injector.
 */
package com.evdenix.app;

import android.app.Application;

import app.delegate.TaggedDispatcher;
import app.injection.ActivityInjectorOwner;
import app.injection.FragmentInjectorOwner;
import app.injection.ScreenInjector;
import app.repository.ContentRepository;
import app.rx.SchedulerProvider;

import com.evdenix.app.data.local.db.AppDatabase;
import com.evdenix.app.utils.FirebaseConfigManager;

import dao.AppDaoImpl;

import prefs.PreferencesHelper;

import q7.m2_2;

import viewmodel.ViewModelFactory;

/**
 * The application: builds the database, repository and scheduler provider once, and the injector
 * that hands every activity and injected fragment the view-model factory over them.
 */
public class QuickPlayerApp extends Application implements ActivityInjectorOwner, FragmentInjectorOwner {
    /**
     * Set in onCreate; ContentRepository reads strings through it, so it is null until the
     * application has been created.
     */
    public static QuickPlayerApp instance;
    public static FirebaseConfigManager configManager;

    public AppDatabase database;
    public ContentRepository repository;
    public ViewModelFactory viewModelFactory;
    /**
     * Also returned by fragmentInjector, so activities and fragments are resolved through one map.
     */
    public TaggedDispatcher activityInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        database = AppDatabase.create(this);
        repository = new ContentRepository(new AppDaoImpl(database), new PreferencesHelper(this));
        viewModelFactory = new ViewModelFactory(repository, new SchedulerProvider());
        activityInjector = new TaggedDispatcher(30, new m2_2(ScreenInjector.bindings(viewModelFactory)));
    }

    @Override
    public TaggedDispatcher fragmentInjector() {
        return activityInjector;
    }
}
