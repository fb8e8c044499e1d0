/*
 * libauth: the native side of com.dralatro.auth.Auth.
 *
 * It keeps name/value parameters in memory. _init(context) stores the app's package name
 * ("package") and the device's Android id ("device_id", Settings.Secure.ANDROID_ID, or the
 * package name when the device has none). setParameters(name, value) stores or replaces a
 * value. getParameters(name) returns the stored value, except for "sn": the signature, 32
 * lower-case hex digits of MD5("name=value&" for every stored parameter in name order, then
 * the timestamp), followed by that timestamp in seconds.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct param {
    char *name;
    char *value;
    struct param *next; /* kept in name order */
} param;

static param *params;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void put(const char *name, const char *value) {
    pthread_mutex_lock(&lock);
    param **at = &params;
    while (*at && strcmp((*at)->name, name) < 0) {
        at = &(*at)->next;
    }
    if (*at && strcmp((*at)->name, name) == 0) {
        free((*at)->value);
        (*at)->value = strdup(value);
    } else {
        param *p = malloc(sizeof(param));
        p->name = strdup(name);
        p->value = strdup(value);
        p->next = *at;
        *at = p;
    }
    pthread_mutex_unlock(&lock);
}

/* The stored value as a new Java string, or NULL. */
static jstring get(JNIEnv *env, const char *name) {
    jstring result = NULL;
    pthread_mutex_lock(&lock);
    for (param *p = params; p; p = p->next) {
        if (strcmp(p->name, name) == 0) {
            result = (*env)->NewStringUTF(env, p->value);
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    return result;
}

static void put_java(JNIEnv *env, const char *name, jstring value) {
    if (value == NULL) {
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    put(name, chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

/* MD5 through java.security.MessageDigest, as 32 lower-case hex digits into out. */
static int md5_hex(JNIEnv *env, const char *text, char out[33]) {
    jclass digest_class = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID get_instance = (*env)->GetStaticMethodID(env, digest_class, "getInstance",
            "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digest = (*env)->GetMethodID(env, digest_class, "digest", "([B)[B");
    jobject md5 = (*env)->CallStaticObjectMethod(env, digest_class, get_instance, (*env)->NewStringUTF(env, "MD5"));
    if ((*env)->ExceptionCheck(env)) {
        return 0;
    }
    jsize length = (jsize) strlen(text);
    jbyteArray input = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, input, 0, length, (const jbyte *) text);
    jbyteArray hash = (*env)->CallObjectMethod(env, md5, digest, input);
    jbyte bytes[16];
    (*env)->GetByteArrayRegion(env, hash, 0, 16, bytes);
    for (int i = 0; i < 16; i++) {
        sprintf(out + 2 * i, "%02x", (unsigned char) bytes[i]);
    }
    return 1;
}

static jstring signature(JNIEnv *env) {
    char stamp[32];
    snprintf(stamp, sizeof stamp, "%ld", (long) time(NULL));
    size_t size = strlen(stamp) + 1;
    pthread_mutex_lock(&lock);
    for (param *p = params; p; p = p->next) {
        size += strlen(p->name) + strlen(p->value) + 2;
    }
    char *text = malloc(size);
    text[0] = '\0';
    for (param *p = params; p; p = p->next) {
        strcat(text, p->name);
        strcat(text, "=");
        strcat(text, p->value);
        strcat(text, "&");
    }
    pthread_mutex_unlock(&lock);
    strcat(text, stamp);
    char answer[33 + sizeof stamp];
    int ok = md5_hex(env, text, answer);
    free(text);
    if (!ok) {
        return NULL;
    }
    strcat(answer, stamp);
    return (*env)->NewStringUTF(env, answer);
}

JNIEXPORT jint JNICALL Java_com_dralatro_auth_Auth__1init(JNIEnv *env, jclass clazz, jobject context) {
    jclass context_class = (*env)->GetObjectClass(env, context);
    jmethodID package_name = (*env)->GetMethodID(env, context_class, "getPackageName", "()Ljava/lang/String;");
    jstring package = (*env)->CallObjectMethod(env, context, package_name);
    jmethodID resolver_of = (*env)->GetMethodID(env, context_class, "getContentResolver",
            "()Landroid/content/ContentResolver;");
    jobject resolver = (*env)->CallObjectMethod(env, context, resolver_of);
    jclass secure = (*env)->FindClass(env, "android/provider/Settings$Secure");
    jmethodID get_string = (*env)->GetStaticMethodID(env, secure, "getString",
            "(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;");
    jstring device = (*env)->CallStaticObjectMethod(env, secure, get_string, resolver,
            (*env)->NewStringUTF(env, "android_id"));
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        device = NULL;
    }
    put_java(env, "package", package);
    put_java(env, "device_id", device != NULL ? device : package);
    return 0;
}

JNIEXPORT void JNICALL Java_com_dralatro_auth_Auth_setParameters(JNIEnv *env, jclass clazz, jstring name, jstring value) {
    if (name == NULL || value == NULL) {
        return;
    }
    const char *key = (*env)->GetStringUTFChars(env, name, NULL);
    put_java(env, key, value);
    (*env)->ReleaseStringUTFChars(env, name, key);
}

JNIEXPORT jstring JNICALL Java_com_dralatro_auth_Auth_getParameters(JNIEnv *env, jclass clazz, jstring name) {
    if (name == NULL) {
        return NULL;
    }
    const char *key = (*env)->GetStringUTFChars(env, name, NULL);
    jstring result = strcmp(key, "sn") == 0 ? signature(env) : get(env, key);
    (*env)->ReleaseStringUTFChars(env, name, key);
    return result;
}
