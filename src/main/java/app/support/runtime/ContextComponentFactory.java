package app.support.runtime;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

/** Factory that creates a {@link ContextHolder} from the {@link Context} of the container. */
public final class ContextComponentFactory implements ComponentFactory {

  /**
   * Stateless, so one shared instance serves every container.
   */
  public static final ContextComponentFactory instance = new ContextComponentFactory();

  /**
   * Create an instance of {@link ContextHolder}.
   */
  @Override
  public final Object create(ComponentContainer container) {
    // A new ContextHolder is built on every call; nothing is cached here.
    return new ContextHolder(container.get(Context.class));
  }
}
