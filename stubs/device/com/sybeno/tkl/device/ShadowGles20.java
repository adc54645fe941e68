// Stand-in for the device: the OpenGL ES 2.0 driver of a phone's GPU, as a Robolectric shadow of
// GLES20 (registered in robolectric.properties). Without it, GLES20's native calls answer 0 or
// null under Robolectric. It draws nothing; it hands out ids, reports shaders and programs as
// compiled and linked with no active attributes or uniforms (libGDX then asks for each location),
// frame buffers as complete, and "OpenGL ES 2.0" as the version.
package com.sybeno.tkl.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGles20 {

    /**
     * One counter serves shaders, programs, textures, buffers, frame buffers and render buffers
     * alike, where a GLES 2.0 driver keeps textures, buffers, frame buffers and render buffers in
     * name spaces of their own.
     */
    private static final AtomicInteger lastId = new AtomicInteger();

    private static int nextId() {
        return lastId.incrementAndGet();
    }

    private static void fill(int n, IntBuffer ids) {
        for (int i = 0; i < n; i++) {
            ids.put(ids.position() + i, nextId());
        }
    }

    private static void fill(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            ids[offset + i] = nextId();
        }
    }

    private static int parameter(int pname) {
        switch (pname) {
            case GLES20.GL_ACTIVE_ATTRIBUTES:
            case GLES20.GL_ACTIVE_UNIFORMS:
            case GLES20.GL_INFO_LOG_LENGTH:
                return 0;
            default:
                // Any other parameter reads 1: GL_TRUE for status queries, but also the answer to
                // queries such as GL_SHADER_TYPE or GL_ATTACHED_SHADERS, where a driver gives the
                // real value.
                return 1;
        }
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return nextId();
    }

    @Implementation
    protected static int glCreateProgram() {
        return nextId();
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), parameter(pname));
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        params[offset] = parameter(pname);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), parameter(pname));
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        params[offset] = parameter(pname);
    }

    @Implementation
    protected static String glGetShaderInfoLog(int shader) {
        return "";
    }

    @Implementation
    protected static String glGetProgramInfoLog(int program) {
        return "";
    }

    @Implementation
    protected static void glGenTextures(int n, IntBuffer textures) {
        fill(n, textures);
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        fill(n, textures, offset);
    }

    @Implementation
    protected static void glGenBuffers(int n, IntBuffer buffers) {
        fill(n, buffers);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        fill(n, buffers, offset);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, IntBuffer framebuffers) {
        fill(n, framebuffers);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        fill(n, framebuffers, offset);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, IntBuffer renderbuffers) {
        fill(n, renderbuffers);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, int[] renderbuffers, int offset) {
        fill(n, renderbuffers, offset);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static void glGetIntegerv(int pname, IntBuffer params) {
        // Only GL_MAX_TEXTURE_SIZE has a value here; every other integer query answers 0, where a
        // driver reports its actual limits and state.
        params.put(params.position(), pname == GLES20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        switch (name) {
            case GLES20.GL_VERSION:
                return "OpenGL ES 2.0";
            case GLES20.GL_EXTENSIONS:
                return "";
            default:
                return "Device stand-in";
        }
    }
}
