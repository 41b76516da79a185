/*
 * Checks ViewUtils annotation injection in two ways. One is an Activity whose layout, field and
 * private click handler all come from annotations. The other is a plain holder injected against a
 * hand-built root view, with its click handler declared on the superclass and bound to two ids.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewUtilsTest {

    /**
     * ContentView sets this layout when inject runs in onCreate, so text1 exists when the field is
     * filled.
     */
    @ContentView(android.R.layout.simple_list_item_1)
    public static class InjectedActivity extends Activity {
        @ViewInject(android.R.id.text1)
        TextView text;
        View clicked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewUtils.inject(this);
        }

        /**
         * The handler is private and takes a TextView, so the test shows both kinds of method
         * still get bound.
         */
        @OnClick(android.R.id.text1)
        private void tap(TextView v) {
            clicked = v;
        }
    }

    static class BaseHolder {
        View clicked;

        /**
         * One method bound to both ids. It is found from the Holder subclass.
         */
        @OnClick({1, 2})
        public void tap(View v) {
            clicked = v;
        }
    }

    static class Holder extends BaseHolder {
        @ViewInject(1)
        private TextView first;
        @ViewInject(2)
        private Button second;
    }

    @Test
    public void activityGetsItsLayoutFieldsAndClicks() {
        InjectedActivity activity = Robolectric.buildActivity(InjectedActivity.class).setup().get();
        assertSame(activity.findViewById(android.R.id.text1), activity.text);
        activity.text.performClick();
        assertSame(activity.text, activity.clicked);
    }

    @Test
    public void holderFieldsAndInheritedClicksComeFromTheRootView() {
        // The ids are set by hand on views built in code, with no layout file.
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView first = new TextView(root.getContext());
        first.setId(1);
        Button second = new Button(root.getContext());
        second.setId(2);
        root.addView(first);
        root.addView(second);

        Holder holder = new Holder();
        ViewUtils.inject(holder, root);
        assertSame(first, holder.first);
        assertSame(second, holder.second);
        // Each click overwrites clicked, so clicking second and then first shows that both ids are
        // bound.
        second.performClick();
        assertSame(second, holder.clicked);
        first.performClick();
        assertEquals(1, holder.clicked.getId());
    }
}
