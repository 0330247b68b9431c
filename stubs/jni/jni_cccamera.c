/*
 * Stand-in for the app's native library "jni_cccamera" (libjni_cccamera.so, not in the tree): the JNI side of
 * com.fennonex.cardioface.XinjingLib. It reads the pulse from the 640x480 NV21 preview frames PreviewView hands to
 * handleVideoFrame(): the mean red level (finger on the lens, torch on) or green level (face) of the region of
 * interest (both averaged in mix mode), band-passed to 0.6-4 Hz, its beats found as peaks, their intervals turned
 * into beats per minute.
 * Calls back through XinjingLib: callbackRunningStatusChanged(running, false) on start and stop, the latest
 * 256 curve values after every frame, the current rate in tenths of a beat per minute once a second from 5 s of
 * signal on (0 while no regular pulse is found), and the final rate (same unit) once the rate has stayed steady; then it stops.
 * handlerInitialize() gets what PreviewView passes: frame rate (the frames' timing), ROI x, y, width, height.
 * State is one measurement at a time, reset by handlerInitialize() and setIsRunning(1).
 */
#include <jni.h>
#include <math.h>
#include <string.h>

#define W 640                 /* the preview size PreviewView sets */
#define H 480
#define CURVE 256             /* curve values handed to the views */
#define PEAKS 64
#define WINDOW_S 8.0          /* seconds of beats one rate is taken from */
#define MIN_RATE_S 5.0        /* signal needed before the first rate */
#define MIN_FINAL_S 10.0      /* signal needed before the final rate */
#define STEADY 5              /* rates in a row that must agree for the final rate */

typedef struct { double b0, b1, b2, a1, a2, z1, z2; } biquad;

static struct {
    float fps;
    int x0, y0, rw, rh;
    int finger, mix, running;
    long frames;
    double t, first;          /* signal time in seconds; level of the first frame */
    biquad hp, lp;
    float curve[CURVE];       /* ring of band-passed values (beats upwards) */
    double peakt[PEAKS];      /* ring of beat times */
    long npeaks;
    double lastPeak, lastPeakH, nextRate;
    int rates[STEADY], nrates;
} s;

static void design(biquad *f, double fc, int high) {
    double w = 2 * M_PI * fc / s.fps, c = cos(w), al = sin(w) / (2 * M_SQRT1_2), a0 = 1 + al;
    f->b0 = (high ? (1 + c) : (1 - c)) / 2 / a0;
    f->b1 = (high ? -(1 + c) : (1 - c)) / a0;
    f->b2 = f->b0;
    f->a1 = -2 * c / a0;
    f->a2 = (1 - al) / a0;
}

static void set_fps(float fps) {
    s.fps = fps;
    design(&s.hp, 0.6, 1);
    design(&s.lp, fps * 0.4 < 4.0 ? fps * 0.4 : 4.0, 0);
}

static double filter(biquad *f, double x) {
    double y = f->b0 * x + f->z1;
    f->z1 = f->b1 * x - f->a1 * y + f->z2;
    f->z2 = f->b2 * x - f->a2 * y;
    return y;
}

static void reset(void) {
    s.frames = 0;
    s.t = 0;
    s.npeaks = 0;
    s.lastPeak = -1;
    s.nextRate = MIN_RATE_S;
    s.nrates = 0;
    memset(s.curve, 0, sizeof s.curve);
    memset(&s.hp, 0, sizeof s.hp);
    memset(&s.lp, 0, sizeof s.lp);
    set_fps(s.fps);
}

static int clamp(int v, int lo, int hi) {
    return v < lo ? lo : v > hi ? hi : v;
}

/* Mean red (finger), green (face) or both (mix) level of the region of interest, every second pixel. */
static double roi_level(const unsigned char *f) {
    double sum = 0;
    int n = 0;
    for (int y = s.y0; y < s.y0 + s.rh; y += 2) {
        const unsigned char *row = f + y * W, *vu = f + W * H + (y / 2) * W;
        for (int x = s.x0; x < s.x0 + s.rw; x += 2) {
            int Y = row[x], V = vu[x & ~1] - 128, U = vu[(x & ~1) + 1] - 128;
            int r = clamp(Y + (1436 * V >> 10), 0, 255);
            int g = clamp(Y - ((352 * U + 731 * V) >> 10), 0, 255);
            sum += s.mix ? (r + g) / 2.0 : s.finger ? r : g;
            n++;
        }
    }
    return n ? sum / n : 0;
}

/* Beats per minute from the beats of the last WINDOW_S seconds; 0 when there are too few beats or their intervals
 * vary by more than 10 % (no regular pulse) or give a rate outside 40-200/min. */
static double rate_now(void) {
    long first = s.npeaks > PEAKS ? s.npeaks - PEAKS : 0, i = s.npeaks;
    while (i > first && s.peakt[(i - 1) % PEAKS] >= s.t - WINDOW_S) i--;
    long n = s.npeaks - i;
    if (n < 4) return 0;
    double sum = 0, sq = 0;
    for (long k = i + 1; k < s.npeaks; k++) {
        double d = s.peakt[k % PEAKS] - s.peakt[(k - 1) % PEAKS];
        sum += d;
        sq += d * d;
    }
    double mean = sum / (n - 1), sd = sqrt(fmax(sq / (n - 1) - mean * mean, 0)), bpm = 60 / mean;
    return sd / mean > 0.1 || bpm < 40 || bpm > 200 ? 0 : bpm;
}

static void running_changed(JNIEnv *env, jobject self, int running) {
    s.running = running;
    jclass c = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, c, "callbackRunningStatusChanged", "(ZZ)V");
    (*env)->CallVoidMethod(env, self, m, (jboolean) running, JNI_FALSE);
}

static int call_int(JNIEnv *env, jobject self, const char *name, int v) {
    jclass c = (*env)->GetObjectClass(env, self);
    (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, c, name, "(I)V"), (jint) v);
    return !(*env)->ExceptionCheck(env);
}

static int send_curve(JNIEnv *env, jobject self) {
    int n = s.frames < CURVE ? (int) s.frames : CURVE;
    float out[CURVE];
    for (int i = 0; i < n; i++) out[i] = s.curve[(s.frames - n + i) % CURVE];
    jfloatArray a = (*env)->NewFloatArray(env, n);
    (*env)->SetFloatArrayRegion(env, a, 0, n, out);
    jclass c = (*env)->GetObjectClass(env, self);
    (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, c, "callbackUpdateRealTimeCurve", "([FI)V"), a, n);
    (*env)->DeleteLocalRef(env, a);
    return !(*env)->ExceptionCheck(env);
}

JNIEXPORT void JNICALL Java_com_fennonex_cardioface_XinjingLib_handlerInitialize(JNIEnv *env, jobject self,
        jint fps, jint startX, jint startY, jint width, jint height) {
    s.x0 = clamp(startX, 0, W - 2);
    s.y0 = clamp(startY, 0, H - 2);
    s.rw = clamp(width, 2, W - s.x0);
    s.rh = clamp(height, 2, H - s.y0);
    s.fps = fps > 0 ? fps : 20;
    s.running = 0;
    reset();
}

/* PreviewView measures the preview rate from the wall clock; here the frames come from the caller at no camera's
 * pace, so they are timed at the rate handlerInitialize() gave (PreviewView asks the camera for 20/s). */
JNIEXPORT void JNICALL Java_com_fennonex_cardioface_XinjingLib_handlerUpdatePreviewFreq(JNIEnv *env, jobject self,
        jfloat freq) {
}

JNIEXPORT jint JNICALL Java_com_fennonex_cardioface_XinjingLib_setIsFingerMode(JNIEnv *env, jobject self, jint v) {
    return s.finger = v;
}

JNIEXPORT jint JNICALL Java_com_fennonex_cardioface_XinjingLib_setIsMixMode(JNIEnv *env, jobject self, jint v) {
    return s.mix = v;
}

JNIEXPORT jint JNICALL Java_com_fennonex_cardioface_XinjingLib_setIsRunning(JNIEnv *env, jobject self, jint v) {
    if (v) reset();
    running_changed(env, self, v != 0);
    return s.running;
}

JNIEXPORT void JNICALL Java_com_fennonex_cardioface_XinjingLib_handleVideoFrame(JNIEnv *env, jobject self,
        jbyteArray frame) {
    if (!s.running || frame == NULL || (*env)->GetArrayLength(env, frame) < W * H * 3 / 2) return;
    jbyte *f = (*env)->GetPrimitiveArrayCritical(env, frame, NULL);
    double level = roi_level((const unsigned char *) f);
    (*env)->ReleasePrimitiveArrayCritical(env, frame, f, JNI_ABORT);

    if (s.frames == 0) s.first = level;
    /* more blood under the skin takes light: beats are dips of the level, turned upwards here */
    float v = (float) -filter(&s.lp, filter(&s.hp, level - s.first));
    s.curve[s.frames % CURVE] = v;
    s.frames++;
    s.t += 1.0 / s.fps;

    /* the sample before this one is a beat when it tops its neighbours, is above 40 % of the last two seconds'
     * swing and lies 0.3 s (200/min) after the last beat, else it replaces that beat when higher */
    if (s.frames >= 3 && s.t > 1.0) {
        float a = s.curve[(s.frames - 3) % CURVE], b = s.curve[(s.frames - 2) % CURVE], amp = 0;
        int span = (int) (2 * s.fps);
        for (int i = 1; i <= span && i <= s.frames && i <= CURVE; i++)
            amp = fmaxf(amp, fabsf(s.curve[(s.frames - i) % CURVE]));
        if (b > a && b >= v && b > 0.4f * amp) {
            double den = a - 2 * b + v, pt = s.t - 2.0 / s.fps + (den != 0 ? 0.5 * (a - v) / den : 0) / s.fps;
            if (s.lastPeak < 0 || pt - s.lastPeak >= 0.3) {
                s.peakt[s.npeaks++ % PEAKS] = pt;
                s.lastPeak = pt;
                s.lastPeakH = b;
            } else if (b > s.lastPeakH) {
                s.peakt[(s.npeaks - 1) % PEAKS] = pt;
                s.lastPeak = pt;
                s.lastPeakH = b;
            }
        }
    }
    if (!send_curve(env, self)) return;

    if (s.t + 1e-6 < s.nextRate) return;  /* once a second of signal, from MIN_RATE_S on */
    s.nextRate += 1.0;
    int rate = (int) lround(rate_now() * 10);
    if (!call_int(env, self, "callbackUpdateHeartrate", rate)) return;

    /* final rate: STEADY rates in a row, none 0, within 4 % of their mean */
    s.rates[s.nrates++ % STEADY] = rate;
    if (s.t < MIN_FINAL_S || s.nrates < STEADY) return;
    int lo = rate, hi = rate, sum = 0;
    for (int i = 0; i < STEADY; i++) {
        lo = s.rates[i] < lo ? s.rates[i] : lo;
        hi = s.rates[i] > hi ? s.rates[i] : hi;
        sum += s.rates[i];
    }
    if (lo == 0 || hi - lo > sum / STEADY * 0.04) return;
    int final = (sum + STEADY / 2) / STEADY;
    if (!call_int(env, self, "callbackUpdateHeartrate", final)) return;
    if (!call_int(env, self, "callbackUpdateFinalHeartrate", final)) return;
    running_changed(env, self, 0);
}
