/*
 * Declares an abstract, empty subclass of the scene2d Widget.
 */
package ui.base;

import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public abstract class  BaseWidget extends Widget {
}
