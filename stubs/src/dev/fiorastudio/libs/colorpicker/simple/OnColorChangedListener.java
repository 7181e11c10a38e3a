// Stand-in for the studio's libs: told the colour a LineColorPicker picked.
package dev.fiorastudio.libs.colorpicker.simple;

public interface OnColorChangedListener {

	void onColorChanged(int c);
}
