/* Stand-in for the game's native code (libgame): it implements Plane's two native methods and
 * reports what it is told through android.util.Log, tag "game", as the game logs to logcat. */
#include <jni.h>
#include <stdio.h>

static void logGame(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_dornebex_yyzj_Plane_nativeGameBuyCallBack(JNIEnv *env, jclass cls,
        jint result, jint money, jint tip) {
    char msg[64];
    snprintf(msg, sizeof msg, "buy result=%d money=%d tip=%d", result, money, tip);
    logGame(env, msg);
}

JNIEXPORT void JNICALL Java_com_dornebex_yyzj_Plane_nativeSetSoundEnable(JNIEnv *env, jclass cls, jint enable) {
    char msg[32];
    snprintf(msg, sizeof msg, "sound enable=%d", enable);
    logGame(env, msg);
}
