// Part of the stand-in for the native library "app" (stubs/native/app.c): the HTTP GET its loaders
// hand on to, and the settings file its config getters read.
package hosts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/** The Java side of the native stand-in. */
public final class NativeHost {
    private NativeHost() {
    }

    /** The body of a successful GET, or "Null" when the request fails or is refused. */
    public static String httpGet(String url, String userAgent) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("User-Agent", userAgent);
            try {
                if (connection.getResponseCode() != 200) {
                    return "Null";
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                    return body.toString(StandardCharsets.UTF_8.name());
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return "Null";
        }
    }

    /** The value of key in the properties file named by the system property app.settings, or null. */
    public static String setting(String key) {
        String file = System.getProperty("app.settings");
        if (file == null) {
            return null;
        }
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            settings.load(in);
        } catch (IOException e) {
            return null;
        }
        String value = settings.getProperty(key);
        return value == null ? null : value.trim();
    }
}
