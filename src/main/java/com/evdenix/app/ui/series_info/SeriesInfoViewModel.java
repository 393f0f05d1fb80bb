/*
 * Turns a raw series-info JSON string into a SeriesInfoResponse made of two parts: an Info built
 * from the info object, and a sorted list of Season objects built from the episodes object. Each
 * episode carries a URL from nativeBuildSeriesEpisodeUrl. The result is stored in infoState, which
 * notifies its registered callback, and then posted to infoData. Every path, including rejected
 * input and parse failure, ends with setLoading(false). getStringField is the lenient reader used
 * for every text field.
 */
package com.evdenix.app.ui.series_info;

import androidx.lifecycle.MutableLiveData;

import b1.f_2;

import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.Season;
import com.evdenix.app.data.model.series.Info;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import com.evdenix.app.utils.NativeConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import app.repository.ContentRepository;

import app.detail.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.rx.SchedulerProvider;

import app.ui.ItemLockViewModel;

public class SeriesInfoViewModel extends ItemLockViewModel {

    public final f_2 infoState = new f_2();
    /**
     * Observers receive the SeriesInfoResponse posted after each successful parse; nothing is
     * posted on rejection or failure.
     */
    public final MutableLiveData infoData = new MutableLiveData();

    public SeriesInfoViewModel(ContentRepository repository, SchedulerProvider scheduler) {
        super(repository, scheduler);
    }

    public native void loadSeriesInfoData(String categoryId);

    public void onSeriesInfoDataReceived(String rawJson) {
        try {
            // Input that is null, empty or not wrapped in braces, such as [] or Null, stops
            // loading without touching infoState or infoData.
            if (rawJson == null || rawJson.isEmpty() || rawJson.equals("Null")
                    || !rawJson.startsWith("{") || !rawJson.endsWith("}")) {
                setLoading(false);
                return;
            }

            JsonObject root = JsonParser.parseString(rawJson).getAsJsonObject();
            Info info = null;

            // A missing or JSON-null info leaves info null in the response. An info value that is
            // not an object throws ClassCastException at the cast, which the catch handles.
            if (root.has("info")) {
                JsonElement infoElem = root.get("info");
                if (!(infoElem instanceof JsonNull)) {
                    JsonObject infoObj = (JsonObject) root.get("info");

                    ArrayList<String> backdrops = new ArrayList<>();
                    // backdrop_path may be an array or a single value: ["a",null,"b"] gives [a,
                    // b], "x" gives [x], and an object gives an empty list.
                    if (infoObj.has("backdrop_path") 
                            && !(infoObj.get("backdrop_path") instanceof JsonNull)) {
                        JsonElement backdropElem = infoObj.get("backdrop_path");
                        if (backdropElem instanceof JsonArray) {
                            for (JsonElement elem : backdropElem.getAsJsonArray()) {
                                if (!(elem instanceof JsonNull)) {
                                    backdrops.add(elem.getAsString());
                                }
                            }
                        } else if (backdropElem instanceof JsonPrimitive) {
                            backdrops.add(backdropElem.getAsString());
                        }
                    }

                    // Every text field goes through getStringField, so absent keys become empty
                    // strings rather than nulls.
                    info = new Info(
                            getStringField(infoObj, "name"),
                            getStringField(infoObj, "name"),
                            getStringField(infoObj, "cover"),
                            getStringField(infoObj, "category_id"),
                            "",
                            backdrops,
                            getStringField(infoObj, "genre"),
                            getStringField(infoObj, "plot"),
                            getStringField(infoObj, "cast"),
                            getStringField(infoObj, "rating"),
                            getStringField(infoObj, "director"),
                            getStringField(infoObj, "releaseDate"),
                            getStringField(infoObj, "youtube_trailer"),
                            null,
                            null
                    );
                }
            }

            ArrayList<Season> seasonsList = new ArrayList<>();
            if (root.has("episodes")) {
                JsonElement epElem = root.get("episodes");
                if (!(epElem instanceof JsonNull)) {
                    JsonObject episodes = (JsonObject) root.get("episodes");
                    // Each key is a season number written as text: "1" becomes season 1, "01" also
                    // becomes 1, and a non-numeric key is dropped.
                    for (Map.Entry<String, JsonElement> entry : episodes.entrySet()) {

                        int seasonNum;
                        try {
                            seasonNum = Integer.parseInt(entry.getKey());
                        } catch (NumberFormatException e) {
                            continue;
                        }

                        ArrayList<Episode> episodesList = new ArrayList<>();
                        // A season whose value is not an array is still added, with an empty
                        // episode list. Non-object entries inside an array are skipped.
                        if (entry.getValue() instanceof JsonArray) {
                            for (JsonElement epElementChild : entry.getValue().getAsJsonArray()) {
                                if (!(epElementChild instanceof JsonObject)) continue;
                                JsonObject epObj = epElementChild.getAsJsonObject();

                                String id        = getStringField(epObj, "id");
                                String epNum     = getStringField(epObj, "episode_num");
                                String epTitle   = getStringField(epObj, "title");
                                String container = getStringField(epObj, "container_extension");
                                // A missing id or container_extension reaches the URL builder as
                                // an empty string.
                                String cmd       = NativeConfig.getInstance().nativeBuildSeriesEpisodeUrl(id, container);

                                episodesList.add(new Episode(id, epNum, epTitle, cmd, container));
                            }
                        }

                        seasonsList.add(new Season(seasonNum, episodesList));
                    }

                    // Sorting happens once, after every season has been added, and only when
                    // episodes is present and not null.
                    Collections.sort(seasonsList, new SortComparator(0));
                }
            }

            SeriesInfoResponse parsedResponse = new SeriesInfoResponse(info, seasonsList);
            // Store the response and notify registered callbacks only when it changed
            f_2 state = infoState;
            notifyChange:
            {
                // The callback reference is read while holding the state's lock and invoked after
                // the lock is released. With none registered, the labelled break skips straight to
                // posting infoData.
                if (parsedResponse != state.value) {
                    state.value = parsedResponse;
                    b1.g_2 callbacks;
                    synchronized (state) {
                        callbacks = state.s;
                        if (callbacks == null) {
                            break notifyChange;
                        }
                    }
                    callbacks.c(state, 0);
                }
            }
            // postValue can be called from a background thread; observers receive the value later
            // on the main thread.
            infoData.postValue(parsedResponse);
            setLoading(false);

        } catch (Exception e) {
            if (e.getMessage() != null) {
                 e.getMessage();
            }
            setLoading(false);
        }
    }

    /**
     * Returns "" for an absent key or JSON null. Other primitives come back as text, so a number
     * 8.5 yields "8.5". An object value throws from getAsString.
     */
    public static String getStringField(JsonObject obj, String key) {
        if (!obj.has(key)) return "";
        JsonElement elem = obj.get(key);
        if (elem instanceof JsonNull) return "";
        return obj.get(key).getAsString();
    }
}
