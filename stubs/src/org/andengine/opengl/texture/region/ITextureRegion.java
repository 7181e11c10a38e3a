/* Stand-in for AndEngine's ITextureRegion: a rectangle of a texture, of which only the size counts here. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	public float getWidth();

	public float getHeight();
}
