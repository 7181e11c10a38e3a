/* Stand-in for AndEngine's TextureManager: passed to every texture; nothing goes to a GPU here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
