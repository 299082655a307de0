/*
 * Holds a context, a list of link implementations, an extras bundle and a link handler. All four
 * are set once in the constructor and kept in final private fields.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;

import handler.LinkHandler;

import java.util.List;

import link.LinkImplementation;

public class DeepLinkData {
  public DeepLinkData(Context _context, List<LinkImplementation> _implementations, Bundle _extras, LinkHandler _handler)
  {
    context = _context;
    items = _implementations;
    extras = _extras;
    handler = _handler;
  }
  private final Context context;
  private final List items;
  private final Bundle extras;
  private final LinkHandler handler;
}
