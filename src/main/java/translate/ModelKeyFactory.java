/*
 * Registers TranslateModelKey with ModelKeyRegistry, pairing the key class with a provider of
 * TranslateModelManager rather than an instance, so the manager is only obtained when the provider
 * is used.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import download.ModelKeyRegistry;
import app.translate.TranslateModelManager;

public final class ModelKeyFactory implements ComponentFactory {

  public static final ModelKeyFactory INSTANCE = new ModelKeyFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new ModelKeyRegistry.Registration(TranslateModelKey.class, container.getProvider(TranslateModelManager.class));
  }
}
