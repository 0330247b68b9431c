/*
 * Stand-in for the app's native library "cctool" (libcctool.so, not in the tree): the JNI side of
 * comm.cchong.cctool.CCNativeTool. encode() joins the device ids and turns them into a stable client id
 * (a 64-bit FNV-1a hash of the joined ids, as 16 hex digits).
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>

static uint64_t fnv1a(uint64_t h, const char *s) {
    for (; *s; s++) {
        h ^= (unsigned char) *s;
        h *= 1099511628211ULL;
    }
    return h;
}

static jstring to_hex(JNIEnv *env, uint64_t h) {
    char buf[17];
    snprintf(buf, sizeof buf, "%016llx", (unsigned long long) h);
    return (*env)->NewStringUTF(env, buf);
}

static uint64_t add_string(JNIEnv *env, uint64_t h, jstring s) {
    if (s == NULL) {
        return fnv1a(h, "|");
    }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    h = fnv1a(h, c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return fnv1a(h, "|");
}

JNIEXPORT jstring JNICALL Java_comm_cchong_cctool_CCNativeTool_encode(JNIEnv *env, jclass cls, jobjectArray ids) {
    uint64_t h = 14695981039346656037ULL;
    jsize n = ids == NULL ? 0 : (*env)->GetArrayLength(env, ids);
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, ids, i);
        h = add_string(env, h, s);
        if (s != NULL) {
            (*env)->DeleteLocalRef(env, s);
        }
    }
    return to_hex(env, h);
}
