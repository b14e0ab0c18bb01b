/*
 * Builds a ModelStore from the container's ExponentialBackoff and TranslateDelegate, in that
 * order. Both are fetched with get, so the container must be able to supply them whenever this
 * factory runs.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import app.translate.ExponentialBackoff;
import engine.ModelStore;
import engine.TranslateDelegate;

public final class PairDependencyFactory implements ComponentFactory {

  public static final PairDependencyFactory INSTANCE = new PairDependencyFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new ModelStore(container.get(ExponentialBackoff.class), container.get(TranslateDelegate.class));
  }
}
