/*
 * Engine stand-in (see native-lib.c): the natives of the app's screens and the screen navigation
 * the engine does. From the launcher it opens the home screen; a deep link opens the AR screen,
 * which shows the loading panel while the experience's manifest downloads (from the link's
 * aero_pub_url, through NetworkHelper) and, once the renderer has started, the surface search (or,
 * for an image-anchored experience, the image search); a tap places the experience and shows the
 * viewer. Report abuse goes from the reasons to the form (for a result) and posts the report to
 * the service at SETTING_URL_BASE_AR/reports. All state is plain: one experience at a time, whose
 * address is the IMPL_PTR the screens carry.
 */
#include "native-lib.h"

#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SCREENS "com.adobe.aero.screens."
#define SCREEN(cls, name) JNICALL Java_com_adobe_aero_screens_##cls##_##name
#define ADD_SIG "(Landroidx/fragment/app/FragmentActivity;ILandroid/os/Bundle;)V"
#define REMOVE_SIG "(Landroidx/fragment/app/FragmentActivity;I)V"

static int ends_with(const char *s, const char *suffix) {
    size_t n = strlen(s), m = strlen(suffix);
    return n >= m && strcmp(s + n - m, suffix) == 0;
}

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s); }

/* Calls a void method of obj (nothing while a Java exception is pending). */
static void call(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    if (obj == NULL || (*env)->ExceptionCheck(env)) return;
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, obj, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig), args);
    va_end(args);
}

static jobject call_object(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    if (obj == NULL || (*env)->ExceptionCheck(env)) return NULL;
    va_list args;
    va_start(args, sig);
    jobject result = (*env)->CallObjectMethodV(env, obj, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig), args);
    va_end(args);
    return result;
}

static void call_static(JNIEnv *env, const char *className, const char *name, const char *sig, ...) {
    if ((*env)->ExceptionCheck(env)) return;
    jclass cls = aero_class(env, className);
    va_list args;
    va_start(args, sig);
    (*env)->CallStaticVoidMethodV(env, cls, (*env)->GetStaticMethodID(env, cls, name, sig), args);
    va_end(args);
}

static void finish(JNIEnv *env, jobject activity) { call(env, activity, "finish", "()V"); }

/* ---- The experience on view ---- */

enum stage { CLOSED, LOADING, PLACING, VIEWING };

static struct experience {
    char title[256], thumbnail[1024], link[1024], publicLink[2048], url[1024], id[128], dir[1200];
    enum stage stage;
    int downloaded, failed, imageAnchor;
    jobject activity; /* MBSurfaceFragmentActivity */
    jobject panel;    /* MBLoadExperienceFragment, while it shows */
} experience;

static void drop(JNIEnv *env, jobject *ref) {
    if (*ref != NULL) (*env)->DeleteGlobalRef(env, *ref);
    *ref = NULL;
}

static struct experience *experience_of(JNIEnv *env, jobject screen) {
    jlong ptr = (*env)->CallLongMethod(env, screen, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, screen), "getImplPtr", "()J"));
    return ptr == (jlong) (intptr_t) &experience ? &experience : NULL;
}

static int container(JNIEnv *env) {
    jclass cls = aero_class(env, SCREENS "MBSurfaceFragmentActivity");
    return (*env)->CallStaticIntMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "containerViewId", "()I"));
}

/* The arguments of an overlay: the handle and the experience's title, thumbnail and link. */
static jobject overlay_args(JNIEnv *env, struct experience *e) {
    jclass cls = aero_class(env, "android.os.Bundle");
    jobject args = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    const char *putString = "(Ljava/lang/String;Ljava/lang/String;)V";
    call(env, args, "putLong", "(Ljava/lang/String;J)V", str(env, "IMPL_PTR"), (jlong) (intptr_t) e);
    call(env, args, "putString", putString, str(env, "EXPERIENCE_TITLE"), str(env, e->title));
    call(env, args, "putString", putString, str(env, "EXPERIENCE_THUMBNAIL_LINK"), str(env, e->thumbnail));
    call(env, args, "putString", putString, str(env, "EXPERIENCE_URL"), str(env, e->link));
    call(env, args, "putBoolean", "(Ljava/lang/String;Z)V", str(env, "CAN_RELOAD"), JNI_TRUE);
    return args;
}

static void add_overlay(JNIEnv *env, struct experience *e, const char *fragment) {
    call_static(env, fragment, "addToActivity", ADD_SIG, e->activity, container(env), overlay_args(env, e));
}

static void remove_overlay(JNIEnv *env, struct experience *e, const char *fragment) {
    call_static(env, fragment, "removeFromActivity", REMOVE_SIG, e->activity, container(env));
}

/* Leaves the experience: the AR screen closes. */
static void close_experience(JNIEnv *env, struct experience *e) {
    finish(env, e->activity);
    drop(env, &e->activity);
    drop(env, &e->panel);
    e->stage = CLOSED;
}

/* Once the panel shows, the manifest is in and the renderer runs, the user places the scene. */
static void place_when_ready(JNIEnv *env, struct experience *e) {
    if (e->stage != LOADING || e->panel == NULL || !e->downloaded || !aero_renderer_started()) return;
    e->stage = PLACING;
    remove_overlay(env, e, SCREENS "MBLoadExperienceFragment");
    drop(env, &e->panel);
    add_overlay(env, e, e->imageAnchor ? SCREENS "MBImageFindFragment" : SCREENS "MBSurfaceFindFragment");
}

void aero_renderer_did_start(JNIEnv *env) { place_when_ready(env, &experience); }

static void show_download_state(JNIEnv *env, struct experience *e) {
    if (e->panel == NULL) return;
    if (e->failed) call(env, e->panel, "showDownloadErrorDialog", "()V");
    else call(env, e->panel, e->downloaded ? "setDialogBodyPreparingScene" : "setDialogBodyLoading", "()V");
}

static void downloaded_on_ui(JNIEnv *env, void *arg) {
    show_download_state(env, arg);
    place_when_ready(env, arg);
}

/* Whether a JSON text holds "key": "value" (the manifest's anchor kind). */
static int json_has(const char *json, const char *key, const char *value) {
    char quoted[64];
    snprintf(quoted, sizeof quoted, "\"%s\"", key);
    const char *p = strstr(json, quoted);
    if (p == NULL) return 0;
    p += strlen(quoted);
    while (*p == ' ' || *p == ':' || *p == '\n' || *p == '\t') p++;
    return *p == '"' && strncmp(p + 1, value, strlen(value)) == 0 && p[1 + strlen(value)] == '"';
}

/* The manifest arrived (worker thread): kept under the files dir, then the panel moves on. */
static void manifest_done(JNIEnv *env, void *arg, jboolean isError, jint status, jbyteArray data) {
    struct experience *e = arg;
    if (isError) {
        e->failed = 1;
    } else {
        char *body = aero_body(env, data), path[1300];
        e->imageAnchor = json_has(body, "anchor", "image");
        free(body);
        snprintf(path, sizeof path, "%s/manifest.json", e->dir);
        call_static(env, "com.adobe.aero.networking.NetworkHelper", "writeToFile", "(Ljava/lang/String;[B)V", str(env, path), data);
        e->downloaded = 1;
    }
    aero_run_on_ui(env, downloaded_on_ui, e);
}

static void load(JNIEnv *env, struct experience *e) {
    e->stage = LOADING;
    e->downloaded = e->failed = 0;
    show_download_state(env, e);
    aero_get(env, e->url, manifest_done, e);
}

JNIEXPORT void SCREEN(DeeplinkActivity, viewExperience)(JNIEnv *env, jobject thiz, jstring name, jstring thumbnail,
        jstring link, jstring publicLink, jstring url, jstring id) {
    aero_remember_loader(env, thiz);
    struct experience *e = &experience;
    if (e->activity != NULL) close_experience(env, e);
    aero_chars(env, name, e->title, sizeof e->title);
    aero_chars(env, thumbnail, e->thumbnail, sizeof e->thumbnail);
    aero_chars(env, link, e->link, sizeof e->link);
    aero_chars(env, publicLink, e->publicLink, sizeof e->publicLink);
    aero_chars(env, url, e->url, sizeof e->url);
    aero_chars(env, id, e->id, sizeof e->id);
    snprintf(e->dir, sizeof e->dir, "%s/experiences/%s", aero_files_dir(), e->id[0] ? e->id : "experience");
    jobject intent = aero_intent(env, thiz, SCREENS "MBSurfaceFragmentActivity");
    call_object(env, intent, "putExtra", "(Ljava/lang/String;J)Landroid/content/Intent;", str(env, "IMPL_PTR"), (jlong) (intptr_t) e);
    aero_start(env, thiz, intent);
}

JNIEXPORT void SCREEN(MBSurfaceFragmentActivity, didCreate)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e == NULL) return;
    drop(env, &e->activity);
    e->activity = (*env)->NewGlobalRef(env, thiz);
    add_overlay(env, e, SCREENS "MBLoadExperienceFragment");
    load(env, e);
}

JNIEXPORT void SCREEN(MBLoadExperienceFragment, didCreate)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e == NULL) return;
    drop(env, &e->panel);
    e->panel = (*env)->NewGlobalRef(env, thiz);
    downloaded_on_ui(env, e);
}

JNIEXPORT void SCREEN(MBLoadExperienceFragment, didTapBack)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e != NULL) close_experience(env, e);
}

JNIEXPORT void SCREEN(MBLoadExperienceFragment, didTapReattemptDownload)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e != NULL) load(env, e);
}

JNIEXPORT void SCREEN(MBLoadExperienceFragment, didTapReattemptLoadScene)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e != NULL) load(env, e);
}

JNIEXPORT void SCREEN(MBSurfaceFindFragment, didCreate)(JNIEnv *env, jobject thiz) {}

JNIEXPORT void SCREEN(MBSurfaceFindFragment, didTapBack)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e != NULL) close_experience(env, e);
}

/* The scene is placed where the user tapped: the viewer's chrome replaces the search. */
JNIEXPORT void SCREEN(MBSurfaceFindFragment, didTapToPlace)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e == NULL || e->stage != PLACING) return;
    e->stage = VIEWING;
    remove_overlay(env, e, SCREENS "MBSurfaceFindFragment");
    add_overlay(env, e, SCREENS "MBViewerFragment");
}

struct image_find { jobject fragment; char path[1300]; };

static void image_on_ui(JNIEnv *env, void *arg) {
    struct image_find *find = arg;
    call(env, find->fragment, "setupContent", "(Ljava/lang/String;Ljava/lang/String;Z)V",
         str(env, experience.title), str(env, find->path), JNI_FALSE);
    (*env)->DeleteGlobalRef(env, find->fragment);
    free(find);
}

static void image_downloaded(JNIEnv *env, void *arg, int ok) { aero_run_on_ui(env, image_on_ui, arg); }

/* The image search shows the image to look for: the thumbnail, downloaded next to the manifest. */
JNIEXPORT void SCREEN(MBImageFindFragment, didCreate)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e == NULL) return;
    struct image_find *find = malloc(sizeof *find);
    find->fragment = (*env)->NewGlobalRef(env, thiz);
    snprintf(find->path, sizeof find->path, "%s/thumbnail", e->dir);
    jclass cls = aero_class(env, "com.adobe.aero.networking.NetworkCallback");
    jobject callback = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    aero_callback_then(env, callback, image_downloaded, find);
    call_static(env, "com.adobe.aero.networking.NetworkHelper", "downloadFromURL",
                "(Ljava/lang/String;Ljava/lang/String;Lcom/adobe/aero/networking/NetworkCallback;)V",
                str(env, e->thumbnail), str(env, find->path), callback);
}

JNIEXPORT void SCREEN(MBImageFindFragment, didTapBack)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e != NULL) close_experience(env, e);
}

JNIEXPORT void SCREEN(MBViewerFragment, didCreate)(JNIEnv *env, jobject thiz) {}

JNIEXPORT void SCREEN(MBViewerFragment, didTapBack)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e != NULL) close_experience(env, e);
}

/* Reload: the experience is downloaded again behind the loading panel, then placed again. */
JNIEXPORT void SCREEN(MBViewerFragment, didTapReload)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e == NULL) return;
    remove_overlay(env, e, SCREENS "MBViewerFragment");
    add_overlay(env, e, SCREENS "MBLoadExperienceFragment");
    load(env, e);
}

JNIEXPORT void SCREEN(MBViewerFragment, didTapReportAbuse)(JNIEnv *env, jobject thiz) {
    struct experience *e = experience_of(env, thiz);
    if (e == NULL) return;
    jobject intent = aero_intent(env, e->activity, SCREENS "MBReportAbuseFragmentActivity");
    const char *putExtra = "(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;";
    call_object(env, intent, "putExtra", putExtra, str(env, "INTENT_DOCUMENT_ASSET_ID"), str(env, e->id));
    call_object(env, intent, "putExtra", putExtra, str(env, "INTENT_CONTENT_URL"), str(env, e->link));
    aero_start(env, e->activity, intent);
}

/* ---- Report abuse ---- */

static const char *reasons[] = {"abuse", "defamation", "pornography", "trademark", "hate", "other"};

JNIEXPORT void SCREEN(MBReportAbuseFragmentActivity, didCreate)(JNIEnv *env, jobject thiz) {}

JNIEXPORT void SCREEN(MBReportAbuseFragmentActivity, didTapCancel)(JNIEnv *env, jobject thiz) { finish(env, thiz); }

/* The form opens for a result, with the reason and the reported content. */
JNIEXPORT void SCREEN(MBReportAbuseFragmentActivity, didTapReason)(JNIEnv *env, jobject thiz, jstring reasonType) {
    char type[32];
    aero_chars(env, reasonType, type, sizeof type);
    int index = 5;
    for (int i = 0; i < 6; i++) if (strcmp(reasons[i], type) == 0) index = i;
    jobject intent = aero_intent(env, thiz, SCREENS "MBReportAbuseFormFragmentActivity");
    call_object(env, intent, "putExtras", "(Landroid/content/Intent;)Landroid/content/Intent;",
                call_object(env, thiz, "getIntent", "()Landroid/content/Intent;"));
    call_object(env, intent, "putExtra", "(Ljava/lang/String;I)Landroid/content/Intent;", str(env, "INTENT_EXTRA_REASON_TYPE"), index);
    call(env, thiz, "startActivityForResult", "(Landroid/content/Intent;I)V", intent, 1);
}

JNIEXPORT void SCREEN(MBReportAbuseFormFragmentActivity, didCreate)(JNIEnv *env, jobject thiz) {}

JNIEXPORT void SCREEN(MBReportAbuseFormFragmentActivity, didTapCancel)(JNIEnv *env, jobject thiz) { finish(env, thiz); }

struct report { jobject form; int sent; };

static void report_on_ui(JNIEnv *env, void *arg) {
    struct report *report = arg;
    if (report->sent) {
        call(env, report->form, "setResult", "(I)V", -1 /* RESULT_OK */);
        finish(env, report->form);
    } else {
        call(env, report->form, "showErrorToast", "()V");
    }
    (*env)->DeleteGlobalRef(env, report->form);
    free(report);
}

static void report_done(JNIEnv *env, void *arg, jboolean isError, jint status, jbyteArray data) {
    ((struct report *) arg)->sent = !isError;
    aero_run_on_ui(env, report_on_ui, arg);
}

static jstring extra(JNIEnv *env, jobject intent, const char *name) {
    jstring value = call_object(env, intent, "getStringExtra", "(Ljava/lang/String;)Ljava/lang/String;", str(env, name));
    return value != NULL ? value : str(env, "");
}

/* With no network the form says so; else the report is posted and the form closes once it is in. */
JNIEXPORT void SCREEN(MBReportAbuseFormFragmentActivity, didTapSend)(JNIEnv *env, jobject thiz, jstring name,
        jstring email, jstring comments) {
    jobject connectivity = call_object(env, thiz, "getSystemService", "(Ljava/lang/String;)Ljava/lang/Object;", str(env, "connectivity"));
    if (call_object(env, connectivity, "getActiveNetwork", "()Landroid/net/Network;") == NULL) {
        call(env, thiz, "showOfflineToast", "()V");
        return;
    }
    jobject intent = call_object(env, thiz, "getIntent", "()Landroid/content/Intent;");
    jint index = (*env)->CallIntMethod(env, intent, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, intent),
            "getIntExtra", "(Ljava/lang/String;I)I"), str(env, "INTENT_EXTRA_REASON_TYPE"), 5);
    jclass jsonClass = aero_class(env, "org.json.JSONObject");
    jobject json = (*env)->NewObject(env, jsonClass, (*env)->GetMethodID(env, jsonClass, "<init>", "()V"));
    const char *put = "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;";
    call_object(env, json, "put", put, str(env, "reason"), str(env, reasons[index >= 0 && index < 6 ? index : 5]));
    call_object(env, json, "put", put, str(env, "name"), name);
    call_object(env, json, "put", put, str(env, "email"), email);
    call_object(env, json, "put", put, str(env, "comments"), comments);
    call_object(env, json, "put", put, str(env, "assetId"), extra(env, intent, "INTENT_DOCUMENT_ASSET_ID"));
    call_object(env, json, "put", put, str(env, "contentUrl"), extra(env, intent, "INTENT_CONTENT_URL"));
    char url[600];
    snprintf(url, sizeof url, "%s/reports", aero_setting(env, "SETTING_URL_BASE_AR"));
    struct report *report = calloc(1, sizeof *report);
    report->form = (*env)->NewGlobalRef(env, thiz);
    aero_post(env, 201, str(env, url), str(env, ""), str(env, aero_setting(env, "SETTING_API_KEY")), str(env, ""),
              str(env, "application/json"), call_object(env, json, "toString", "()Ljava/lang/String;"), report_done, report);
}

/* ---- Home and settings ---- */

JNIEXPORT void SCREEN(MBDiscoverFragmentActivity, didCreate)(JNIEnv *env, jobject thiz) {}

JNIEXPORT void SCREEN(MBDiscoverFragmentActivity, didTapBack)(JNIEnv *env, jobject thiz) { finish(env, thiz); }

JNIEXPORT void SCREEN(MBDiscoverFragmentActivity, goToSettings)(JNIEnv *env, jobject thiz) {
    aero_start(env, thiz, aero_intent(env, thiz, SCREENS "MBSettingsFragmentActivity"));
}

JNIEXPORT void SCREEN(MBSettingsFragmentActivity, didCreate)(JNIEnv *env, jobject thiz) {}

JNIEXPORT void SCREEN(MBSettingsFragmentActivity, didTapBack)(JNIEnv *env, jobject thiz) { finish(env, thiz); }

/* From the launcher, the engine opens the home screen in its place (once it is in the build). */
void aero_navigate_from(JNIEnv *env, jobject activity, const char *className) {
    if (activity == NULL) return;
    if (ends_with(className, ".screens.MainActivity")) {
        jobject home = aero_intent(env, activity, SCREENS "MBDiscoverFragmentActivity");
        if (home == NULL) return;
        aero_start(env, activity, home);
        finish(env, activity);
    }
}
