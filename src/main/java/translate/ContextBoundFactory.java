/*
 * Builds a TaskContext from the container's Context and SupportConfig and returns it only after
 * calling initialize on it.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import support.SupportConfig;
import support.SupportInitializer;
import engine.TaskContext;

import android.content.Context;

public final class ContextBoundFactory implements ComponentFactory {

  public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

  @Override
  public final Object create(ComponentContainer container) {
    SupportInitializer initializer = new TaskContext(container.get(Context.class), container.get(
        SupportConfig.class));
    // Initialization runs once per created instance, before the object is returned; without it
    // callers would get an object on which initialize had not run.
    initializer.initialize();
    return initializer;
  }
}
