/*
 * Creates a TranslateDelegate from six container entries: ComponentRegistry, the Android Context,
 * TranslatorLoggerFactory, TranslateEnvironment, SupportConfig and ClockSource. Each is fetched
 * directly with get, so every one must be resolvable before this factory can run.
 * ContextTranslatorFactory in this package builds the TranslateEnvironment type it reads.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import support.SupportConfig;
import runtime.ClockSource;
import runtime.ComponentRegistry;
import engine.TranslateDelegate;
import engine.TranslateEnvironment;
import app.translate.TranslatorLoggerFactory;

import android.content.Context;

public final class SixDependencyFactory implements ComponentFactory {

  public static final SixDependencyFactory INSTANCE = new SixDependencyFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new TranslateDelegate(container.get(ComponentRegistry.class), container.get(Context.class), container.get(TranslatorLoggerFactory.class), container.get(
        TranslateEnvironment.class), container.get(SupportConfig.class), container.get(ClockSource.class));
  }
}
