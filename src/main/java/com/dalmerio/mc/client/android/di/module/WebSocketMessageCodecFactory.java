/*
 * Supplies the WebSocketMessageCodec by passing the stored AppModule down through get(),
 * provideWebSocketMessageCodec and proxyProvideWebSocketMessageCodec; the last of these calls the
 * module without arguments. Nothing is cached, so repeated get() calls each reach the module.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.WebSocketMessageCodec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WebSocketMessageCodec via AppModule.provideWebSocketMessageCodec. Consumers receive it
 * by type.
 */
public final class WebSocketMessageCodecFactory implements Factory<WebSocketMessageCodec> {
  private final AppModule module;

  public WebSocketMessageCodecFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebSocketMessageCodec get() {
    return provideWebSocketMessageCodec(module);
  }

  /**
   * Only stores the module; nothing is built until get() runs.
   */
  public static WebSocketMessageCodecFactory create(AppModule module) {
    return new WebSocketMessageCodecFactory(module);
  }

  public static WebSocketMessageCodec provideWebSocketMessageCodec(AppModule instance) {
    return proxyProvideWebSocketMessageCodec(instance);
  }

  public static WebSocketMessageCodec proxyProvideWebSocketMessageCodec(AppModule instance) {
    // A null codec makes checkNotNull throw NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideWebSocketMessageCodec(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
