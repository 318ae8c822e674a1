/* Engine stand-in: the screen navigation the engine does (see native-lib.c). */
#include "native-lib.h"

#include <string.h>

static int ends_with(const char *s, const char *suffix) {
    size_t n = strlen(s), m = strlen(suffix);
    return n >= m && strcmp(s + n - m, suffix) == 0;
}

/* From the launcher, the engine opens the home screen (once that screen is in the build). */
void aero_navigate_from(JNIEnv *env, jobject activity, const char *className) {
    if (activity == NULL) return;
    if (ends_with(className, ".screens.MainActivity")) {
        aero_start(env, activity, aero_intent(env, activity, "com.adobe.aero.screens.MBDiscoverFragmentActivity"));
    }
}
