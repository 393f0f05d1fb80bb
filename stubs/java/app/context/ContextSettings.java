// Library alias: AppCompatDelegate.attachBaseContext2 under the names app.context.ContextSettings.load/wrap: the
// application's night mode and locales from AppCompatDelegate, applied to an activity's base context.
package app.context;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.os.LocaleListCompat;

/** Night-mode and locale settings applied to a base context. */
public final class ContextSettings {
    private final int nightMode;
    private final LocaleListCompat locales;

    private ContextSettings(int nightMode, LocaleListCompat locales) {
        this.nightMode = nightMode;
        this.locales = locales;
    }

    public static ContextSettings load(Context context) {
        return new ContextSettings(AppCompatDelegate.getDefaultNightMode(), AppCompatDelegate.getApplicationLocales());
    }

    public static Context wrap(Context base, ContextSettings settings) {
        int nightMode = settings.nightMode;
        // Only MODE_NIGHT_YES and MODE_NIGHT_NO change uiMode here. AppCompatDelegate also
        // resolves the auto-time and auto-battery modes to day or night, which this class leaves
        // to the base configuration.
        boolean night = nightMode == AppCompatDelegate.MODE_NIGHT_YES;
        boolean day = nightMode == AppCompatDelegate.MODE_NIGHT_NO;
        if (!night && !day && settings.locales.isEmpty()) {
            return base;
        }
        Configuration override = new Configuration();
        override.fontScale = 0;
        if (night || day) {
            override.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        }
        if (!settings.locales.isEmpty()) {
            override.setLocales(android.os.LocaleList.forLanguageTags(settings.locales.toLanguageTags()));
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(base, androidx.appcompat.R.style.Theme_AppCompat_Empty);
        wrapper.applyOverrideConfiguration(override);
        return wrapper;
    }
}
