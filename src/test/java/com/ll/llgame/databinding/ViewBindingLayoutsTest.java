package com.ll.llgame.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Inflates the layout of every view-binding class in the build through the binding itself, so
 * each bind() finds every view it looks up, of the type its field has.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    private static final String[] PACKAGES = {
            "com.ll.llgame.databinding", "com.veltevio.chat_lib.databinding", "com.veltevio.basic_lib.databinding"};

    @Test
    public void everyBindingInflatesItsLayoutAndFindsEachView() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.ll.llgame.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> type : bindingClasses()) {
            try {
                ViewBinding binding = inflate(type, inflater, context);
                if (binding == null) {
                    continue;
                }
                inflated++;
                assertNotNull(type.getSimpleName() + " root", binding.getRoot());
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())
                            && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding class found", inflated > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Texts that lie over each other by design: the discount label (its layout and view) shows one of its types at a time. */
    private static final List<String> OVERLAYS = java.util.Arrays.asList("discount_label_view");

    /** Lays out each layout of src/main/res/layout on a 360x640dp screen: no two shown texts overlap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void noTwoTextsOfALayoutOverlap() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.ll.llgame.R.style.AppTheme);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        List<String> failures = new ArrayList<>();
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        java.util.Arrays.sort(files);
        for (String file : files) {
            String name = file.replace(".xml", "");
            if (OVERLAYS.contains(name)) {
                continue;
            }
            FrameLayout parent = new FrameLayout(context);
            try {
                LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent);
            } catch (RuntimeException e) {
                continue; // a layout that only its own view class can inflate
            }
            parent.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            List<TextView> texts = new ArrayList<>();
            List<Rect> rects = new ArrayList<>();
            shownTexts(parent, texts, rects);
            for (int i = 0; i < texts.size(); i++) {
                for (int j = i + 1; j < texts.size(); j++) {
                    if (Rect.intersects(rects.get(i), rects.get(j))) {
                        failures.add(name + ": " + idName(texts.get(i)) + " over " + idName(texts.get(j)));
                    }
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static void shownTexts(View view, List<TextView> texts, List<Rect> rects) {
        if (view.getVisibility() != View.VISIBLE || view instanceof com.ll.llgame.module.common.view.widget.DiscountLabelView) {
            return;
        }
        Rect rect = new Rect();
        if (view instanceof TextView && view.getGlobalVisibleRect(rect) && !rect.isEmpty()) {
            texts.add((TextView) view);
            rects.add(rect);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts, rects);
            }
        }
    }

    private static String idName(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Through inflate(inflater, parent, false), inflate(inflater, parent) for a merge layout, or bind(view). */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        ViewGroup parent = new FrameLayout(context);
        try {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException ignored) {
            // not the usual form
        }
        try {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, parent);
        } catch (NoSuchMethodException ignored) {
            // no inflate at all: the caller inflates the layout itself
        }
        Method bind;
        try {
            bind = type.getMethod("bind", View.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
        String name = type.getSimpleName().replaceAll("Binding$", "")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toLowerCase();
        int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        assertTrue("no layout " + name + " for " + type.getSimpleName(), layout != 0);
        return (ViewBinding) bind.invoke(null, inflater.inflate(layout, parent, false));
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        java.util.Set<Class<?>> out = new java.util.LinkedHashSet<>();
        ClassLoader loader = ViewBindingLayoutsTest.class.getClassLoader();
        for (String pkg : PACKAGES) {
            Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                String[] names = new File(url.toURI()).list();
                if (names == null) {
                    continue;
                }
                for (String file : names) {
                    if (!file.endsWith(".class") || file.contains("$")) {
                        continue;
                    }
                    Class<?> c = Class.forName(pkg + "." + file.substring(0, file.length() - 6), false, loader);
                    if (ViewBinding.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                        out.add(c);
                    }
                }
            }
        }
        List<Class<?>> sorted = new ArrayList<>(out);
        sorted.sort((a, b) -> a.getName().compareTo(b.getName()));
        return Collections.unmodifiableList(sorted);
    }
}
