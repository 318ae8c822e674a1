/*
 * Stand-in of the app's native AR engine (libnative-lib.so). The real engine is a C++ renderer
 * and scene runtime that cannot be had here; this plain C library implements every `native`
 * method of the Java classes in the build, keeps the small state the Java side reads back, and
 * does the engine's screen navigation. It renders nothing. Built by Maven with gcc and found
 * through java.library.path.
 *
 * Settings: the Java system property aero.env or the environment variable AERO_ENV (ENV_PROD,
 * ENV_STAGE or ENV_DEV; default ENV_PROD), and aero.server.url or AERO_SERVER_URL (base of the
 * service URLs; default http://localhost:8790).
 */
#include "native-lib.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static JavaVM *vm;
static jobject loader; /* the app's class loader (global ref) */

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *javaVm, void *reserved) {
    vm = javaVm;
    return JNI_VERSION_1_6;
}

JNIEnv *aero_env(void) {
    JNIEnv *env = NULL;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    }
    return env;
}

/* Keeps the class loader of the first Java class or object that calls in. */
void aero_remember_loader(JNIEnv *env, jobject classOrObject) {
    if (loader != NULL || classOrObject == NULL) return;
    jclass cls = (*env)->IsInstanceOf(env, classOrObject, (*env)->FindClass(env, "java/lang/Class"))
                 ? (jclass) classOrObject : (*env)->GetObjectClass(env, classOrObject);
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getLoader = (*env)->GetMethodID(env, classClass, "getClassLoader", "()Ljava/lang/ClassLoader;");
    jobject l = (*env)->CallObjectMethod(env, cls, getLoader);
    if (l != NULL) loader = (*env)->NewGlobalRef(env, l);
}

/* Loads an app or framework class by its dotted name; NULL (and no pending exception) if absent. */
jclass aero_class(JNIEnv *env, const char *dottedName) {
    if (loader == NULL) {
        char slashed[256];
        snprintf(slashed, sizeof slashed, "%s", dottedName);
        for (char *p = slashed; *p; p++) if (*p == '.') *p = '/';
        jclass c = (*env)->FindClass(env, slashed);
        if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
        return c;
    }
    jclass loaderClass = (*env)->FindClass(env, "java/lang/ClassLoader");
    jmethodID loadClass = (*env)->GetMethodID(env, loaderClass, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    jstring name = (*env)->NewStringUTF(env, dottedName);
    jclass c = (jclass) (*env)->CallObjectMethod(env, loader, loadClass, name);
    (*env)->DeleteLocalRef(env, name);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    return c;
}

void aero_log(JNIEnv *env, const char *message) {
    jclass log = aero_class(env, "android.util.Log");
    if (log == NULL) { fprintf(stderr, "native-lib: %s\n", message); return; }
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "native-lib");
    jstring msg = (*env)->NewStringUTF(env, message);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, msg);
}

/* Copies a Java string into buf (empty for null). */
const char *aero_chars(JNIEnv *env, jstring s, char *buf, size_t size) {
    buf[0] = 0;
    if (s == NULL) return buf;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return buf;
}

/* The name of an object's class, e.g. com.adobe.aero.screens.MainActivity. */
const char *aero_class_name(JNIEnv *env, jobject obj, char *buf, size_t size) {
    buf[0] = 0;
    if (obj == NULL) return buf;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getName = (*env)->GetMethodID(env, classClass, "getName", "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, cls, getName);
    aero_chars(env, name, buf, size);
    return buf;
}

/* Starts the named Activity from `from`; returns the Intent (to add extras before) or NULL. */
jobject aero_intent(JNIEnv *env, jobject from, const char *activityClass) {
    jclass target = aero_class(env, activityClass);
    if (target == NULL || from == NULL) return NULL;
    jclass intentClass = aero_class(env, "android.content.Intent");
    jmethodID ctor = (*env)->GetMethodID(env, intentClass, "<init>", "(Landroid/content/Context;Ljava/lang/Class;)V");
    return (*env)->NewObject(env, intentClass, ctor, from, target);
}

void aero_start(JNIEnv *env, jobject from, jobject intent) {
    if (intent == NULL) return;
    jclass activityClass = aero_class(env, "android.app.Activity");
    jmethodID start = (*env)->GetMethodID(env, activityClass, "startActivity", "(Landroid/content/Intent;)V");
    (*env)->CallVoidMethod(env, from, start, intent);
}

/* ---- AeroApplication ---- */

static char externalDir[1024], filesDir[1024];

JNIEXPORT void JNICALL
Java_com_adobe_aero_AeroApplication_initEnvironment(JNIEnv *env, jclass cls, jstring ext, jstring files) {
    aero_remember_loader(env, cls);
    aero_chars(env, ext, externalDir, sizeof externalDir);
    aero_chars(env, files, filesDir, sizeof filesDir);
}

const char *aero_files_dir(void) { return filesDir; }
const char *aero_external_dir(void) { return externalDir; }

/* ---- JNIUtils ---- */

struct aero_task { void (*fn)(JNIEnv *, void *); void *arg; };

/* Queues fn(arg) to run on the UI thread through JNIUtils.runOnUiThread -> callFuncNative. */
void aero_run_on_ui(JNIEnv *env, void (*fn)(JNIEnv *, void *), void *arg) {
    struct aero_task *task = malloc(sizeof *task);
    task->fn = fn;
    task->arg = arg;
    jclass utils = aero_class(env, "com.adobe.aero.jni.JNIUtils");
    jmethodID run = (*env)->GetStaticMethodID(env, utils, "runOnUiThread", "(J)V");
    (*env)->CallStaticVoidMethod(env, utils, run, (jlong) (intptr_t) task);
}

JNIEXPORT void JNICALL Java_com_adobe_aero_jni_JNIUtils_callFuncNative(JNIEnv *env, jclass cls, jlong ptr) {
    struct aero_task *task = (struct aero_task *) (intptr_t) ptr;
    if (task == NULL) return;
    task->fn(env, task->arg);
    free(task);
}

jobject aero_current_activity(JNIEnv *env) {
    jclass utils = aero_class(env, "com.adobe.aero.jni.JNIUtils");
    jmethodID get = (*env)->GetStaticMethodID(env, utils, "getActivity", "()Landroid/app/Activity;");
    return (*env)->CallStaticObjectMethod(env, utils, get);
}

JNIEXPORT void JNICALL Java_com_adobe_aero_jni_JNIUtils_didSetActivity(JNIEnv *env, jclass cls) {
    aero_remember_loader(env, cls);
    jobject activity = aero_current_activity(env);
    char name[256], line[300];
    aero_class_name(env, activity, name, sizeof name);
    snprintf(line, sizeof line, "didSetActivity %s", activity == NULL ? "null" : name);
    aero_log(env, line);
    aero_navigate_from(env, activity, name);
}

/* ---- SettingsManagerWrapper ---- */

#define MAX_SETTINGS 64
static char settingKeys[MAX_SETTINGS][64], settingValues[MAX_SETTINGS][512];
static int settingCount;
static char environment[16];
static int manipulationType, snappedFace;

/* A Java system property, else an environment variable, else the default. */
static void setting(JNIEnv *env, const char *property, const char *variable, const char *fallback,
                    char *out, size_t size) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    aero_chars(env, value, out, size);
    if (out[0]) return;
    const char *v = getenv(variable);
    snprintf(out, size, "%s", v != NULL && *v ? v : fallback);
}

static void put_setting(const char *key, const char *value) {
    for (int i = 0; i < settingCount; i++) {
        if (strcmp(settingKeys[i], key) == 0) {
            snprintf(settingValues[i], sizeof settingValues[i], "%s", value);
            return;
        }
    }
    if (settingCount < MAX_SETTINGS) {
        snprintf(settingKeys[settingCount], sizeof settingKeys[0], "%s", key);
        snprintf(settingValues[settingCount], sizeof settingValues[0], "%s", value);
        settingCount++;
    }
}

static char serverBase[400];

/* The service URLs follow aero.server.url, which a local server may set after the start. */
static void init_settings(JNIEnv *env) {
    char base[400], url[512];
    setting(env, "aero.server.url", "AERO_SERVER_URL", "http://localhost:8790", base, sizeof base);
    if (environment[0] && strcmp(base, serverBase) == 0) return;
    if (!environment[0]) setting(env, "aero.env", "AERO_ENV", "ENV_PROD", environment, sizeof environment);
    snprintf(serverBase, sizeof serverBase, "%s", base);
    put_setting("SETTING_API_KEY", "aero-android-local");
    put_setting("SETTING_CLIENT_SECRET", "aero-android-local-secret");
    put_setting("SETTING_PATH_EXPORT", "export");
    snprintf(url, sizeof url, "%s/ar", base); put_setting("SETTING_URL_BASE_AR", url);
    snprintf(url, sizeof url, "%s/cdn", base); put_setting("SETTING_URL_BASE_CON", url);
    put_setting("SETTING_URL_CC_REDIRECT", "aero://signin-redirect");
    snprintf(url, sizeof url, "%s/storage", base); put_setting("SETTING_URL_CLOUD_STORAGE", url);
    snprintf(url, sizeof url, "%s/ops", base); put_setting("SETTING_URL_OPS", url);
    snprintf(url, sizeof url, "%s/search", base); put_setting("SETTING_URL_SEARCH", url);
    snprintf(url, sizeof url, "%s/userinfo", base); put_setting("SETTING_URL_USER_INFO", url);
    put_setting("SETTING_CLOUD_ID", "local-cloud");
    snprintf(url, sizeof url, "%s/app", base); put_setting("SETTING_APP_LINK", url);
    snprintf(url, sizeof url, "%s/links", base); put_setting("SETTING_URL_BRANCH_IO", url);
    put_setting("SETTING_BRANCH_IO_APP_KEY", "local-link-key");
    put_setting("SETTING_BRANCH_IO_TEST_APP_KEY", "local-link-test-key");
    put_setting("SETTING_BRANCH_IO_PROFILE", "local");
    put_setting("SETTING_BRANCH_IO_TEST_PROFILE", "local-test");
    snprintf(url, sizeof url, "%s/store", base); put_setting("SETTING_URL_APP_STORE", url);
}

JNIEXPORT jstring JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_getEnvironmentNative(JNIEnv *env, jclass cls) {
    aero_remember_loader(env, cls);
    init_settings(env);
    return (*env)->NewStringUTF(env, environment);
}

JNIEXPORT void JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_setEnvironmentNative(JNIEnv *env, jclass cls, jstring value) {
    init_settings(env);
    aero_chars(env, value, environment, sizeof environment);
}

/* The value of an engine setting ("" when it has none). */
const char *aero_setting(JNIEnv *env, const char *key) {
    init_settings(env);
    for (int i = 0; i < settingCount; i++) {
        if (strcmp(settingKeys[i], key) == 0) return settingValues[i];
    }
    return "";
}

JNIEXPORT jstring JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_valueForKeyNative(JNIEnv *env, jclass cls, jstring key) {
    char k[64];
    return (*env)->NewStringUTF(env, aero_setting(env, aero_chars(env, key, k, sizeof k)));
}

JNIEXPORT jint JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_getManipulationCoordinateSystemTypeNative(JNIEnv *env, jclass cls) {
    return manipulationType;
}

JNIEXPORT void JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_setManipulationCoordinateSystemTypeNative(JNIEnv *env, jclass cls, jint v) {
    if (v >= 0 && v <= 2) manipulationType = v;
}

JNIEXPORT jint JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_getSnappedFaceNative(JNIEnv *env, jclass cls) {
    return snappedFace;
}

JNIEXPORT void JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_setSnappedFaceNative(JNIEnv *env, jclass cls, jint v) {
    if (v == 0 || v == 1) snappedFace = v;
}

/* User defaults: "name" or "name=int"; a key is active when its value is non-zero. */
#define MAX_DEFAULTS 32
static char defaultKeys[MAX_DEFAULTS][64];
static int defaultValues[MAX_DEFAULTS], defaultCount;

static int user_default(JNIEnv *env, jstring key) {
    char k[64];
    aero_chars(env, key, k, sizeof k);
    for (int i = 0; i < defaultCount; i++) if (strcmp(defaultKeys[i], k) == 0) return defaultValues[i];
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_userDefaultIntValueNative(JNIEnv *env, jclass cls, jstring key) {
    return user_default(env, key);
}

JNIEXPORT jboolean JNICALL
Java_com_adobe_aero_managers_SettingsManagerWrapper_userDefaultIsActiveNative(JNIEnv *env, jclass cls, jstring key) {
    return user_default(env, key) != 0;
}

/* ---- Analytics ---- */

static jobject analyticsService;

JNIEXPORT jobject JNICALL
Java_com_adobe_aero_managers_AndroidAnalyticsService_registerService(JNIEnv *env, jclass cls, jstring name, jstring environmentName) {
    aero_remember_loader(env, cls);
    if (analyticsService == NULL) {
        jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
        jobject service = (*env)->NewObject(env, cls, ctor, environmentName);
        if ((*env)->ExceptionCheck(env)) return NULL;
        analyticsService = (*env)->NewGlobalRef(env, service);
    }
    return (*env)->NewLocalRef(env, analyticsService);
}

/* Sends the launch event through the registered service. */
JNIEXPORT void JNICALL
Java_com_adobe_aero_managers_AndroidAnalyticsCommands_sendLaunchInitializationEvent(JNIEnv *env, jclass cls) {
    if (analyticsService == NULL) return;
    jclass serviceClass = (*env)->GetObjectClass(env, analyticsService);
    jmethodID send = (*env)->GetMethodID(env, serviceClass, "sendEvent", "(Ljava/lang/String;Ljava/util/HashMap;)V");
    jclass mapClass = (*env)->FindClass(env, "java/util/HashMap");
    jobject map = (*env)->NewObject(env, mapClass, (*env)->GetMethodID(env, mapClass, "<init>", "()V"));
    jstring signature = (*env)->NewStringUTF(env, "app.launch");
    (*env)->CallVoidMethod(env, analyticsService, send, signature, map);
}
