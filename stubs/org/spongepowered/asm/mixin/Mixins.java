// Stand-in for Mixin: reads the mixin configs; a target method calls head() to run the HEAD injections aimed at its
// class, and create() makes a target that implements its @Invoker accessors.
package org.spongepowered.asm.mixin;

import com.google.gson.*;
import java.io.*;
import java.lang.annotation.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.bytebuddy.*;
import net.bytebuddy.implementation.*;
import net.bytebuddy.matcher.*;
import org.spongepowered.asm.mixin.gen.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import static com.mojang.serialization.DataResult.reflect;

/**
 * Configs are read as JSON, and their mixins and client lists both load whatever the side, unlike
 * Mixin, which rewrites target bytecode at class load; here targets call head themselves, only
 * HEAD injections run, walking the target's class then superclasses, and a cancel stops the rest
 * even when cancellable is false, where Mixin would throw.
 */
public final class Mixins {
    private static final Map<Class<?>, Set<Class<?>>> MIXINS = new HashMap<>();
    public static void addConfiguration(String config) {
        var json = JsonParser.parseReader(new InputStreamReader(Mixins.class.getResourceAsStream("/" + config))).getAsJsonObject();
        for (var section : List.of("mixins", "client")) {
            for (var name : json.getAsJsonArray(section)) {
                var mixin = reflect(() -> Class.forName(json.get("package").getAsString() + "." + name.getAsString()));
                for (var target : mixin.getAnnotation(Mixin.class).value()) MIXINS.computeIfAbsent(target, key -> new LinkedHashSet<>()).add(mixin);
            }
        }
    }
    public static <R> CallbackInfoReturnable<R> head(Object target, String method, Object... args) {
        for (var type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (var mixin : MIXINS.getOrDefault(type, Set.of())) {
                for (var handler : mixin.getDeclaredMethods()) {
                    var inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !List.of(inject.method()).contains(method) || !inject.at()[0].value().equals("HEAD")) continue;
                    var callback = new CallbackInfoReturnable<R>();
                    var handlerArgs = Arrays.copyOf(args, args.length + 1);
                    handlerArgs[args.length] = callback;
                    handler.setAccessible(true);
                    // The mixin is subclassed, its @Shadow methods calling the target's own.
                    reflect(() -> handler.invoke(subclass(mixin, Shadow.class, self -> target, target.getClass(), Method::getName), handlerArgs));
                    if (callback.isCancelled()) return callback;
                }
            }
        }
        return new CallbackInfoReturnable<>();
    }
    public static <T> T create(Class<T> type) { return subclass(type, Invoker.class, self -> self, type, invoker -> invoker.getAnnotation(Invoker.class).value()); }
    // Methods with the annotation call the named method, declared by the owner, of the target.
    private static <T> T subclass(Class<T> type, Class<? extends Annotation> annotation, UnaryOperator<Object> target, Class<?> owner, Function<Method, String> name) {
        return reflect(() -> new ByteBuddy().subclass(type).implement(MIXINS.getOrDefault(type, Set.of()).stream().filter(Class::isInterface).toList())
                .method(ElementMatchers.isAnnotatedWith(annotation)).intercept(InvocationHandlerAdapter.of((self, method, args) -> {
                    var called = owner.getDeclaredMethod(name.apply(method), method.getParameterTypes());
                    called.setAccessible(true);
                    try {
                        return called.invoke(target.apply(self), args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                })).make().load(type.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance());
    }
}
