package ui.base;

import widget.Widget;

public abstract class  BaseWidget extends Widget {
}
