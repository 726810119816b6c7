// Stand-in for Mixin: reads the mixin configs; a target method calls head() to run the HEAD injections aimed at its
// class, and create() makes a target that implements its @Invoker accessors.
package org.spongepowered.asm.mixin;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import net.bytebuddy.*;
import net.bytebuddy.implementation.*;
import net.bytebuddy.matcher.*;
import org.spongepowered.asm.mixin.gen.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public final class Mixins {
    private static final Map<Class<?>, List<Class<?>>> MIXINS = new HashMap<>();
    public static void addConfiguration(String config) {
        var json = JsonParser.parseReader(new InputStreamReader(Mixins.class.getResourceAsStream("/" + config))).getAsJsonObject();
        for (var section : List.of("mixins", "client")) {
            for (var name : json.has(section) ? json.getAsJsonArray(section) : new JsonArray()) {
                var mixin = call(() -> Class.forName(json.get("package").getAsString() + "." + name.getAsString()));
                for (var target : mixin.getAnnotation(Mixin.class).value()) MIXINS.computeIfAbsent(target, key -> new ArrayList<>()).add(mixin);
            }
        }
    }
    public static <R> CallbackInfoReturnable<R> head(Object target, String method, Object... args) {
        for (var type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (var mixin : MIXINS.getOrDefault(type, List.of())) {
                for (var handler : mixin.getDeclaredMethods()) {
                    var inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !List.of(inject.method()).contains(method) || !inject.at()[0].value().equals("HEAD")) continue;
                    var callback = new CallbackInfoReturnable<R>(method, inject.cancellable());
                    var handlerArgs = Arrays.copyOf(args, args.length + 1);
                    handlerArgs[args.length] = callback;
                    // The mixin is subclassed with its @Shadow methods calling the target's own.
                    var instance = call(() -> new ByteBuddy().subclass(mixin).method(ElementMatchers.isAnnotatedWith(Shadow.class))
                            .intercept(InvocationHandlerAdapter.of((self, shadow, shadowArgs) -> invoke(target, shadow.getName(), shadow, shadowArgs)))
                            .make().load(mixin.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance());
                    handler.setAccessible(true);
                    call(() -> handler.invoke(instance, handlerArgs));
                    if (callback.isCancelled()) return callback;
                }
            }
        }
        return new CallbackInfoReturnable<>(method, false);
    }
    public static <T> T create(Class<T> type) {
        return call(() -> new ByteBuddy().subclass(type).implement(MIXINS.getOrDefault(type, List.of()).stream().filter(Class::isInterface).toList())
                .method(ElementMatchers.isAnnotatedWith(Invoker.class))
                .intercept(InvocationHandlerAdapter.of((self, invoker, args) -> invoke(self, invoker.getAnnotation(Invoker.class).value(), invoker, args)))
                .make().load(type.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance());
    }
    // Calls the target's method of that name, private or inherited, with the parameters of the given one.
    private static Object invoke(Object target, String name, Method like, Object[] args) throws Throwable {
        for (var type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                var method = type.getDeclaredMethod(name, like.getParameterTypes());
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                continue;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        throw new NoSuchMethodException(name);
    }
    private static <T> T call(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
