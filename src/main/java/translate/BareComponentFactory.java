/*
 * Component factory that ignores the container and returns a new TranslatorLoggerFactory on each
 * create call, so it needs no dependencies.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import app.translate.TranslatorLoggerFactory;

public final class BareComponentFactory implements ComponentFactory {

  public static final BareComponentFactory INSTANCE = new BareComponentFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new TranslatorLoggerFactory();
  }
}
