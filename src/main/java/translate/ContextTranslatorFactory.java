/*
 * Assembles a TranslateEnvironment from the container's Context, TranslatorLoggerFactory and
 * SupportConfig. The Context is fetched twice and each copy goes through h_D_z_2.K_KbK, one passed
 * directly and one wrapped in a SafeInsertAd. The last constructor argument is always null.
 */
package translate;

import components.ComponentContainer;
import components.ComponentFactory;

import support.SupportConfig;
import engine.SafeInsertAd;
import engine.TranslateEnvironment;
import app.translate.TranslatorLoggerFactory;

import android.content.Context;

import com.google.android.gms.internal.mlkit_translate.h_D_z_2;

public final class ContextTranslatorFactory implements ComponentFactory {

  public static final ContextTranslatorFactory INSTANCE = new ContextTranslatorFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return new TranslateEnvironment(h_D_z_2.K_KbK(container.get(Context.class)), new SafeInsertAd(h_D_z_2.K_KbK(
        container.get(Context.class))), container.get(TranslatorLoggerFactory.class), container.get(SupportConfig.class), null);
  }
}
