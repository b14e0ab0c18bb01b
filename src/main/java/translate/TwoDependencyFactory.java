/*
 * Builds a TranslateModelManager from the container's ModelStore and TaskContext. ModelKeyFactory
 * registers a provider for this same type.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import engine.ModelStore;
import engine.TaskContext;
import app.translate.TranslateModelManager;

public final class TwoDependencyFactory implements ComponentFactory {

  public static final TwoDependencyFactory INSTANCE = new TwoDependencyFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new TranslateModelManager(container.get(ModelStore.class), container.get(TaskContext.class));
  }
}
