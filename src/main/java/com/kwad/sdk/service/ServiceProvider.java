/*
 * Maps each service interface to one implementation, registered once in the constructor of the
 * INSTANCE enum constant; get looks up the interface and casts the result.
 */
package com.kwad.sdk.service;

import com.kwad.sdk.service.kwai.CardService;
import com.kwad.sdk.service.kwai.CardServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the SDK's services by their interface.
 */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public enum ServiceProviderDelegate {
        INSTANCE;

        private final Map<Class<?>, Object> services = new HashMap<>();

        ServiceProviderDelegate() {
            services.put(CardService.class, new CardServiceImpl());
        }

        public <T> T get(Class<T> clazz) {
            // An interface with no registered service gives null, which Class.cast returns
            // unchanged.
            return clazz.cast(services.get(clazz));
        }
    }
}
