/* Shared helpers of the native engine stand-in (see native-lib.c). */
#ifndef AERO_NATIVE_LIB_H
#define AERO_NATIVE_LIB_H

#include <jni.h>
#include <stdint.h>

JNIEnv *aero_env(void);
void aero_remember_loader(JNIEnv *env, jobject classOrObject);
jclass aero_class(JNIEnv *env, const char *dottedName);
void aero_log(JNIEnv *env, const char *message);
const char *aero_chars(JNIEnv *env, jstring s, char *buf, size_t size);
const char *aero_class_name(JNIEnv *env, jobject obj, char *buf, size_t size);
jobject aero_intent(JNIEnv *env, jobject from, const char *activityClass);
void aero_start(JNIEnv *env, jobject from, jobject intent);
void aero_run_on_ui(JNIEnv *env, void (*fn)(JNIEnv *, void *), void *arg);
jobject aero_current_activity(JNIEnv *env);
const char *aero_files_dir(void);
const char *aero_external_dir(void);

const char *aero_setting(JNIEnv *env, const char *key);

/* managers.c: the renderer, and the engine's HTTP through NetworkHelper. */
int aero_renderer_started(void);
typedef void (*aero_response)(JNIEnv *env, void *arg, jboolean isError, jint status, jbyteArray data);
void aero_get(JNIEnv *env, const char *url, aero_response done, void *arg);
void aero_post(JNIEnv *env, int expectedStatus, jstring url, jstring token, jstring apiKey, jstring userId,
               jstring contentType, jstring body, aero_response done, void *arg);
char *aero_body(JNIEnv *env, jbyteArray data);
void aero_callback_then(JNIEnv *env, jobject callback, void (*done)(JNIEnv *, void *, int), void *arg);

/* navigation.c: the engine's reaction to a newly set Activity, and to the renderer's start. */
void aero_navigate_from(JNIEnv *env, jobject activity, const char *className);
void aero_renderer_did_start(JNIEnv *env);

#endif
