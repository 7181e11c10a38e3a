// Stand-in for the studio's base library: told when an entity has been removed.
package dev.fiorastudio.baselib.myinterface;

public interface IClose {

	void onClose();
}
