/*
 * Small working replacement for xUtils' ViewUtils (not the real xUtils library): only the two
 * inject calls the app makes. Fields marked @ViewInject get root.findViewById(id), methods marked
 * @OnClick become the click listener of each of their ids. Superclasses are walked too.
 */
package com.lidroid.xutils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ViewUtils {

	private ViewUtils() {
	}

	/** After setContentView: the views are looked up in the window's decor view. */
	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	/** Fills the handler's annotated fields from root and wires its @OnClick methods. */
	public static void inject(Object handler, View root) {
		if (handler == null || root == null) {
			throw new IllegalArgumentException("handler and root must not be null");
		}
		Class<?> c = handler.getClass();
		while (c != null && c != Object.class && !isFrameworkClass(c)) {
			injectFields(handler, c, root);
			injectMethods(handler, c, root);
			c = c.getSuperclass();
		}
	}

	private static boolean isFrameworkClass(Class<?> c) {
		String n = c.getName();
		return n.startsWith("android.") || n.startsWith("java.") || n.startsWith("javax.");
	}

	private static void injectFields(Object handler, Class<?> c, View root) {
		for (Field field : c.getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject == null) {
				continue;
			}
			View view = root.findViewById(inject.value());
			if (view == null) {
				continue;
			}
			try {
				field.setAccessible(true);
				field.set(handler, view);
			} catch (IllegalAccessException e) {
				throw new RuntimeException("cannot inject " + field, e);
			}
		}
	}

	private static void injectMethods(final Object handler, Class<?> c, View root) {
		for (final Method method : c.getDeclaredMethods()) {
			OnClick click = method.getAnnotation(OnClick.class);
			if (click == null) {
				continue;
			}
			method.setAccessible(true);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (method.getParameterTypes().length == 0) {
							method.invoke(handler);
						} else {
							method.invoke(handler, v);
						}
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					} catch (InvocationTargetException e) {
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						throw new RuntimeException(cause);
					}
				}
			};
			for (int id : click.value()) {
				View view = root.findViewById(id);
				if (view != null) {
					view.setOnClickListener(listener);
				}
			}
		}
	}
}
