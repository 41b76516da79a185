/*
 * Shows a full-screen filter popup with four option grids (period, car type, age, mileage) and
 * keeps a live count of matching cars. The constructor builds the option lists and a parameter set
 * seeded from GlobalResponse.HTTPPARAMS, signs it and requests Vehicle/GetVehicleCount. Each grid
 * tap edits that shared params object, signs it again and sends the request again. Successful
 * replies post to a Handler that writes the total into the count label. Submit copies the chosen
 * values into the global parameters and the BuyFragment, then closeView drops both the window and
 * params.
 */
package com.zenritia.lemonmarket.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.AgeAdapter;
import com.zenritia.lemonmarket.adapter.DeadAdapter;
import com.zenritia.lemonmarket.adapter.MileageAdapter;
import com.zenritia.lemonmarket.adapter.ScreenAdapter;
import com.zenritia.lemonmarket.bean.CarCountResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class ScreenWindow implements OnClickListener ,OnDismissListener,BaseWindow,ResultCallback{
    final Activity mActivity;
    private final BuyFragment buyFragment;
    private Button btnSubmit;
    private GridView gvCar,gvAge,gvMileage,gvDeadline;
    private PopupWindow popupWindow;
    private final View popupWindow_view;
    /**
     * True while a car type is selected; together with position_car it lets a second tap on the
     * same cell clear the choice.
     */
    boolean flag=false;
    private boolean flag1=false;
    /**
     * Index of the selected car type, or -1 for none, which submit turns into CarTypeId "0".
     */
    int position_car=-1;

    private int position_mileage=-1;
    private final View view;
    /**
     * Option labels shown by each grid; a tapped grid position indexes straight into its list.
     */
    final ArrayList<String> list_dead;
    final ArrayList<String> list_car;
    final ArrayList<String> list_age;
    final List<String> list_mileage;
    /**
     * Car type icons in the same order as list_car, so icon i and label i describe the same
     * option.
     */
    private final ArrayList<Integer> ints;
     DeadAdapter deadAdapter;
    ScreenAdapter screenAdapter;
     AgeAdapter ageAdapter;
     MileageAdapter mileageAdapter;
    CarCountResponse carCountResponse;
    /**
     * Shared request parameters; every count request sends this same object after the latest
     * selection has been written into it.
     */
    RequestParams params;
    /**
     * Display labels of the current choices, passed to the BuyFragment on submit; "不限" is the
     * default for each.
     */
    String qixian="不限";
    String chexing="不限";
    String cheling="不限";
    String licheng="不限";
    TextView tvCarConut;
    /**
     * Selected positions in list_dead, list_age and list_mileage; they default to 0, the "不限"
     * entry.
     */
    int qixian_pos;
    int cheling_pos;
    int licheng_pos;



    /**
     * Builds the content view and option lists, fires the first count request, then wires the
     * grids; the popup itself is only created in showView.
     */
    public ScreenWindow(BuyFragment buyFragment,Activity context, View view) {
        this.mActivity=context;
        this.view=view;
        this.buyFragment=buyFragment;
        popupWindow_view=mActivity.getLayoutInflater().inflate(
                R.layout.screen_window, null, false);


        ints=new ArrayList<Integer>();
        ints.add(R.mipmap.saloon);
        ints.add(R.mipmap.suv);
        ints.add(R.mipmap.sports);
        ints.add(R.mipmap.mpv);
        list_dead=new ArrayList<String>();
        list_dead.add("不限");
        list_dead.add("36期");
        list_dead.add("24期");
        list_dead.add("12期");
        list_car = new ArrayList<String>();
        list_car.add("轿车");
        list_car.add("SUV");
        list_car.add("跑车");
        list_car.add("MPV");
        list_age = new ArrayList<String>();
        list_age.add("不限");
        list_age.add("1年以内");
        list_age.add("3年以内");
        list_age.add("5年以内");
        list_mileage = new ArrayList<String>();
        list_mileage.add("不限");
        list_mileage.add("1万公里");
        list_mileage.add("1~3万公里");
        list_mileage.add("3~5万公里");
        list_mileage.add("5~10万公里");
        list_mileage.add("10万公里以上");
         params=new RequestParams();
        // Copies the current global filter so the first count reflects filters already applied on
        // the BuyFragment.
        for (Map.Entry<String, String> entry : GlobalResponse.HTTPPARAMS.entrySet()) {
            params.put(entry.getKey(),entry.getValue());
        }
        params.put("clientVersion",GlobalResponse.clientVersion);
        params.put("clientSource",GlobalResponse.clientSource);
        // The sign is computed from the parameters as they are at this point, so it has to be put
        // after every other value.
        String token = Utils.sortMapByKey(params.getParams());
        params.put("sign",token);
        // The reply arrives in onGetResponseSuccess or onGetResponseError of this object.
        RequestManager.getInstance(context).sendRequest(GlobalResponse.URL+"Vehicle/GetVehicleCount",params,CarCountResponse.class,GlobalResponse.CARCOUNT,this,false);
        initView();
        initData();

    }

    private void initData() {
    }

    private void initView() {
      gvCar=(GridView)popupWindow_view.findViewById(R.id.gv_car);
      gvAge=(GridView)popupWindow_view.findViewById(R.id.gv_age);
      gvMileage=(GridView)popupWindow_view.findViewById(R.id.gv_mileage);
      gvDeadline=(GridView)popupWindow_view.findViewById(R.id.gv_deadline);
      btnSubmit=(Button)popupWindow_view.findViewById(R.id.btn_submit);
      tvCarConut=(TextView)popupWindow_view.findViewById(R.id.tv_screen_count);
      deadAdapter = new DeadAdapter(this,mActivity, list_dead);

        gvDeadline.setAdapter(deadAdapter);
        gvDeadline.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                deadAdapter.setRedposition(position);
                deadAdapter.notifyDataSetChanged();
                qixian=list_dead.get(position);
                qixian_pos=position;
                // Sends the month count, as submit does ("0" for 不限).
                params.put("Period",position==0?"0":list_dead.get(position).substring(0,2));
                // Re-adds the client fields and signs again, since the Period value changed the
                // parameter set.
                params.put("clientVersion",GlobalResponse.clientVersion);
                params.put("clientSource",GlobalResponse.clientSource);
                String token = Utils.sortMapByKey(params.getParams());
                params.put("sign",token);
                RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL+"Vehicle/GetVehicleCount",params,CarCountResponse.class,GlobalResponse.CARCOUNT,ScreenWindow.this,false);

            }
        });
      screenAdapter = new ScreenAdapter(mActivity,ints);
      gvCar.setAdapter(screenAdapter);
      gvCar.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
            // Tapping the selected car type again clears the selection
            if (flag&&position_car==position){
                screenAdapter.setRedposition(-1);
                screenAdapter.notifyDataSetChanged();
                chexing="不限";
                // Clearing sends "0" for the car type.
                params.put("CarTypeId","0");
                position_car=-1;
                flag=false;
            }else {
                screenAdapter.setRedposition(position);
                screenAdapter.notifyDataSetChanged();
                chexing=list_car.get(position);
                // Car type ids are one-based: tapping 轿车 at position 0 sends "1", MPV at position
                // 3 sends "4".
                params.put("CarTypeId",(position+1)+"");
                position_car=position;
                flag=true;
            }

              params.put("clientVersion",GlobalResponse.clientVersion);
              params.put("clientSource",GlobalResponse.clientSource);
              String token = Utils.sortMapByKey(params.getParams());
              params.put("sign",token);
              RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL+"Vehicle/GetVehicleCount",params,CarCountResponse.class,GlobalResponse.CARCOUNT,ScreenWindow.this,false);

        }
      });
       ageAdapter = new AgeAdapter(mActivity, list_age);
      gvAge.setAdapter(ageAdapter);
      gvAge.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {

              ageAdapter.setRedposition(position);
              ageAdapter.notifyDataSetChanged();
              cheling=list_age.get(position);
              cheling_pos=position;
              // Age and mileage ranges are sent as the raw grid position, so "不限" at position 0
              // sends "0".
              params.put("VehicleAgeRangeId", position + "");
              params.put("clientVersion", GlobalResponse.clientVersion);
              params.put("clientSource", GlobalResponse.clientSource);
              String token = Utils.sortMapByKey(params.getParams());
              params.put("sign", token);
              RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL + "Vehicle/GetVehicleCount", params, CarCountResponse.class, GlobalResponse.CARCOUNT, ScreenWindow.this, false);

        }
      });
       mileageAdapter = new MileageAdapter(mActivity, list_mileage);
      gvMileage.setAdapter(mileageAdapter);
      gvMileage.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
              mileageAdapter.setRedposition(position);
              mileageAdapter.notifyDataSetChanged();
              licheng=list_mileage.get(position);
              licheng_pos=position;
              params.put("MileageRangeId",position+"");
              params.put("clientVersion",GlobalResponse.clientVersion);
              params.put("clientSource",GlobalResponse.clientSource);
              String token = Utils.sortMapByKey(params.getParams());
              params.put("sign",token);
              RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL+"Vehicle/GetVehicleCount",params,CarCountResponse.class,GlobalResponse.CARCOUNT,ScreenWindow.this,false);

        }
      });
      // Only the submit button uses this object's onClick; the grids use their own listeners.
      btnSubmit.setOnClickListener(this);
    }
    /**
     * Posts an empty message with uptime 0, which is already past, so the Handler runs as soon as
     * its looper is free.
     */
    private void load(int requestCode) {
        handler.sendEmptyMessageAtTime(0,0);
    }

    /**
     * Tells the fragment to reset button 4 and reload its data, then dismisses the popup.
     * Dismissing also triggers onDismiss, which calls initButton(4) again.
     */
    @Override
    public void closeView() {

        buyFragment.initButton(4);
        buyFragment.initData(true);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow=null;
            // params is cleared along with the window, so any later count request starts from null
            // parameters.
            params=null;

        }
    }

    /**
     * Returns null before showView has run and after closeView.
     */
    public PopupWindow getView() {
        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                buyFragment.four();
                // Stores the chosen filters globally for the fragment's next load. For example,
                // qixian_pos 2 ("24期") gives Period "24", and no car type (position_car -1) gives
                // CarTypeId "0".
                GlobalResponse.HTTPPARAMS.put("Period",(qixian_pos==0?"0":list_dead.get(qixian_pos).substring(0,2))+"");
                GlobalResponse.HTTPPARAMS.put("CarTypeId",(position_car+1)+"");
                // The global key here is CarAgeRangeId, while the count requests in this class
                // send the age choice as VehicleAgeRangeId.
                GlobalResponse.HTTPPARAMS.put("CarAgeRangeId",cheling_pos+"");
                GlobalResponse.HTTPPARAMS.put("MileageRangeId",licheng_pos+"");

                // Passes the display labels under the same keys used in HTTPPARAMS.
                buyFragment.addGv("Period",qixian);
                buyFragment.addGv("CarTypeId",chexing);
                buyFragment.addGv("CarAgeRangeId",cheling);
                buyFragment.addGv("MileageRangeId",licheng);
                closeView();
                break;

        }
    }
    /**
     * Runs for every dismissal, including outside touches, so the fragment's button 4 is reset
     * however the popup closes.
     */
    @Override
    public void onDismiss() {
        buyFragment.initButton(4);
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {

    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {

        carCountResponse = (CarCountResponse)response;
        // Only non-null replies update the label; errors leave the last count shown.
        if (carCountResponse!=null){
            load(requestCode);
        }

    }

    /**
     * Creates a new focusable, full-screen PopupWindow around the view inflated once in the
     * constructor, so the grid selections are kept between showings.
     */
    public void showView(){
        popupWindow = new PopupWindow(popupWindow_view,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(this);
        // With a background drawable set, outside touches dismiss the popup on older platform
        // versions.
        popupWindow
                .setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchors the popup below the view given to the constructor, with no offset.
        popupWindow.showAsDropDown(view, 0, 0);

    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates this window, so the
     * label is updated there and not on the network callback path.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Reads the most recent stored response, so when replies arrive close together the
            // label shows the latest one stored.
            tvCarConut.setText("为您找到了"+carCountResponse.getData().getTotal()+"辆车");
        }
    };
}
