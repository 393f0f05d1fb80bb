/*
 * Stand-in for the closed native library "app" (System.loadLibrary("app")): NativeConfig,
 * NativeDecryption, FirebaseConfigManager's natives and the view models' native loaders.
 *
 * It keeps the credentials it is given and builds the Xtream-style query and stream URLs against
 * the server named by the system property app.server (e.g. http://127.0.0.1:8080); nothing else
 * names a server. The loaders GET their URL through hosts.NativeHost.httpGet (User-Agent =
 * getUserAgent()) and call the view model's on...DataReceived(String) with the body on the
 * calling thread ("Null" on any failure). Identity activation (the maker's own activation
 * service) is refused. There is no decoder: decryptString returns null, so the hidden remote
 * config never loads. The lock password, the locked keywords and the VPN come from the tester's
 * own properties file named by the system property app.settings (hosts.NativeHost.setting):
 *   lock_password=...      locked_keyword.0=..., locked_keyword.1=...      vpn_enabled=true
 *   vpn_server.0.name=..., vpn_server.0.username=..., vpn_server.0.password=...,
 *   vpn_server.0.config_url=... (relative: taken against app.server), vpn_server.1.name=...
 * Without the file the config getters give neutral values.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FIELD 512

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char username[FIELD];
static char password[FIELD];
static char identity[FIELD];
static char device_id[FIELD];
static int identity_mode;

static const char *USER_AGENT = "QuickPlayer/1.0 (Linux; Android)";

typedef struct {
    char *s;
    size_t len, cap;
} buf;

static void put(buf *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        size_t cap = (b->len + n + 1) * 2;
        char *p = realloc(b->s, cap);
        if (!p) return;
        b->s = p;
        b->cap = cap;
    }
    memcpy(b->s + b->len, s, n);
    b->len += n;
    b->s[b->len] = 0;
}

static void puts_(buf *b, const char *s) {
    if (s) put(b, s, strlen(s));
}

/* Percent-encodes everything but the unreserved characters of RFC 3986. */
static void put_enc(buf *b, const char *s) {
    static const char hex[] = "0123456789ABCDEF";
    for (; s && *s; s++) {
        unsigned char c = (unsigned char) *s;
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                || c == '-' || c == '_' || c == '.' || c == '~') {
            put(b, (const char *) &c, 1);
        } else {
            char e[3] = {'%', hex[c >> 4], hex[c & 15]};
            put(b, e, 3);
        }
    }
}

static void keep(char *dst, JNIEnv *env, jstring src) {
    dst[0] = 0;
    if (!src) return;
    const char *s = (*env)->GetStringUTFChars(env, src, NULL);
    if (!s) return;
    snprintf(dst, FIELD, "%s", s);
    (*env)->ReleaseStringUTFChars(env, src, s);
}

static char *chars(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static jstring jstr(JNIEnv *env, const char *s) {
    return (*env)->NewStringUTF(env, s ? s : "");
}

static jstring done(JNIEnv *env, buf *b) {
    jstring r = jstr(env, b->s ? b->s : "");
    free(b->s);
    return r;
}

/* The base URL from the system property app.server, without a trailing slash ("" when unset). */
static void put_server(JNIEnv *env, buf *b) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (!sys) return;
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "app.server");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
    if (!value) return;
    char *s = chars(env, value);
    size_t n = strlen(s);
    while (n > 0 && s[n - 1] == '/') n--;
    put(b, s, n);
    free(s);
}

/* {server}/player_api.php?username=U&password=P */
static void put_api(JNIEnv *env, buf *b) {
    put_server(env, b);
    puts_(b, "/player_api.php?username=");
    pthread_mutex_lock(&lock);
    put_enc(b, username);
    puts_(b, "&password=");
    put_enc(b, password);
    pthread_mutex_unlock(&lock);
}

static void put_param(JNIEnv *env, buf *b, const char *key, jstring value) {
    if (!value) return;
    char *v = chars(env, value);
    if (*v) {
        puts_(b, "&");
        puts_(b, key);
        puts_(b, "=");
        put_enc(b, v);
    }
    free(v);
}

/* {server}/{kind}/U/P/{id}.{ext} */
static jstring stream_url(JNIEnv *env, const char *kind, const char *id, jstring ext) {
    buf b = {0};
    put_server(env, &b);
    puts_(&b, "/");
    puts_(&b, kind);
    puts_(&b, "/");
    pthread_mutex_lock(&lock);
    put_enc(&b, username);
    puts_(&b, "/");
    put_enc(&b, password);
    pthread_mutex_unlock(&lock);
    puts_(&b, "/");
    put_enc(&b, id);
    char *e = ext ? chars(env, ext) : strdup("ts");
    puts_(&b, ".");
    put_enc(&b, e);
    free(e);
    return done(env, &b);
}

/* GETs url (NULL: refused, no request) and calls target.callback(body). */
static void load(JNIEnv *env, jobject target, const char *callback, jstring url) {
    jstring body = NULL;
    if (url) {
        jclass host = (*env)->FindClass(env, "hosts/NativeHost");
        if (!host) return;
        jmethodID get = (*env)->GetStaticMethodID(env, host, "httpGet",
                "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        if (!get) return;
        body = (jstring) (*env)->CallStaticObjectMethod(env, host, get, url, jstr(env, USER_AGENT));
        if ((*env)->ExceptionCheck(env)) return;
    }
    if (!body) body = jstr(env, "Null");
    jclass cls = (*env)->GetObjectClass(env, target);
    jmethodID m = (*env)->GetMethodID(env, cls, callback, "(Ljava/lang/String;)V");
    if (!m) return;
    (*env)->CallVoidMethod(env, target, m, body);
}

/* A loader's argument is the URL a builder made; a relative one is taken against app.server. */
static jstring absolute(JNIEnv *env, jstring arg) {
    char *a = chars(env, arg);
    if (strstr(a, "://")) {
        free(a);
        return arg;
    }
    buf b = {0};
    put_server(env, &b);
    puts_(&b, "/");
    puts_(&b, a[0] == '/' ? a + 1 : a);
    free(a);
    return done(env, &b);
}

/* The value of key in the settings file (hosts.NativeHost.setting), or NULL. */
static jstring setting(JNIEnv *env, const char *key) {
    jclass host = (*env)->FindClass(env, "hosts/NativeHost");
    if (!host) return NULL;
    jmethodID get = (*env)->GetStaticMethodID(env, host, "setting",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (!get) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, host, get, jstr(env, key));
}

/* The setting "{prefix}.{index}{suffix}". */
static jstring indexed(JNIEnv *env, const char *prefix, jint index, const char *suffix) {
    char key[128];
    snprintf(key, sizeof key, "%s.%d%s", prefix, (int) index, suffix);
    return setting(env, key);
}

/* How many indexes from 0 on have "{prefix}.{index}{suffix}" set. */
static jint count(JNIEnv *env, const char *prefix, const char *suffix) {
    jint n = 0;
    while (indexed(env, prefix, n, suffix)) n++;
    return n;
}

#define CONFIG(name) Java_com_evdenix_app_utils_NativeConfig_##name

/* ---- configuration: lock and VPN from the settings file, else none; no background (hours) */

JNIEXPORT jstring JNICALL CONFIG(getEpgUrl)(JNIEnv *env, jobject self) {
    buf b = {0};
    put_server(env, &b);
    puts_(&b, "/xmltv.php?username=");
    pthread_mutex_lock(&lock);
    put_enc(&b, username);
    puts_(&b, "&password=");
    put_enc(&b, password);
    pthread_mutex_unlock(&lock);
    return done(env, &b);
}

JNIEXPORT jstring JNICALL CONFIG(getUserAgent)(JNIEnv *env, jobject self) {
    return jstr(env, USER_AGENT);
}

JNIEXPORT jstring JNICALL CONFIG(getBackgroundUrl)(JNIEnv *env, jobject self) {
    return jstr(env, "");
}

JNIEXPORT jboolean JNICALL CONFIG(isVpnEnabled)(JNIEnv *env, jobject self) {
    char *v = chars(env, setting(env, "vpn_enabled"));
    jboolean r = strcmp(v, "true") == 0 ? JNI_TRUE : JNI_FALSE;
    free(v);
    return r;
}

JNIEXPORT jint JNICALL CONFIG(getRefreshContentTime)(JNIEnv *env, jobject self) {
    return 24;
}

JNIEXPORT jboolean JNICALL CONFIG(ensureActivationPassword)(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL CONFIG(getUsernameForDisplay)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    jstring r = jstr(env, username);
    pthread_mutex_unlock(&lock);
    return r;
}

JNIEXPORT jstring JNICALL CONFIG(getApplicationLockPassword)(JNIEnv *env, jobject self) {
    jstring password = setting(env, "lock_password");
    return password ? password : jstr(env, "");
}

JNIEXPORT jint JNICALL CONFIG(getLockedKeywordCount)(JNIEnv *env, jobject self) {
    return count(env, "locked_keyword", "");
}

JNIEXPORT jstring JNICALL CONFIG(getLockedKeyword)(JNIEnv *env, jobject self, jint index) {
    return indexed(env, "locked_keyword", index, "");
}

JNIEXPORT jint JNICALL CONFIG(getLiveCategoriesUpdateTime)(JNIEnv *env, jobject self) { return 24; }
JNIEXPORT jint JNICALL CONFIG(getLiveStreamsUpdateTime)(JNIEnv *env, jobject self) { return 24; }
JNIEXPORT jint JNICALL CONFIG(getMoviesCategoriesUpdateTime)(JNIEnv *env, jobject self) { return 24; }
JNIEXPORT jint JNICALL CONFIG(getMoviesStreamsUpdateTime)(JNIEnv *env, jobject self) { return 24; }
JNIEXPORT jint JNICALL CONFIG(getSeriesCategoriesUpdateTime)(JNIEnv *env, jobject self) { return 24; }
JNIEXPORT jint JNICALL CONFIG(getSeriesStreamsUpdateTime)(JNIEnv *env, jobject self) { return 24; }
JNIEXPORT jint JNICALL CONFIG(getEpgUpdateTime)(JNIEnv *env, jobject self) { return 12; }
JNIEXPORT jint JNICALL CONFIG(getHomeScreenUpdateTime)(JNIEnv *env, jobject self) { return 1; }

/* How many history entries the continue-watching row loads. */
JNIEXPORT jint JNICALL CONFIG(getLiveStreamHistoryLimit)(JNIEnv *env, jobject self) {
    return 20;
}

JNIEXPORT jint JNICALL CONFIG(getVpnServerCount)(JNIEnv *env, jobject self) {
    return count(env, "vpn_server", ".name");
}

JNIEXPORT jstring JNICALL CONFIG(getVpnServerName)(JNIEnv *env, jobject self, jint i) {
    return indexed(env, "vpn_server", i, ".name");
}

JNIEXPORT jstring JNICALL CONFIG(getVpnServerUsername)(JNIEnv *env, jobject self, jint i) {
    return indexed(env, "vpn_server", i, ".username");
}

JNIEXPORT jstring JNICALL CONFIG(getVpnServerPassword)(JNIEnv *env, jobject self, jint i) {
    return indexed(env, "vpn_server", i, ".password");
}

JNIEXPORT jstring JNICALL CONFIG(getVpnServerConfigUrl)(JNIEnv *env, jobject self, jint i) {
    jstring url = indexed(env, "vpn_server", i, ".config_url");
    return url ? absolute(env, url) : NULL;
}

/* ---- Xtream URL builders ------------------------------------------------------------------- */

JNIEXPORT jstring JNICALL CONFIG(nativeBuildLiveStreamUrl)(JNIEnv *env, jobject self, jint id) {
    char s[16];
    snprintf(s, sizeof s, "%d", (int) id);
    return stream_url(env, "live", s, NULL);
}

JNIEXPORT jstring JNICALL CONFIG(nativeBuildMovieStreamUrl)(JNIEnv *env, jobject self,
        jstring id, jstring ext) {
    char *s = chars(env, id);
    jstring r = stream_url(env, "movie", s, ext);
    free(s);
    return r;
}

JNIEXPORT jstring JNICALL CONFIG(nativeBuildSeriesEpisodeUrl)(JNIEnv *env, jobject self,
        jstring id, jstring ext) {
    char *s = chars(env, id);
    jstring r = stream_url(env, "series", s, ext);
    free(s);
    return r;
}

/* Replaces {username}, {password} and {server} in the template. */
JNIEXPORT jstring JNICALL CONFIG(resolveCredentialPlaceholders)(JNIEnv *env, jobject self,
        jstring template) {
    if (!template) return NULL;
    char *t = chars(env, template);
    buf b = {0};
    for (const char *p = t; *p;) {
        if (!strncmp(p, "{username}", 10)) {
            pthread_mutex_lock(&lock);
            puts_(&b, username);
            pthread_mutex_unlock(&lock);
            p += 10;
        } else if (!strncmp(p, "{password}", 10)) {
            pthread_mutex_lock(&lock);
            puts_(&b, password);
            pthread_mutex_unlock(&lock);
            p += 10;
        } else if (!strncmp(p, "{server}", 8)) {
            put_server(env, &b);
            p += 8;
        } else {
            put(&b, p++, 1);
        }
    }
    free(t);
    return done(env, &b);
}

/* An empty or null action gives the login query itself. */
JNIEXPORT jstring JNICALL CONFIG(nativeBuildXtreamQuery)(JNIEnv *env, jobject self, jstring action) {
    buf b = {0};
    put_api(env, &b);
    put_param(env, &b, "action", action);
    return done(env, &b);
}

JNIEXPORT jstring JNICALL CONFIG(nativeBuildXtreamQueryWithCategory)(JNIEnv *env, jobject self,
        jstring action, jstring category) {
    buf b = {0};
    put_api(env, &b);
    put_param(env, &b, "action", action);
    put_param(env, &b, "category_id", category);
    return done(env, &b);
}

JNIEXPORT jstring JNICALL CONFIG(nativeBuildXtreamQueryWithId)(JNIEnv *env, jobject self,
        jstring action, jstring key, jstring id) {
    buf b = {0};
    put_api(env, &b);
    put_param(env, &b, "action", action);
    char *k = chars(env, key);
    if (*k) put_param(env, &b, k, id);
    free(k);
    return done(env, &b);
}

/* ---- credentials ----------------------------------------------------------------------------- */

JNIEXPORT void JNICALL CONFIG(setCredentials)(JNIEnv *env, jobject self, jstring u, jstring p) {
    pthread_mutex_lock(&lock);
    keep(username, env, u);
    keep(password, env, p);
    pthread_mutex_unlock(&lock);
}

/* Called as (username, password, device id, app name). */
JNIEXPORT void JNICALL CONFIG(setDirectCredentials)(JNIEnv *env, jobject self, jstring u,
        jstring p, jstring device, jstring app) {
    pthread_mutex_lock(&lock);
    keep(username, env, u);
    keep(password, env, p);
    keep(device_id, env, device);
    pthread_mutex_unlock(&lock);
}

/* Called as (activation identity, device id, app name). */
JNIEXPORT void JNICALL CONFIG(setActivationIdentity)(JNIEnv *env, jobject self, jstring id,
        jstring device, jstring app) {
    pthread_mutex_lock(&lock);
    keep(identity, env, id);
    keep(device_id, env, device);
    pthread_mutex_unlock(&lock);
}

/* true selects identity activation, false username and password. */
JNIEXPORT void JNICALL CONFIG(setActivationType)(JNIEnv *env, jobject self, jboolean identity) {
    pthread_mutex_lock(&lock);
    identity_mode = identity == JNI_TRUE;
    pthread_mutex_unlock(&lock);
}

/* ---- decryption: no decoder ------------------------------------------------------------------ */

JNIEXPORT jstring JNICALL Java_com_evdenix_app_utils_NativeDecryption_decryptString(JNIEnv *env,
        jobject self, jstring encrypted) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_evdenix_app_utils_NativeDecryption_getExpectedCertHash(
        JNIEnv *env, jobject self) {
    return (*env)->NewByteArray(env, 0);
}

/* Without a decoder there is nothing to keep the key material for. */
JNIEXPORT void JNICALL Java_com_evdenix_app_utils_NativeDecryption_setKeyMaterial(JNIEnv *env,
        jobject self, jbyteArray input) {
}

/* Reached only with decrypted config text, which this stand-in never yields: nothing is kept. */
JNIEXPORT void JNICALL Java_com_evdenix_app_utils_FirebaseConfigManager_initializeNativeConfig(
        JNIEnv *env, jobject self, jstring json) {
}

JNIEXPORT void JNICALL Java_com_evdenix_app_utils_FirebaseConfigManager_initializeVpnConfig(
        JNIEnv *env, jobject self, jstring json) {
}

JNIEXPORT void JNICALL Java_com_evdenix_app_utils_FirebaseConfigManager_initializeDomainsConfig(
        JNIEnv *env, jobject self, jstring json) {
}

/* ---- loaders --------------------------------------------------------------------------------- */

/* Logs in with the kept username and password; identity activation is refused. */
JNIEXPORT void JNICALL Java_com_evdenix_app_ui_intro_IntroViewModel_loadActivation(JNIEnv *env,
        jobject self, jstring query) {
    pthread_mutex_lock(&lock);
    int refused = identity_mode;
    pthread_mutex_unlock(&lock);
    if (refused) {
        load(env, self, "onActivationDataReceived", NULL);
        return;
    }
    jstring url;
    char *q = chars(env, query);
    if (strstr(q, "://")) {
        url = query;
    } else {
        buf b = {0};
        put_api(env, &b);
        url = done(env, &b);
    }
    free(q);
    load(env, self, "onActivationDataReceived", url);
}

#define LOADER(cls, name, callback) \
    JNIEXPORT void JNICALL Java_com_evdenix_app_ui_##cls##_##name(JNIEnv *env, jobject self, \
            jstring url) { \
        load(env, self, callback, absolute(env, url)); \
    }

LOADER(home_HomeViewModel, loadLastAddedMoviesNative, "onLatestMoviesDataReceived")
LOADER(home_HomeViewModel, loadLastUpdatedSeriesNative, "onLatestSeriesDataReceived")
LOADER(series_SeriesViewModel, loadSeriesCategoriesData, "onSeriesCategoriesDataReceived")
LOADER(series_SeriesViewModel, loadSeriesData, "onSeriesDataReceived")
LOADER(series_1info_SeriesInfoViewModel, loadSeriesInfoData, "onSeriesInfoDataReceived")
LOADER(movies_MoviesViewModel, loadMovieCategoriesData, "onMovieCategoriesDataReceived")
LOADER(movies_MoviesViewModel, loadMoviesData, "onMoviesDataReceived")
LOADER(movie_1info_MovieInfoViewModel, loadMovieInfoData, "onMovieInfoDataReceived")
LOADER(live_LiveViewModel, loadLiveCategoriesData, "onLiveCategoriesDataReceived")
LOADER(live_LiveViewModel, loadLiveStreamsData, "onLiveStreamsDataReceived")
