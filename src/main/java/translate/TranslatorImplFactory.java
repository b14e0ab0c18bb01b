/*
 * Builds a TranslatorImpl.hR_2 from seven container entries. ModelStore is passed as a provider.
 * TranslateSession, TranslatorLoggerFactory, TranslateEnvironment, ExecutorSelector, TaskContext
 * and ThreadingSupport.Lifecycle are fetched directly. TranslatorProvider.createTranslator looks
 * this type up in ComponentRegistry.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import runtime.ExecutorSelector;
import runtime.ThreadingSupport;
import engine.ModelStore;
import engine.TaskContext;
import engine.TranslateEnvironment;
import engine.TranslateSession;
import app.translate.TranslatorLoggerFactory;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class TranslatorImplFactory implements ComponentFactory {

  public static final TranslatorImplFactory INSTANCE = new TranslatorImplFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new TranslatorImpl.hR_2(container.getProvider(ModelStore.class), container.get(TranslateSession.class), container.get(
        TranslatorLoggerFactory.class), container.get(TranslateEnvironment.class), container.get(ExecutorSelector.class), container.get(TaskContext.class), container.get(
        ThreadingSupport.Lifecycle.class));
  }
}
