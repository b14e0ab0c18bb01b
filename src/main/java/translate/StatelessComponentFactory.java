/*
 * Returns a fresh ExponentialBackoff on every create call without reading the container.
 * PairDependencyFactory reads this type from the container.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import app.translate.ExponentialBackoff;

public final class StatelessComponentFactory implements ComponentFactory {

  public static final StatelessComponentFactory INSTANCE = new StatelessComponentFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new ExponentialBackoff();
  }
}
