/*
 * Keyword search page with three inputs: a text field, a grid of hot keywords fetched from
 * "tool/getHotSearch", and a history list of SearchKey rows kept in a local xUtils database.
 * Submitting the field or tapping a hot or history entry saves the keyword to the database and
 * opens SearchResultFragment with it under "arg0". onResume reloads the history from the database,
 * so returning from the result page shows the keyword just saved. db is created in onCreate, and
 * again in updateHistory if it is still null.
 */
package com.zenritia.lemonmarket.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.adapter.CommListAdapter;
import com.zenritia.lemonmarket.adapter.HotListAdapter;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.SearchKey;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.IdNameListEntity;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.ActionBar;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fragment is the item-click listener for both the history list and the hot grid, and the
 * click listener only for clearBtn.
 */
public class SearchFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    @ViewInject(R.id.listView)
    private ListView mListView;
    @ViewInject(R.id.hot_list)
    private GridView mHotListView;

    @ViewInject(R.id.searchEdit)
    private EditText searchEdit;
    @ViewInject(R.id.noData)
    private TextView noData;
    @ViewInject(R.id.clearBtn)
    private TextView clearBtn;
    @ViewInject(R.id.actionBar)
    private ActionBar actionBar;
    @ViewInject(R.id.label)
    private TextView label;

    private HotListAdapter mHotAdapter;
    private CommListAdapter mAdapter;

    /**
     * Holds the last text submitted from the search field.
     */
    private String keyword = "";
    private DbUtils db;

    @Override
    public void onClick(View v) {
        // The list and the visibility change only after deleteAll succeeds; on a DbException the
        // old history stays on screen.
        if (db != null) {
            try {
                db.deleteAll(SearchKey.class);
                mAdapter.update(null);
                clearBtn.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating db here makes it ready before the first saveKeyword, which uses it without a
        // null check.
        db = DbUtils.create(mActivity);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_keywork_search;
    }

    @Override
    protected void initView() {
        super.initView();
        noData.setText("无历史搜索");
        actionBar.setBtnRListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        initSearchView();
        if (mAdapter == null)
            mAdapter = new CommListAdapter(mActivity, 8);
        if (mHotAdapter == null)
            mHotAdapter = new HotListAdapter(mActivity);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mHotListView.setOnItemClickListener(this);
        mHotListView.setAdapter(mHotAdapter);
        clearBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        networkGetHotKey();
    }

    private void updateHistory() {
        if (db == null) {
            db = DbUtils.create(mActivity);
        }
        // Both views are hidden first, so each branch only turns on what applies to it.
        clearBtn.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        try {
            // Rows are sorted on id with the descending flag set; because saveKeyword deletes and
            // re-saves a keyword, a repeated search gets a new row instead of keeping its old one.
            List<SearchKey> list = db.findAll(Selector.from(SearchKey.class).orderBy("id", true));
            if (list != null && list.size() > 0) {
                mAdapter.update(list);
                clearBtn.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's layout space while it is hidden.
                clearBtn.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
            }
        } catch (DbException e) {
            e.printStackTrace();
            // When the read fails, the placeholder appears only if nothing from an earlier load is
            // still shown.
            if (mAdapter.getCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveKeyword(String keyword) {
        try {
            // Deleting before saving keeps at most one row per keyword; for example, searching
            // "a", "b", "a" leaves two rows, with "a" saved last.
            db.delete(SearchKey.class, WhereBuilder.b("keyword", "=", keyword));
            db.save(new SearchKey(keyword));
        } catch (DbException e) {
            D.debug("save fail");
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHistory();
    }

    private void initSearchView() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the IME search action or a hardware Enter key; event is null for IME
                // actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 搜索btn被点击了
                    keyword = searchEdit.getText().toString().trim();
                    // Blank input shows the hint toast and refocuses the field; nothing is saved
                    // or launched.
                    if (Utils.isBlank(keyword)) {
                        WinToast.toast(mActivity, R.string.hint_search);
                        searchEdit.requestFocus();
                    } else {
                        // 先隐藏键盘
                        Utils.hideInputMethod(mActivity);
                        saveKeyword(keyword);
                        goResultFragment(keyword);
                        // The field is cleared after launch, so it is empty when the user comes
                        // back.
                        searchEdit.setText("");
                    }

                    // Reported as handled whether or not the text was blank, so the editor does
                    // not act on it further.
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void goResultFragment(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("className", SearchResultFragment.class.getName());
        // SearchResultFragment reads "arg0" into its pkey, which it sends as the keyword filter.
        bundle.putString("arg0", keyword);
        SubPageActivity.launch(mActivity, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item's type tells which source was tapped: history rows are SearchKey and hot
        // entries are KeyValueEntity; any other type leaves textString empty.
        Object object = parent.getAdapter().getItem(position);
        String textString = "";
        if (object instanceof SearchKey) {
            textString = ((SearchKey) object).getKeyword();
        } else if (object instanceof KeyValueEntity) {
            textString = ((KeyValueEntity) object).getName();
        }

        // Tapping a history entry re-saves it, so it moves to the newest position.
        saveKeyword(textString);
        goResultFragment(textString);
    }

    /**
     * 查询热门搜索
     */
    private void networkGetHotKey() {
        Map<String, String> params = new TreeMap<String, String>();
        Network.getRequest("tool/getHotSearch", params, new CallBack1<IdNameListEntity>() {
            @Override
            public void doSuccess(IdNameListEntity result) {
                if (result != null) {
                    mHotAdapter.updata(result.getList());
                }
            }

            @Override
            public void doFailure(Header entity) {
                // A failure shows the server's message as a toast.
                WinToast.toast(mActivity, entity.getMessage());
            }
        });
    }
}
