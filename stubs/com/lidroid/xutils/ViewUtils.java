// Stand-in for the xUtils library (not served by any registry): applies @ContentView, @ViewInject and
// @OnClick by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ViewUtils {

    /**
     * Sets the layout named by the first @ContentView found on the activity's class chain, then
     * injects the activity's views and clicks from its window.
     */
    public static void inject(Activity activity) {
        for (Class<?> c = activity.getClass(); isAppClass(c); c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                activity.setContentView(contentView.value());
                break;
            }
        }
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * Fills the target's @ViewInject fields with the views of root carrying those ids and makes a
     * click on each @OnClick id call the method with the clicked view. Ids root lacks are skipped.
     */
    public static void inject(Object target, View root) {
        for (Class<?> c = target.getClass(); isAppClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = root.findViewById(viewInject.value());
                if (view != null) {
                    field.setAccessible(true);
                    try {
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(new ClickToMethod(target, method));
                    }
                }
            }
        }
    }

    /** The app's own classes: the walk stops at the framework and support classes. */
    private static boolean isAppClass(Class<?> c) {
        if (c == null) {
            return false;
        }
        String name = c.getName();
        return !name.startsWith("android.") && !name.startsWith("java.");
    }

    private static class ClickToMethod implements View.OnClickListener {
        private final Object target;
        private final Method method;

        ClickToMethod(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            try {
                method.invoke(target, v);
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
    }
}
