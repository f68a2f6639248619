/*
 * For one target object, builds maps from key to Producer and from event type to a set of
 * Subscriber, binding each reflected Method to that target. The methods for the target's class
 * come from the static cache. On a miss, the class is scanned here into a new map. Each call
 * returns a new HashMap for the caller.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HandlerMethodFinder implements HandlerFinder {

    public final HashMap findProducers(Object target) {
        Class<?> clazz = target.getClass();
        HashMap<Object, Producer> methods = new HashMap<>();
        Map<Object, Method> producerMethods = (Map<Object, Method>) HandlerMethodCache.PRODUCERS.get(clazz);
        if (producerMethods == null) {
            producerMethods = new HashMap<>();
            // The scan fills producerMethods in place, and the second map gets the subscriber
            // results, which this method does not read.
            HandlerMethodCache.loadAnnotatedMethods(clazz, producerMethods, new HashMap());
        }
        if (!producerMethods.isEmpty()) {
            for (Map.Entry<Object, Method> e : producerMethods.entrySet()) {
                // Each Producer pairs the cached method with this specific target instance.
                Producer producer = new Producer(e.getValue(), target);
                methods.put(e.getKey(), producer);
            }
        }
        return methods;
    }

    public final HashMap findSubscribers(Object target) {
        Class<?> clazz = target.getClass();
        HashMap<Object, Set<Subscriber>> methods = new HashMap<>();
        Map<Class<?>, Set<Method>> subscribedTypes = (Map<Class<?>, Set<Method>>) HandlerMethodCache.SUBSCRIBERS.get(clazz);
        if (subscribedTypes == null) {
            subscribedTypes = new HashMap<>();
            // Here the producer results go into the throwaway first map, and subscribedTypes is
            // filled in place.
            HandlerMethodCache.loadAnnotatedMethods(clazz, new HashMap(), subscribedTypes);
        }
        if (!subscribedTypes.isEmpty()) {
            for (Map.Entry<Class<?>, Set<Method>> e : subscribedTypes.entrySet()) {
                // Each event type gets a new set, so the sets returned are not the cached method
                // sets.
                Set<Subscriber> subscriberMethods = new HashSet<>();
                for (Method method : e.getValue()) {
                    subscriberMethods.add(new Subscriber(method, target));
                }
                methods.put(e.getKey(), subscriberMethods);
            }
        }
        return methods;
    }
}
