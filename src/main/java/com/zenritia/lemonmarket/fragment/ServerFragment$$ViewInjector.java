/*
 * Binds the views of ServerFragment's layout to its widget fields and later clears them. inject
 * looks up each view by resource id in the given source, casts it to the field's widget type and
 * stores it on the target; reset sets the same fields back to null. The two methods cover the same
 * fields, so anything added to one must be added to the other.
 */
package com.zenritia.lemonmarket.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.NoScrollListView;
import com.zenritia.lemonmarket.R;

/**
 * Holds no state; both methods are static and act only on the fragment passed in.
 */
public class ServerFragment$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so Butter Knife throws an exception naming the field if
     * an id is missing from the source. A wrong widget type fails at the cast instead.
     */
    public static void inject(Finder finder, final com.zenritia.lemonmarket.fragment.ServerFragment target, Object source) {
        target.image_wash_car = (ImageView)finder.findRequiredView(source, R.id.image_wash_car, "field \'image_wash_car\'");
        target.image_cosmetology = (ImageView)finder.findRequiredView(source, R.id.image_cosmetology, "field \'image_cosmetology\'");
        target.image_maintain = (ImageView)finder.findRequiredView(source, R.id.image_maintain, "field \'image_maintain\'");
        target.image_repair = (ImageView)finder.findRequiredView(source, R.id.image_repair, "field \'image_repair\'");
        target.image_petrol = (ImageView)finder.findRequiredView(source, R.id.image_petrol, "field \'image_petrol\'");
        target.image_fours = (ImageView)finder.findRequiredView(source, R.id.image_fours, "field \'image_fours\'");
        target.lv_service = (NoScrollListView)finder.findRequiredView(source, R.id.lv_service, "field \'lv_service\'");
        // The id and field name are spelled tv_serivce_join, and the string passed to the finder
        // matches that spelling.
        target.tv_serivce_join = (TextView)finder.findRequiredView(source, R.id.tv_serivce_join, "field \'tv_serivce_join\'");
        target.text_position = (TextView)finder.findRequiredView(source, R.id.text_position, "field \'text_position\'");
        target.icon_position = (ImageView)finder.findRequiredView(source, R.id.icon_position, "field \'icon_position\'");
        // The resource id edit_search maps to the camel-case field editSearch; the finder's
        // description uses the field name, not the id.
        target.editSearch = (EditText)finder.findRequiredView(source, R.id.edit_search, "field \'editSearch\'");
        target.tableRow1 = (TableRow)finder.findRequiredView(source, R.id.tableRow1, "field \'tableRow1\'");
        target.imageBanner = (ImageView)finder.findRequiredView(source, R.id.image_banner, "field \'imageBanner\'");
        target.tvTips = (TextView)finder.findRequiredView(source, R.id.tv_tips, "field \'tvTips\'");
        target.positionLayout = (LinearLayout)finder.findRequiredView(source, R.id.position_layout, "field \'positionLayout\'");
        target.scrollView = (ScrollView)finder.findRequiredView(source, R.id.scroll_view, "field \'scrollView\'");
        target.serverHot = (ImageView)finder.findRequiredView(source, R.id.server_hot, "field \'serverHot\'");
        target.serverHotOne = (ImageView)finder.findRequiredView(source, R.id.server_hot_one, "field \'serverHotOne\'");
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView. Code that runs after
     * this must expect every field listed here to be null.
     */
    public static void reset(com.zenritia.lemonmarket.fragment.ServerFragment target) {
        target.image_wash_car = null;
        target.image_cosmetology = null;
        target.image_maintain = null;
        target.image_repair = null;
        target.image_petrol = null;
        target.image_fours = null;
        target.lv_service = null;
        target.tv_serivce_join = null;
        target.text_position = null;
        target.icon_position = null;
        target.editSearch = null;
        target.tableRow1 = null;
        target.imageBanner = null;
        target.tvTips = null;
        target.positionLayout = null;
        target.scrollView = null;
        target.serverHot = null;
        target.serverHotOne = null;
    }
}
