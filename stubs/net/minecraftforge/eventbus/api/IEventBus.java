// Stand-in for Forge's event bus: registered objects' @SubscribeEvent methods get the posted
// events their parameter accepts; a RegistryEvent.Register<X> only where X is the event's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class IEventBus {
	private final List<Object> targets = new ArrayList<>();

	public void register(Object target) {
		// A Class passed here is treated as a plain object, while Forge registers that class's
		// static subscriber methods.
		targets.add(target);
	}

	public void post(Event event) {
		for (Object target : targets) {
			for (Method method : target.getClass().getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1 && accepts(method.getGenericParameterTypes()[0], event)) {
					try {
						method.invoke(target, event);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					} catch (InvocationTargetException e) {
						// Wraps the failure, while Forge's bus logs it and rethrows the
						// subscriber's own exception.
						throw new IllegalStateException("Subscriber " + method + " failed", e.getCause());
					}
				}
			}
		}
	}

	private static boolean accepts(Type parameter, Event event) {
		if (parameter instanceof Class)
			return ((Class<?>) parameter).isInstance(event);
		ParameterizedType generic = (ParameterizedType) parameter;
		Type argument = generic.getActualTypeArguments()[0];
		Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
		return ((Class<?>) generic.getRawType()).isInstance(event) && raw == ((RegistryEvent.Register<?>) event).getGenericType();
	}
}
