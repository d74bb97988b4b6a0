/*
 * Shows provinces fetched from the server and acts as the first step of a region picker. Tapping a
 * province opens CityListActivity with that province's code. When the city screen returns a
 * result, this screen passes the chosen county and city back together with the province, then
 * finishes. The success callback hands the HTTP response to handleResponse, and
 * processBusinessWork fills provinceResponseDTOList and the adapter from parsed JSON. The item
 * click listener reads that same list by position. The loading dialog is shown in initView and
 * dismissed in both HTTP callbacks.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceListActivity extends BaseActivity {


    @ViewInject(R.id.listView)
    ListView listView;
    @ViewInject(R.id.top_title)
    TextView top_title;
    private String TAG = this.getClass().getSimpleName();
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private ProVinceAdapter proVinceAdapter;
    /**
     * Name and code of the last tapped province, saved before the city screen opens so
     * onActivityResult can return them.
     */
    private String province;
    private String provinceId;

    @OnClick(R.id.top_back_btn)
    private void toBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_list);
        ViewUtils.inject(this);
        // Added to the shared activity list here and removed in onDestroy, keeping the two calls
        // paired.
        BaseApplication.activityList.add(this);
        initView();
    }

    @Override
    public void initView() {
        top_title.setText("选择省份");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows exist only after processBusinessWork sets an adapter built from this list,
                // so the tapped position indexes the same list.
                province = provinceResponseDTOList.get(position).getProvinceName();
                provinceId = provinceResponseDTOList.get(position).getProvinceCode();
                Intent intent = new Intent(ProvinceListActivity.this, CityListActivity.class);
                intent.putExtra("proCode", provinceResponseDTOList.get(position).getProvinceCode());
                // The request code lets onActivityResult ignore results that come from other
                // screens.
                startActivityForResult(intent, URLManager.REQUEST_FROM_CITY);

            }
        });
        // Shown before the request starts; both the success and the failure callback in
        // requestData dismiss it.
        getDialog().show();
        try {
            // The 0 is carried through to handleResponse as its type argument.
            requestData(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == URLManager.REQUEST_FROM_CITY && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // Each optional extra is copied only when present and under the same key, so a city
            // result without a county is still passed on.
            if (null != data.getStringExtra("county")) {
                intent.putExtra("county", data.getStringExtra("county"));
            }
            if (null != data.getStringExtra("countyId")) {
                intent.putExtra("countyId", data.getStringExtra("countyId"));
            }
            if (null != data.getStringExtra("city")) {
                intent.putExtra("city", data.getStringExtra("city"));
            }

            if (null != data.getStringExtra("cityID")) {
                intent.putExtra("cityID", data.getStringExtra("cityID"));
            }

            // The province fields come from this screen, set when the row was tapped.
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("province", province);
            // Ends this picker step; the caller gets county, city and province in a single result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void requestData(final int type, String... args) throws IOException {
        // No body parameters are added; only the userToken header is sent with the post.
        String url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        RequestParams params = new RequestParams();
        AppLog.e(TAG, "params：" + url);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getDialog().dismiss();
                handleResponse(ProvinceListActivity.this, responseInfo, type);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getDialog().dismiss();
                AppLog.i(TAG, s);
                // Tells the user the server connection failed and to try again later. The list and
                // adapter stay as they were.
                Toast.makeText(ProvinceListActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int requestCode, String... args) throws IOException, JSONException {
        // Expects a "response" object holding a "list" array; if either key is missing, a
        // JSONException is thrown, which this method declares.
        JSONObject jsonObject = json.getJSONObject("response");
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        // Replaces both the list and the adapter on every call, so a repeated request rebuilds the
        // whole list.
        provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        // Created lazily and cached in the shared dialog field, so show and dismiss always act on
        // the same instance.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }
}
