/*
 * Lists the user's bank cards for repayment. initData asks the GetBankCardList endpoint with the
 * stored user id and token. onGetResponseSuccess then either shows the list with a card image or
 * hides it behind a no-card image, and decides whether the add-card row stays visible. Tapping a
 * card opens AssociationActivity with that card's id, and the add-card row opens InfoCardActivity.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CardAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ListCardResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
  银行卡信息绑定
 */
public class BindingActivity extends HHBaseActivity implements View.OnClickListener, ResultCallback {
    ImageButton ibtnLeft;
    TextView tvTitle;
    RelativeLayout rlMyCard;
    ListView listView;
    ImageView ivCard;
    /**
     * Last reply received; it is kept as a field but read only inside onGetResponseSuccess.
     */
    private ListCardResponse listCardResponse;
    private CardAdapter cardAdapter;
    private boolean isCard = true;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_binding;
    }



    @Override
    protected void initAction() {
        ibtnLeft.setOnClickListener(this);
        rlMyCard.setOnClickListener(this);
    }

    @Override
    protected void initData() {
          tvTitle.setText("还款账户");
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        WaitingUtils.showWaitingDailog(mActivity);
        RequestManager.getInstance(mActivity).request(Constans.getPath("GetBankCardList"),
                params, ListCardResponse.class, GlobalResponse.GetBankCardList, this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_card:
                startActivity(new Intent(this, InfoCardActivity.class));
                 break;
            case R.id.ibtn_left:
                finish();
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        // Network failures only close the dialog and show a short toast; the screen keeps its
        // previous content.
        WaitingUtils.dismissWaitingDialog();
        Toast.makeText(this, "网络异常！！！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        // The dialog opened in initData is closed first; a reply whose code is not 200 changes
        // nothing else.
        WaitingUtils.dismissWaitingDialog();
        listCardResponse = (ListCardResponse) response;
        if (listCardResponse.getHeader().getCode() == 200) {

            int count = listCardResponse.getData().getTotal();
            // A total of zero or less hides the list and shows the no-card image.
            if(count>0){
                // The add-card row is hidden once three or more cards exist: a total of 2 keeps it
                // visible, and 3 hides it.
                if(count>=3){
                    rlMyCard.setVisibility(View.GONE);
                }else{
                    rlMyCard.setVisibility(View.VISIBLE);
                }
                listView.setVisibility(View.VISIBLE);
                ivCard.setBackgroundResource(R.mipmap.binding);
                // A new adapter and item listener are built on every successful reply, replacing
                // any earlier ones.
                cardAdapter=new CardAdapter(BindingActivity.this);
                listView.setAdapter(cardAdapter);
                cardAdapter.setData(listCardResponse.getData().getList());
                cardAdapter.notifyDataSetChanged();
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item comes from the adapter, so it matches the tapped position; its
                        // id is sent as a string because AssociationActivity reads the extra with
                        // getStringExtra.
                        ListCardResponse.DataBean.LisCardtBean bean=
                                (ListCardResponse.DataBean.LisCardtBean)parent.getAdapter().getItem(position);
                        Intent intent = new Intent(BindingActivity.this, AssociationActivity.class);
                        intent.putExtra("bankCardId",bean.getBankCardId()+"");
                        startActivity(intent);

                    }
                });
            }else{
                listView.setVisibility(View.GONE);
                ivCard.setBackgroundResource(R.mipmap.binding_no_card);
            }

        }
    }

}
