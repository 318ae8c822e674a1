/*
 * Engine stand-in (see native-lib.c): the natives of the manager wrappers and the networking
 * bridge. Scene, anchor, interaction and system calls keep plain state; nothing is rendered.
 */
#include "native-lib.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NATIVE(cls, name) JNICALL Java_com_adobe_aero_managers_##cls##_##name
#define VOID_NATIVE(cls, name, ...) \
    JNIEXPORT void NATIVE(cls, name)(JNIEnv *env, jclass c, ##__VA_ARGS__)

static void set_boolean(JNIEnv *env, jobjectArray out, jboolean value) {
    if (out == NULL || (*env)->GetArrayLength(env, out) < 1) return;
    jclass booleanClass = (*env)->FindClass(env, "java/lang/Boolean");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, booleanClass, "valueOf", "(Z)Ljava/lang/Boolean;");
    (*env)->SetObjectArrayElement(env, out, 0, (*env)->CallStaticObjectMethod(env, booleanClass, valueOf, value));
}

static void set_string(JNIEnv *env, jobjectArray out, const char *value) {
    if (out == NULL || (*env)->GetArrayLength(env, out) < 1) return;
    (*env)->SetObjectArrayElement(env, out, 0, (*env)->NewStringUTF(env, value));
}

/* ---- Lifecycle ---- */

static int rendererStarted, backgrounded, resumed, surfaceWidth, surfaceHeight;
static char scenePath[1024];

VOID_NATIVE(LifecycleManagerWrapper, onBackgroundNative) { backgrounded = 1; resumed = 0; }
VOID_NATIVE(LifecycleManagerWrapper, onCloseNative) { rendererStarted = 0; }
VOID_NATIVE(LifecycleManagerWrapper, onResizeNative, jint w, jint h) { surfaceWidth = w; surfaceHeight = h; }
VOID_NATIVE(LifecycleManagerWrapper, onResumeNative) { backgrounded = 0; resumed = 1; }
VOID_NATIVE(LifecycleManagerWrapper, setNewSurfaceNative, jobject surface, jobject activity) {}
VOID_NATIVE(LifecycleManagerWrapper, startRendererNative, jobject surface, jobject activity, jstring path) {
    aero_chars(env, path, scenePath, sizeof scenePath);
    rendererStarted = 1;
    aero_log(env, "renderer started");
    aero_renderer_did_start(env);
}

int aero_renderer_started(void) { return rendererStarted; }

/* ---- Touches ---- */

static int activePointers;
static float lastX, lastY;

static void last_point(JNIEnv *env, jfloatArray points) {
    jsize n = points == NULL ? 0 : (*env)->GetArrayLength(env, points);
    if (n >= 2) {
        jfloat xy[2];
        (*env)->GetFloatArrayRegion(env, points, n - 2, 2, xy);
        lastX = xy[0];
        lastY = xy[1];
    }
}

VOID_NATIVE(TouchControllerWrapper, touchesStartedNative, jfloatArray value, jfloatArray others) {
    last_point(env, value);
    activePointers = 1 + (others == NULL ? 0 : (*env)->GetArrayLength(env, others) / 2);
}
VOID_NATIVE(TouchControllerWrapper, touchesMovedNative, jfloatArray value) { last_point(env, value); }
VOID_NATIVE(TouchControllerWrapper, touchesEndedNative, jfloatArray last, jfloatArray remaining) {
    last_point(env, last);
    activePointers = remaining == NULL ? 0 : (*env)->GetArrayLength(env, remaining) / 2;
}

/* ---- Anchors ---- */

static int anchorKind; /* 0 none, 1 surface, 2 image preview, 3 committed */
static int anchorIndicatorVisible;
static float anchorScale = 1.0f;

VOID_NATIVE(AnchorManagerWrapper, anchorPositionInWorldSpaceNative, jfloatArray position) {
    if (position != NULL && (*env)->GetArrayLength(env, position) >= 3) {
        jfloat origin[3] = {0, 0, 0};
        (*env)->SetFloatArrayRegion(env, position, 0, 3, origin);
    }
}
VOID_NATIVE(AnchorManagerWrapper, clearImageAnchorNative) { if (anchorKind == 2) anchorKind = 0; }
VOID_NATIVE(AnchorManagerWrapper, commitAnchorNative) { anchorKind = 3; }
VOID_NATIVE(AnchorManagerWrapper, createSurfaceAnchorNative) { anchorKind = 1; }
VOID_NATIVE(AnchorManagerWrapper, getAnchorDescriptionNative, jobject completion) {
    static const char *names[] = {"none", "surface", "image", "committed"};
    jclass cls = (*env)->GetObjectClass(env, completion);
    jmethodID cb = (*env)->GetMethodID(env, cls, "callback", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, completion, cb, (*env)->NewStringUTF(env, names[anchorKind]));
}
VOID_NATIVE(AnchorManagerWrapper, previewImageAnchorNative, jfloat scale) { anchorKind = 2; anchorScale = scale; }
VOID_NATIVE(AnchorManagerWrapper, previewImageAnchorNativeWithMarker, jstring marker, jfloat w, jfloat h) { anchorKind = 2; }
VOID_NATIVE(AnchorManagerWrapper, revertAnchorNative) { anchorKind = 0; }
VOID_NATIVE(AnchorManagerWrapper, setAnchorIndicatorVisibilityNative, jboolean visible) { anchorIndicatorVisible = visible; }
VOID_NATIVE(AnchorManagerWrapper, switchToSurfaceAnchorNative) { anchorKind = 1; }

/* ---- Nodes: a small table of uuid -> name, with an undo depth ---- */

#define MAX_NODES 128
static struct node { char id[40]; char name[128]; int isParent; int alive; } nodes[MAX_NODES];
static int nodeCount, undoDepth, redoDepth, nextNodeId = 1;
static char selected[40];

static struct node *find_node(const char *id) {
    for (int i = 0; i < nodeCount; i++) if (nodes[i].alive && strcmp(nodes[i].id, id) == 0) return &nodes[i];
    return NULL;
}

static int name_taken(const char *name) {
    for (int i = 0; i < nodeCount; i++) if (nodes[i].alive && strcmp(nodes[i].name, name) == 0) return 1;
    return 0;
}

/* Writes into out a name not yet used: name, name 2, name 3, ... */
static void uniquify(const char *name, char *out, size_t size) {
    snprintf(out, size, "%s", name);
    for (int n = 2; name_taken(out); n++) snprintf(out, size, "%s %d", name, n);
}

static struct node *add_node(const char *name, int isParent) {
    if (nodeCount >= MAX_NODES) return NULL;
    struct node *node = &nodes[nodeCount++];
    snprintf(node->id, sizeof node->id, "node-%d", nextNodeId++);
    uniquify(name, node->name, sizeof node->name);
    node->isParent = isParent;
    node->alive = 1;
    snprintf(selected, sizeof selected, "%s", node->id);
    return node;
}

static void add_node_out(JNIEnv *env, jstring fileName, jobjectArray outId, jobjectArray outName) {
    char name[128];
    struct node *node = add_node(aero_chars(env, fileName, name, sizeof name), 0);
    set_string(env, outId, node ? node->id : "");
    set_string(env, outName, node ? node->name : "");
}

VOID_NATIVE(NodeManagerWrapper, addAudioNodeNative, jstring path, jstring marker, jobjectArray errors) {
    char file[1024];
    aero_chars(env, path, file, sizeof file);
    FILE *f = fopen(file, "rb");
    if (f == NULL) { set_string(env, errors, "audio file not found"); return; }
    fclose(f);
    const char *base = strrchr(file, '/');
    add_node(base ? base + 1 : file, 0);
}
VOID_NATIVE(NodeManagerWrapper, addPlaceholderForFileWithNameAtOriginNative, jstring fileName, jobjectArray outId, jobjectArray outName) {
    add_node_out(env, fileName, outId, outName);
}
VOID_NATIVE(NodeManagerWrapper, addPlaceholderForFileWithNameNative, jstring fileName, jfloatArray at, jfloat scale,
            jobjectArray outId, jobjectArray outName) {
    add_node_out(env, fileName, outId, outName);
}
VOID_NATIVE(NodeManagerWrapper, canGroupSelectionNative, jobjectArray canGroup) { set_boolean(env, canGroup, selected[0] != 0); }
VOID_NATIVE(NodeManagerWrapper, canUndoRedoNative, jobjectArray canUndo, jobjectArray canRedo) {
    set_boolean(env, canUndo, undoDepth > 0);
    set_boolean(env, canRedo, redoDepth > 0);
}
JNIEXPORT jboolean NATIVE(NodeManagerWrapper, canUngroupNodeWithIdNative)(JNIEnv *env, jclass c, jstring id) {
    char k[40];
    struct node *node = find_node(aero_chars(env, id, k, sizeof k));
    return node != NULL && node->isParent;
}
VOID_NATIVE(NodeManagerWrapper, deleteSelectedObjectNative) {
    struct node *node = find_node(selected);
    if (node) { node->alive = 0; selected[0] = 0; }
}
VOID_NATIVE(NodeManagerWrapper, duplicateSelectedObjectNative) {
    struct node *node = find_node(selected);
    if (node) add_node(node->name, node->isParent);
}
VOID_NATIVE(NodeManagerWrapper, exitSceneNative) { nodeCount = 0; selected[0] = 0; undoDepth = redoDepth = 0; }
VOID_NATIVE(NodeManagerWrapper, groupSelectionWithNameNative, jstring groupName, jobjectArray outId) {
    char name[128];
    struct node *group = add_node(aero_chars(env, groupName, name, sizeof name), 1);
    set_string(env, outId, group ? group->id : "");
}
JNIEXPORT jboolean NATIVE(NodeManagerWrapper, isNameValidNative)(JNIEnv *env, jclass c, jstring name) {
    char n[128];
    aero_chars(env, name, n, sizeof n);
    return n[0] != 0 && !name_taken(n);
}
JNIEXPORT jobjectArray NATIVE(NodeManagerWrapper, namesForNodesWithUuidsNative)(JNIEnv *env, jclass c, jobjectArray uuids) {
    jsize n = uuids == NULL ? 0 : (*env)->GetArrayLength(env, uuids);
    jobjectArray names = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (jsize i = 0; i < n; i++) {
        char k[40];
        struct node *node = find_node(aero_chars(env, (jstring) (*env)->GetObjectArrayElement(env, uuids, i), k, sizeof k));
        (*env)->SetObjectArrayElement(env, names, i, (*env)->NewStringUTF(env, node ? node->name : ""));
    }
    return names;
}
VOID_NATIVE(NodeManagerWrapper, nodeSupportsSpacingNative, jstring first, jobjectArray all, jobjectArray out) {
    set_boolean(env, out, all != NULL && (*env)->GetArrayLength(env, all) > 1);
}
VOID_NATIVE(NodeManagerWrapper, nodesWithUuidsContainsPlaceholderNative, jobjectArray ids, jobjectArray out) {
    set_boolean(env, out, JNI_FALSE);
}
VOID_NATIVE(NodeManagerWrapper, popUndoNative) { if (undoDepth > 0) undoDepth--; }
VOID_NATIVE(NodeManagerWrapper, pushUndoNative) { undoDepth++; redoDepth = 0; }
VOID_NATIVE(NodeManagerWrapper, redoNative) { if (redoDepth > 0) { redoDepth--; undoDepth++; } }
VOID_NATIVE(NodeManagerWrapper, removeNodeNative, jstring id) {
    char k[40];
    struct node *node = find_node(aero_chars(env, id, k, sizeof k));
    if (node) node->alive = 0;
}
VOID_NATIVE(NodeManagerWrapper, renameNodeWithIdNative, jstring id, jstring newName) {
    char k[40];
    struct node *node = find_node(aero_chars(env, id, k, sizeof k));
    if (node) aero_chars(env, newName, node->name, sizeof node->name);
}
VOID_NATIVE(NodeManagerWrapper, replaceMeshWithErrorNative, jstring id, jstring message, jobjectArray outId) {
    char k[40];
    struct node *node = find_node(aero_chars(env, id, k, sizeof k));
    set_string(env, outId, node ? node->id : "");
}
static void replace_mesh(JNIEnv *env, jstring id, jstring fileName, jobjectArray outId, jobjectArray outName) {
    char k[40];
    struct node *node = find_node(aero_chars(env, id, k, sizeof k));
    if (node) aero_chars(env, fileName, node->name, sizeof node->name);
    set_string(env, outId, node ? node->id : "");
    set_string(env, outName, node ? node->name : "");
}
VOID_NATIVE(NodeManagerWrapper, replaceMeshWithUuidWithFileNative, jstring id, jstring path, jstring file, jboolean requested,
            jobjectArray outId, jobjectArray outName) {
    replace_mesh(env, id, file, outId, outName);
}
VOID_NATIVE(NodeManagerWrapper, replaceMeshWithUuidWithImageNative, jstring id, jstring path, jstring file, jboolean requested,
            jobjectArray outId, jobjectArray outName) {
    replace_mesh(env, id, file, outId, outName);
}
VOID_NATIVE(NodeManagerWrapper, resetBehaviorsNative) {}
VOID_NATIVE(NodeManagerWrapper, sceneChildrenUpdatedNative) {}
VOID_NATIVE(NodeManagerWrapper, setSceneVisibilityNative, jboolean visible) {}
VOID_NATIVE(NodeManagerWrapper, undoNative) { if (undoDepth > 0) { undoDepth--; redoDepth++; } }
VOID_NATIVE(NodeManagerWrapper, ungroupNodeWithIdNative, jstring id, jobjectArray out) {
    char k[40];
    struct node *node = find_node(aero_chars(env, id, k, sizeof k));
    int ok = node != NULL && node->isParent;
    if (ok) node->alive = 0;
    set_boolean(env, out, ok);
}
JNIEXPORT jstring NATIVE(NodeManagerWrapper, uniquifyNameNative)(JNIEnv *env, jclass c, jstring name, jboolean isParent) {
    char n[128], out[140];
    uniquify(aero_chars(env, name, n, sizeof n), out, sizeof out);
    return (*env)->NewStringUTF(env, out);
}
VOID_NATIVE(NodeManagerWrapper, waitAudioLoadedOrFailedNative, jstring id, jobjectArray success) {
    char k[40];
    set_boolean(env, success, find_node(aero_chars(env, id, k, sizeof k)) != NULL);
}

/* ---- Interaction: the selection and its rotation ---- */

static float rotation[3];
static int selectionUiVisible, multiselecting;

VOID_NATIVE(InteractionManagerWrapper, beginMultiselectNative) { multiselecting = 1; }
VOID_NATIVE(InteractionManagerWrapper, clearRotationNative) { rotation[0] = rotation[1] = rotation[2] = 0; }
VOID_NATIVE(InteractionManagerWrapper, clearSelectionNative) { selected[0] = 0; }
VOID_NATIVE(InteractionManagerWrapper, commitMultiselectNative) { multiselecting = 0; }
VOID_NATIVE(InteractionManagerWrapper, getSelectedObjectLocationNative) {}
VOID_NATIVE(InteractionManagerWrapper, getSelectionNative, jobjectArray selection) {
    if (selection == NULL || (*env)->GetArrayLength(env, selection) < 1) return;
    int n = selected[0] ? 1 : 0;
    jobjectArray ids = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    if (n) (*env)->SetObjectArrayElement(env, ids, 0, (*env)->NewStringUTF(env, selected));
    (*env)->SetObjectArrayElement(env, selection, 0, ids);
}
VOID_NATIVE(InteractionManagerWrapper, hideSelectionUINative) { selectionUiVisible = 0; }
VOID_NATIVE(InteractionManagerWrapper, onTouchEndedNative, jfloat x, jfloat y) { lastX = x; lastY = y; }
VOID_NATIVE(InteractionManagerWrapper, onTouchMovedNative, jfloat x, jfloat y) { lastX = x; lastY = y; }
VOID_NATIVE(InteractionManagerWrapper, onTouchStartNative, jfloat x, jfloat y) { lastX = x; lastY = y; }
VOID_NATIVE(InteractionManagerWrapper, revertMultiselectNative) { multiselecting = 0; }
VOID_NATIVE(InteractionManagerWrapper, rotateOnXNative, jfloat a) { rotation[0] += a; }
VOID_NATIVE(InteractionManagerWrapper, rotateOnYNative, jfloat a) { rotation[1] += a; }
VOID_NATIVE(InteractionManagerWrapper, rotateOnZNative, jfloat a) { rotation[2] += a; }
VOID_NATIVE(InteractionManagerWrapper, setSelectedRotationOnXNative, jfloat a) { rotation[0] = a; }
VOID_NATIVE(InteractionManagerWrapper, setSelectedRotationOnYNative, jfloat a) { rotation[1] = a; }
VOID_NATIVE(InteractionManagerWrapper, setSelectedRotationOnZNative, jfloat a) { rotation[2] = a; }
VOID_NATIVE(InteractionManagerWrapper, showSelectionUINative) { selectionUiVisible = 1; }

/* ---- Persistence ---- */

VOID_NATIVE(PersistenceManagerWrapper, loadSceneFromFilepathNative, jstring path, jobjectArray exists, jobjectArray message) {
    char file[1024];
    FILE *f = fopen(aero_chars(env, path, file, sizeof file), "rb");
    set_boolean(env, exists, f != NULL);
    set_string(env, message, f != NULL ? "scene loaded" : "scene file not found");
    if (f) { snprintf(scenePath, sizeof scenePath, "%s", file); fclose(f); }
}

/* ---- System: tracking switches ---- */

static int editMode, imageTracking, litPlanes, proPerformance, relocalization, playing = 1, debugInfo, surfaceTypes;

static void call_completion(JNIEnv *env, jobject callback) {
    if (callback == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, callback);
    (*env)->CallVoidMethod(env, callback, (*env)->GetMethodID(env, cls, "callback", "()V"));
}

VOID_NATIVE(SystemManagerWrapper, clearCacheComponentsNative) {}
VOID_NATIVE(SystemManagerWrapper, detectSurfacesNative, jint type, jboolean on) {
    if (on) surfaceTypes |= 1 << type; else surfaceTypes &= ~(1 << type);
}
VOID_NATIVE(SystemManagerWrapper, imageTrackingNative) { imageTracking = 1; }
VOID_NATIVE(SystemManagerWrapper, logAppInfoNative, jstring info) {
    char line[512];
    aero_log(env, aero_chars(env, info, line, sizeof line));
}
VOID_NATIVE(SystemManagerWrapper, manualStateRestoreNative) {}
VOID_NATIVE(SystemManagerWrapper, pauseNative) { playing = 0; }
VOID_NATIVE(SystemManagerWrapper, playNative) { playing = 1; }
VOID_NATIVE(SystemManagerWrapper, prepareSceneNative, jobject callback) { call_completion(env, callback); }
VOID_NATIVE(SystemManagerWrapper, renderDebugInfoNative, jboolean v) { debugInfo = v; }
VOID_NATIVE(SystemManagerWrapper, rerunTrackingNative, jboolean v) {}
VOID_NATIVE(SystemManagerWrapper, setAllowLitPlanesNative, jboolean v) { litPlanes = v; }
VOID_NATIVE(SystemManagerWrapper, setDeviceOrientationNative, jstring orientation, jobject callback) { call_completion(env, callback); }
VOID_NATIVE(SystemManagerWrapper, setEditModeNative, jboolean v) { editMode = v; }
VOID_NATIVE(SystemManagerWrapper, setImageTrackingNative, jboolean v) { imageTracking = v; }
VOID_NATIVE(SystemManagerWrapper, setProUserPerformanceNative, jboolean v) { proPerformance = v; }
VOID_NATIVE(SystemManagerWrapper, setRelocalizationEnabledNative, jboolean v) { relocalization = v; }
VOID_NATIVE(SystemManagerWrapper, worldTrackingNative) { imageTracking = 0; }

/* ---- Sharing: a deeplink names the manifest; the engine reports it and completes ---- */

VOID_NATIVE(SharingManagerWrapper, handleDeeplinkNative, jstring link, jstring domain, jstring path, jobject callback) {
    char l[1024], p[1024];
    aero_chars(env, link, l, sizeof l);
    aero_chars(env, path, p, sizeof p);
    jclass cls = (*env)->GetObjectClass(env, callback);
    jmethodID gotManifest = (*env)->GetMethodID(env, cls, "gotManifest", "(Ljava/lang/String;)V");
    jmethodID gotResponse = (*env)->GetMethodID(env, cls, "gotResponse", "(Ljava/lang/String;)V");
    jmethodID complete = (*env)->GetMethodID(env, cls, "complete", "(Ljava/lang/String;Ljava/lang/String;)V");
    const char *item = strrchr(p, '/');
    item = item ? item + 1 : p;
    (*env)->CallVoidMethod(env, callback, gotManifest, (*env)->NewStringUTF(env, l));
    (*env)->CallVoidMethod(env, callback, gotResponse, (*env)->NewStringUTF(env, p));
    (*env)->CallVoidMethod(env, callback, complete, (*env)->NewStringUTF(env, "view"), (*env)->NewStringUTF(env, item));
}

/* ---- Networking: requests the engine starts through NetworkHelper, keyed by their handle ---- */

struct aero_request { aero_response done; void *arg; };

static jlong request_handle(aero_response done, void *arg) {
    struct aero_request *request = malloc(sizeof *request);
    request->done = done;
    request->arg = arg;
    return (jlong) (intptr_t) request;
}

static void answer_request(JNIEnv *env, jlong handle, jboolean isError, jint status, jbyteArray data) {
    struct aero_request *request = (struct aero_request *) (intptr_t) handle;
    if (request == NULL) return;
    request->done(env, request->arg, isError, status, data);
    free(request);
}

JNIEXPORT void JNICALL Java_com_adobe_aero_networking_NetworkHelper_doGetCallback(JNIEnv *env, jclass c, jlong handle,
        jboolean isError, jint status, jstring text, jbyteArray data) {
    answer_request(env, handle, isError, status, data);
}

JNIEXPORT void JNICALL Java_com_adobe_aero_networking_NetworkHelper_doPostCallback(JNIEnv *env, jclass c, jlong handle,
        jboolean isError, jint status, jstring text, jbyteArray data) {
    answer_request(env, handle, isError, status, data);
}

/* A GET through NetworkHelper.get; done(arg, ...) runs on its worker thread. */
void aero_get(JNIEnv *env, const char *url, aero_response done, void *arg) {
    jclass helper = aero_class(env, "com.adobe.aero.networking.NetworkHelper");
    jmethodID get = (*env)->GetStaticMethodID(env, helper, "get", "(ILjava/lang/String;J)V");
    (*env)->CallStaticVoidMethod(env, helper, get, 0, (*env)->NewStringUTF(env, url), request_handle(done, arg));
}

/* A POST of a body through NetworkHelper.post; done(arg, ...) runs on its worker thread. */
void aero_post(JNIEnv *env, int expectedStatus, jstring url, jstring token, jstring apiKey, jstring userId,
               jstring contentType, jstring body, aero_response done, void *arg) {
    jclass helper = aero_class(env, "com.adobe.aero.networking.NetworkHelper");
    jmethodID post = (*env)->GetStaticMethodID(env, helper, "post",
            "(ZILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V");
    (*env)->CallStaticVoidMethod(env, helper, post, JNI_TRUE, expectedStatus, url, token, apiKey, userId,
            (*env)->NewStringUTF(env, ""), contentType, body, request_handle(done, arg));
}

/* The body of a response, as a C string to free. */
char *aero_body(JNIEnv *env, jbyteArray data) {
    jsize n = data == NULL ? 0 : (*env)->GetArrayLength(env, data);
    char *body = malloc(n + 1);
    if (n > 0) (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) body);
    body[n] = 0;
    return body;
}

/* ServiceManagerWrapper.Response gets success and, on success, the body as "content". */
static void service_response(JNIEnv *env, void *arg, jboolean isError, jint status, jbyteArray data) {
    jobject callback = (jobject) arg;
    jclass mapClass = (*env)->FindClass(env, "java/util/HashMap");
    jobject map = (*env)->NewObject(env, mapClass, (*env)->GetMethodID(env, mapClass, "<init>", "()V"));
    jmethodID put = (*env)->GetMethodID(env, mapClass, "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    if (!isError && data != NULL) {
        char *body = aero_body(env, data);
        (*env)->CallObjectMethod(env, map, put, (*env)->NewStringUTF(env, "content"), (*env)->NewStringUTF(env, body));
        free(body);
    }
    jclass cls = (*env)->GetObjectClass(env, callback);
    jmethodID did = (*env)->GetMethodID(env, cls, "didReceiveResponse", "(ZLjava/util/HashMap;)V");
    (*env)->CallVoidMethod(env, callback, did, !isError, map);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    (*env)->DeleteGlobalRef(env, callback);
}

static jstring dict_get(JNIEnv *env, jobject dict, const char *key) {
    jclass mapClass = (*env)->GetObjectClass(env, dict);
    jmethodID get = (*env)->GetMethodID(env, mapClass, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jstring value = (jstring) (*env)->CallObjectMethod(env, dict, get, (*env)->NewStringUTF(env, key));
    return value != NULL ? value : (*env)->NewStringUTF(env, "");
}

/* An http post: sent through NetworkHelper.post; the response body comes back as "content". */
JNIEXPORT void JNICALL Java_com_adobe_aero_managers_ServiceManagerWrapper_act(JNIEnv *env, jobject thiz, jobject dict, jobject callback) {
    aero_remember_loader(env, thiz);
    char status[16];
    aero_chars(env, dict_get(env, dict, "successStatusCode"), status, sizeof status);
    aero_post(env, atoi(status), dict_get(env, dict, "url"), dict_get(env, dict, "token"), dict_get(env, dict, "apiKey"),
              dict_get(env, dict, "userId"), dict_get(env, dict, "contentType"), dict_get(env, dict, "body"),
              service_response, (*env)->NewGlobalRef(env, callback));
}

/* ---- NetworkCallback: a settled-once handle; the engine may chain a continuation to it ---- */

struct aero_callback { int pending; int ok; char message[256]; void (*done)(JNIEnv *, void *, int); void *arg; };

JNIEXPORT jlong JNICALL Java_com_adobe_aero_networking_NetworkCallback_create(JNIEnv *env, jobject thiz) {
    struct aero_callback *cb = calloc(1, sizeof *cb);
    cb->pending = 1;
    return (jlong) (intptr_t) cb;
}

/* Runs done(arg, ok) on the thread that settles the callback object's handle. */
void aero_callback_then(JNIEnv *env, jobject callback, void (*done)(JNIEnv *, void *, int), void *arg) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, callback), "cPtr", "J");
    struct aero_callback *cb = (struct aero_callback *) (intptr_t) (*env)->GetLongField(env, callback, field);
    cb->done = done;
    cb->arg = arg;
}

static void settle(JNIEnv *env, struct aero_callback *cb, int ok) {
    cb->ok = ok;
    cb->pending = 0;
    if (cb->done != NULL) cb->done(env, cb->arg, ok);
}

JNIEXPORT void JNICALL Java_com_adobe_aero_networking_NetworkCallback_onErrorNative(JNIEnv *env, jobject thiz, jlong ptr, jstring msg) {
    struct aero_callback *cb = (struct aero_callback *) (intptr_t) ptr;
    if (cb == NULL || !cb->pending) return;
    aero_chars(env, msg, cb->message, sizeof cb->message);
    char line[300];
    snprintf(line, sizeof line, "download failed: %s", cb->message);
    aero_log(env, line);
    settle(env, cb, 0);
}

JNIEXPORT void JNICALL Java_com_adobe_aero_networking_NetworkCallback_onSuccessNative(JNIEnv *env, jobject thiz, jlong ptr) {
    struct aero_callback *cb = (struct aero_callback *) (intptr_t) ptr;
    if (cb == NULL || !cb->pending) return;
    settle(env, cb, 1);
}
