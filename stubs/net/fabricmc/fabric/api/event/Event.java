// Stand-in for Fabric API: listeners called through an invoker of the event's interface; a boolean result is true when
// no listener returns false.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Proxy;
import java.util.*;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;
    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            boolean result = true;
            // Unlike Fabric's BEFORE, listeners after a false still run.
            for (T listener : listeners) result &= !Boolean.FALSE.equals(method.invoke(listener, args));
            return result;
        }));
    }
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
