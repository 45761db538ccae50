/* Stand-in for China Unicom's native library unicompurcore: only getDataFormat, which the
 * payment status check calls. It gives a plain digest (FNV-1a, 64 bit) of the text in hex:
 * a stand-in, not security. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_com_unicom_smspurchase_PurSecurityIF_getDataFormat(JNIEnv *env, jclass cls, jstring text)
{
	const char *s = (*env)->GetStringUTFChars(env, text, NULL);
	unsigned long long h = 1469598103934665603ULL;
	char hex[17];
	const char *p;

	for (p = s; *p; p++) {
		h ^= (unsigned char) *p;
		h *= 1099511628211ULL;
	}
	(*env)->ReleaseStringUTFChars(env, text, s);
	snprintf(hex, sizeof hex, "%016llx", h);
	return (*env)->NewStringUTF(env, hex);
}
