/* Stand-in for AndEngine's FontManager: passed to every font; nothing goes to a GPU here. */
package org.andengine.opengl.font;

public class FontManager {
}
