/*
 * Reads encrypted strings from remoteConfig by key and decrypts them through NativeDecryption. The
 * plaintext goes to native initializers, or is parsed as an app update descriptor. fetchConfigs
 * starts the remote fetch chain, completes a CompletableFuture through completeFuture, and reports
 * to a ConfigCallback through handlers that share a flag and a helper thread. Both remoteConfig
 * and decryption must be set before any method runs.
 */
package com.evdenix.app.utils;

import androidx.media3.exoplayer.analytics.v_2;

import config.ConfigCallback;

import com.evdenix.app.data.model.AppUpdateConfig;

import app.detail.DispatchRunnable;
import app.detail.SeriesLoadCallback;

import helper.FetchErrorHandler;
import helper.FetchSuccessHandler;

import java.util.concurrent.Executor;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import m6.j;
import m6.n_2;
import m6.p_2;

import org.json.JSONObject;

import s8.a_2;
import s8.b_2;

import t8.i_2;

public class FirebaseConfigManager {

    public b_2 remoteConfig;
    public NativeDecryption decryption;

    private native void initializeNativeConfig(String decryptedJson);
    private native void initializeVpnConfig(String decryptedJson);
    private native void initializeDomainsConfig(String decryptedJson);



    /**
     * Returns false unless the main config is decrypted and passed to initializeNativeConfig. The
     * VPN and domains strings are optional: an empty value, a failed decryption or an exception
     * there is skipped and the result stays true. For example, main ok, VPN empty and domains ok
     * gives true, with only two initializers run.
     */
    public final boolean loadEncryptedConfigs() {
        b_2 config = this.remoteConfig;
        NativeDecryption decryptor = this.decryption;
        try {
            String defaultStr = config.a("encrypted_string");

            if (defaultStr.isEmpty()) return false;
            String decrypted = decryptor.decryptString(defaultStr);

            if(decrypted == null || decrypted.isEmpty()) {
                return false;
            }

            initializeNativeConfig(decrypted);
        } catch (Exception ignored) {
            // A failure here returns before the VPN and domains strings are read.
            return false;
        }
        try {
            String defaultVpn = config.a("encrypted_string_vpn");

            if(!defaultVpn.isEmpty()) {
                 String vpn = decryptor.decryptString(defaultVpn);
                 if (vpn != null && !vpn.isEmpty()) {
                     initializeVpnConfig(vpn);
                 }
            }
        } catch (Exception ignored){}

        try {
            String defaultDomains = config.a("encrypted_string_domains");

            if(!defaultDomains.isEmpty()) {
                String domains = decryptor.decryptString(defaultDomains);
                if (domains != null && !domains.isEmpty()) {
                    initializeDomainsConfig(domains);
                }
            }
        } catch (Exception ignored){}

        return true;
    }

    public final AppUpdateConfig fetchAppUpdateConfig() {
        try {
            String str = this.remoteConfig.a("encrypted_string_app");
            if (!str.isEmpty()) {
                String decrypted = this.decryption.decryptString(str);
                if (decrypted != null && !decrypted.isEmpty()) {
                    JSONObject jsonObject = new JSONObject(decrypted);
                    // A missing or false checkUpdate returns null. When it is true, a missing
                    // appVersion or appUrl throws a JSONException, which also ends in null. For
                    // example, {"checkUpdate":true,"appVersion":12,"appUrl":"x"} yields
                    // AppUpdateConfig(12, "x").
                    if (!jsonObject.optBoolean("checkUpdate", false)) return null;
                    int newVerCode = jsonObject.getInt("appVersion");
                    String apkUrl = jsonObject.getString("appUrl");
                    return new AppUpdateConfig(newVerCode, apkUrl);
                }
            }
        }
        catch (Exception ignored) {
        }

        return null;
    }

    public final void fetchConfigs(ConfigCallback callback){
        CompletableFuture loadConfig = new CompletableFuture();
        b_2 config = this.remoteConfig;
        i_2 fetchHandler = config.e;
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", i_2.i);
        // The header goes into a copy, leaving the handler's own map unchanged.
        HashMap customHeaders = new HashMap<>(fetchHandler.h);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        p_2 fetchTask = fetchHandler.e.b().d(fetchHandler.c, new v_2(fetchHandler, minimumFetchInterval, customHeaders));
        q0.i_2 successContinuation = new q0.i_2(22);
        p_2 activateTask = fetchTask.i(f8.i_2.INSTANCE, successContinuation).i(config.b, new a_2(config));
        SeriesLoadCallback completionCallback = new SeriesLoadCallback(18, loadConfig);
        Executor mainExecutor = j.a;
        n_2 completionListener = new n_2(mainExecutor, completionCallback);
        activateTask.b.c(completionListener);
        activateTask.n();
        // A one-element array lets the timer thread and both handlers share and change one flag.
        boolean[] responded = {false};
        Thread timerThread = new Thread(new DispatchRunnable(responded, 23, callback));
        // The thread starts before the handlers are attached, so it runs alongside the pending
        // fetch.
        timerThread.start();
        // exceptionally is chained to the thenAccept stage, so it also runs if FetchSuccessHandler
        // throws, not only when loadConfig fails.
        loadConfig.thenAccept(new FetchSuccessHandler(this, responded, timerThread, callback))
                .exceptionally(new FetchErrorHandler(this, responded, timerThread, callback));
    }

    /**
     * Completes future with the Boolean from task in one branch, and exceptionally with the task's
     * Throwable in the other.
     */
    public static void completeFuture(CompletableFuture future, p_2 task) {
        if (task.h()) {
            Boolean result = (Boolean) task.f();
            future.complete(result);
        } else {
            future.completeExceptionally(task.e());
        }
    }
}
