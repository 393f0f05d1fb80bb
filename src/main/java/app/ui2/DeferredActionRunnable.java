/*
 * Runs one of several deferred actions chosen by kind, casting target and argument to the types
 * that kind expects. Kind 0 deletes a watch-history entry and reloads the list, 1 shows an error
 * on the activation screen, 2 handles a login JSON response, and any other kind asks a movie view
 * model to load details. Kind 2 reports each failure by wrapping the message in a kind 1 instance
 * and passing it to runOnUiThread. A target or argument of the wrong type for a kind fails with
 * ClassCastException.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.data.model.XtreamAuthResponse;
import com.evdenix.app.ui.intro.IntroActivity;
import com.evdenix.app.ui.intro.IntroViewModel;
import com.evdenix.app.ui.movie_info.MovieInfoViewModel;
import com.evdenix.app.utils.NativeConfig;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import com.google.gson.reflect.TypeToken;

import intro.ActivationFragment;
import intro.IntroNavigator;

import app.input.ImageSourceHelper;

import dispatching.DispatchingObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import json.JsonConverter;
import json.JsonFormatException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import observers.CompletionObserver;

import app.repository.ContentRepository;

import io.reactivex.rxjava3.core.Scheduler;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Delete the history entry, then reload the list on completion
                ContinueWatchingFragment fragment = (ContinueWatchingFragment) target;
                WatchHistory history = (WatchHistory) argument;
                ContinueWatchingViewModel viewModel = fragment.viewModel;
                CompositeDisposable disposables = viewModel.disposables;
                ContentRepository repository = viewModel.repository;
                String contentId = history.getContentId();
                String contentType = history.getContentType();
                // The delete runs on the io scheduler and its outcome is delivered on the main
                // thread. On completion, the LoadCallback of kind 2 reloads the history through
                // its run method.
                Completable deletion = repository.dao.deleteWatchHistory(contentId, contentType);
                Completable subscribed = deletion.subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                LoadCallback onComplete = new LoadCallback(viewModel, 2);
                ImageSourceHelper onError = new ImageSourceHelper(6);
                CompletionObserver observer = new CompletionObserver(onError, 0, onComplete);
                // Follows RxJava's subscribe convention. A NullPointerException passes through
                // unchanged, while any other non-fatal throwable is reported to RxJavaPlugins and
                // rethrown as the cause of a NullPointerException.
                try {
                    subscribed.subscribe(new DispatchingObserver(observer, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // Keeping the observer in the view model's composite lets clearing that composite
                // dispose a deletion that is still running.
                disposables.add(observer);
                return;
            }

            case 1: {
                IntroActivity activity = (IntroActivity) target;
                String message = (String) argument;
                ActivationFragment fragment = activity.findVpnFragment();
                // Views are only changed when the fragment is found, still added and has a root
                // view; otherwise the message is dropped.
                if (fragment != null && fragment.isAdded() && fragment.rootView != null) {
                    // Visibility 8 is GONE and 0 is VISIBLE. Progress and status are hidden, and
                    // the retry and settings buttons and the error text are shown, with focus
                    // moved to retry.
                    fragment.progressView.setVisibility(8);
                    fragment.statusLabel.setVisibility(8);
                    fragment.statusDetail.setVisibility(8);
                    fragment.retryButton.setVisibility(0);
                    fragment.settingsButton.setVisibility(0);
                    fragment.focusRetry();
                    fragment.errorText.setText(message);
                    fragment.errorText.setVisibility(0);
                }
                return;
            }

            case 2: {
                IntroViewModel model = (IntroViewModel) target;
                String json = (String) argument;
                // This default is only read in the JsonFormatException path, where the
                // connectivity check may replace it.
                int messageRes = R.string.no_internet_connection;
                try {
                    // Only a non-empty string wrapped in braces and not equal to "Null" is parsed;
                    // anything else is treated as a failed login.
                    if (!json.isEmpty() && !json.equals("Null") && json.startsWith("{") && json.endsWith("}")) {
                        XtreamAuthResponse response = (XtreamAuthResponse) new JsonConverter()
                                .fromJson(json, TypeToken.get(XtreamAuthResponse.class));
                        // For an active user, the expiry and timezone are saved, each as an empty
                        // string when absent. The credentials go into NativeConfig, and the
                        // activity continues to its VPN or home step.
                        if (response.getUserInfo() != null && response.getUserInfo().isActive()) {
                            XtreamAuthResponse.UserInfo userInfo = response.getUserInfo();
                            XtreamAuthResponse.ServerInfo serverInfo = response.getServerInfo();
                            String timezone = serverInfo != null ? serverInfo.timezone : "";
                            String expDate = userInfo.expDate;
                            String expiration = expDate != null ? expDate : "";
                            ContentRepository repository = model.repository;
                            String username = userInfo.username;
                            String password = userInfo.password;
                            repository.saveExpirationDate(expiration);
                            NativeConfig.getInstance().setCredentials(username, password);
                            repository.saveTimezone(timezone);
                            ((IntroActivity) model.viewRef.get()).connectVpnOrHome();
                        } else {
                            // An inactive account, or a response without user info, shows the
                            // server's message, or "Account not active" when none is given.
                            model.setLoading(false);
                            XtreamAuthResponse.UserInfo userInfo = response.getUserInfo();
                            String fallback = "Account not active";
                            String message;
                            if (userInfo != null) {
                                message = response.getUserInfo().message;
                            } else {
                                message = "Account not active";
                            }
                            IntroNavigator view = model.viewRef.get();
                            String shown = message != null ? message : fallback;
                            Activity activity = (IntroActivity) view;
                            activity.runOnUiThread(new DeferredActionRunnable(activity, 1, shown));
                        }
                    } else {
                        model.setLoading(false);
                        IntroNavigator view = model.viewRef.get();
                        Context applicationContext = QuickPlayerApp.instance.getApplicationContext();
                        ConnectivityManager connectivity = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                        NetworkInfo activeNetworkInfo;
                        int errorRes;
                        // With a network that is connected or connecting, the login itself is
                        // reported as failed; otherwise a missing internet connection is reported.
                        if (connectivity != null
                                && (activeNetworkInfo = connectivity.getActiveNetworkInfo()) != null
                                && activeNetworkInfo.isConnectedOrConnecting()) {
                            errorRes = R.string.not_able_to_login;
                        } else {
                            errorRes = R.string.no_internet_connection;
                        }
                        String text = applicationContext.getString(errorRes);
                        Activity activity = (IntroActivity) view;
                        activity.runOnUiThread(new DeferredActionRunnable(activity, 1, text));
                    }
                } catch (JsonFormatException e) {
                    // Malformed JSON clears loading and gets the same connectivity-based message.
                    model.setLoading(false);
                    IntroNavigator view = model.viewRef.get();
                    Context applicationContext = QuickPlayerApp.instance.getApplicationContext();
                    ConnectivityManager connectivity = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                    if (connectivity != null) {
                        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                            messageRes = R.string.not_able_to_login;
                        }
                    }
                    String text = applicationContext.getString(messageRes);
                    Activity activity = (IntroActivity) view;
                    activity.runOnUiThread(new DeferredActionRunnable(activity, 1, text));
                    e.getMessage();
                }
                return;
            }

            default: {
                MovieInfoViewModel model = (MovieInfoViewModel) target;
                String vodId = (String) argument;
                // NativeConfig builds the details query from the action name, the id key and the
                // given id, and the view model loads it.
                model.loadMovieInfoData(NativeConfig.getInstance()
                        .nativeBuildXtreamQueryWithId("get_vod_info", "vod_id", vodId));
                return;
            }
        }
    }
}
