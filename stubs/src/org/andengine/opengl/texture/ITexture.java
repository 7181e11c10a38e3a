/* Stand-in for AndEngine's ITexture: a texture's size and loaded flag; nothing goes to a GPU. */
package org.andengine.opengl.texture;

public interface ITexture {

	public int getWidth();

	public int getHeight();

	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}
