// Stand-in for the device's EGL context, on the test class path only: EGL10's constants build
// one, and Android's own builds a GLImpl whose native code Robolectric does not have.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
