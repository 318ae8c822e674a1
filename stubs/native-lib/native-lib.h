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

/* navigation.c: the engine's reaction to a newly set Activity. */
void aero_navigate_from(JNIEnv *env, jobject activity, const char *className);

#endif
