/*
 * Creates a TranslateSession from the container's TranslateEnvironment, SupportConfig and
 * TranslatorLoggerFactory, in that constructor order. All three are fetched directly.
 * TranslatorImplFactory reads the resulting TranslateSession type.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import support.SupportConfig;
import engine.TranslateEnvironment;
import engine.TranslateSession;
import app.translate.TranslatorLoggerFactory;

public final class ThreeDependencyFactory implements ComponentFactory {

  public static final ThreeDependencyFactory INSTANCE = new ThreeDependencyFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new TranslateSession(container.get(TranslateEnvironment.class), container.get(SupportConfig.class), container.get(TranslatorLoggerFactory.class));
  }
}
