#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_colorsTexture;
uniform vec2 u_textureAtlasSize;
uniform vec2 u_textureInAtlasOffset;
uniform vec2 u_firstBottomLeftPixelInTextureOffset;
uniform vec2 u_colorsTextureSize;

// Keeps the shape (alpha) of the drawn region and takes its colours from u_colorsTexture, tiled
// from the region's first pixel.
void main() {
    vec2 pixel = v_texCoords * u_textureAtlasSize - u_textureInAtlasOffset + u_firstBottomLeftPixelInTextureOffset;
    vec4 color = texture2D(u_colorsTexture, fract(pixel / u_colorsTextureSize));
    gl_FragColor = vec4(color.rgb, texture2D(u_texture, v_texCoords).a) * v_color;
}
