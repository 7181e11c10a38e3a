/* Stand-in for AndEngine's IEntity: the members of a scene-graph node that the app calls; no rendering. */
package org.andengine.entity;

public interface IEntity {

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setScale(float pScale);

	public void setScale(float pScaleX, float pScaleY);

	public void setAlpha(float pAlpha);

	public boolean isVisible();

	public int getZIndex();

	public IEntity getParent();

	public void setParent(IEntity pParent);

	public boolean detachChild(IEntity pChild);

	public boolean detachSelf();

	public int getChildCount();

	public IEntity getChildByIndex(int pIndex);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);

	public void onAttached();
}
