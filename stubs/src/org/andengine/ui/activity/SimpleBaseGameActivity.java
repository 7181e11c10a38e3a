/* Stand-in for AndEngine's SimpleBaseGameActivity: the BaseGameActivity whose resources and scene are made by plain method calls. */
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
