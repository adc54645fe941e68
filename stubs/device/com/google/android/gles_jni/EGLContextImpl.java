// Stand-in for the device: the EGL context of a phone's GPU, for runs under Robolectric. The
// platform's class of this name needs native code that Robolectric lacks; this plain one comes
// earlier on the test class path. It has no GL of its own: the driver hands libGDX its GL10.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    final long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
