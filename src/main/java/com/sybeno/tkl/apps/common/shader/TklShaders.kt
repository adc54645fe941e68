/*
 * Loads GLSL shader source from internal files as UTF-8 text and compiles it into libGDX
 * ShaderProgram objects; the public factory method pairs the shared vertex shader with a specific
 * fragment shader.
 */
package com.sybeno.tkl.apps.common.shader

import com.badlogic.gdx.Files
import com.badlogic.gdx.graphics.glutils.ShaderProgram

class TklShaders(private val files: Files) {
    companion object {
        private const val VERTEX_SHADER = "VertexShader.glsl"
    }

    private fun loadShader(name: String, vertexShaderPath: String, fragmentShaderPath: String): ShaderProgram {
        val vertexShader = readResource(vertexShaderPath)
        val fragmentShader = readResource(fragmentShaderPath)
        val shader = ShaderProgram(vertexShader, fragmentShader)
        // A failed compile throws with the shader's log, so callers never receive a program that
        // did not compile.
        if (!shader.isCompiled) {
            throw IllegalStateException("Error compiling $name shader: " + shader.log)
        }
        return shader
    }

    private fun readResource(path: String): String {
        return files.internal(path).readString("UTF-8")
    }

    fun colorOverridingShader(): ShaderProgram {
        return loadShader("color overriding", VERTEX_SHADER, "ColorOverridingFragmentShader.glsl")
    }
}
