/*
 * Lets the user pick a city within the province code passed in by the calling screen, and then a
 * county if that city has any, and returns the choice as an activity result. On start it posts a
 * city request and fills the list from the reply. Tapping a row stores that city and posts a
 * county request. If counties come back, a dialog lists them and a tap returns city and county;
 * otherwise the city alone is returned. requestData and processBusinessWork both branch on the
 * same two type codes, and one loading dialog is shown before each request and dismissed in either
 * callback.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.CountyAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.CountyResponseBean;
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

/**
 * 功能：选择城市
 */
public class CityListActivity extends BaseActivity {
    private String TAG = this.getClass().getSimpleName();
    /**
     * Request type codes; only these two values make requestData set a URL and request body.
     */
    private int GET_CITY = 0;
    private int GET_COUNTY = 1;

    /**
     * Read once from the "proCode" intent extra in initView and sent as the province code of the
     * city request.
     */
    private String proCode;
    /**
     * Set when a city row is tapped, before the county request, and put in the result intent
     * whether or not a county is later chosen.
     */
    private String cityID;
    private String countyId;
    private String city;
    private String county;

    /**
     * Replaced on each city response; list positions index it directly, so it must stay the same
     * list that cityAdapter shows.
     */
    private List<CityResponseDTO> cityResponseDTOList;
    private List<CountyResponseBean> countyResponseBeanList;

    private CityAdapter cityAdapter;
    private CountyAdapter countyAdapter;

    @ViewInject(R.id.listView)
    ListView listView;
    @ViewInject(R.id.top_title)
    TextView top_title;

    @OnClick(R.id.top_back)
    private void toBack(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Must run after setContentView so the injected views and the top_back click binding
        // resolve against the inflated layout, since initView uses them right away.
        ViewUtils.inject(this);
        /** 将Activity添加到集合里面 **/
        BaseApplication.activityList.add(this);
        initView();
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        proCode = getIntent().getStringExtra("proCode");

        top_title.setText("选择城市");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after a city response has set the adapter, so
                // cityResponseDTOList is filled by the time a tap arrives.
                city = cityResponseDTOList.get(position).getName();
                cityID = cityResponseDTOList.get(position).getCityCode();
                getDialog().show();
                try {
                    requestData(GET_COUNTY);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        /** 请求服务器数据 **/
        getDialog().show();
        try {
            requestData(GET_CITY);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(int type, String... strings) throws IOException {
        BaseRequestBean baseRequestBean = null;
        RequestParams params = null;
        String url = null;
        if (type == GET_CITY) {
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            baseRequestBean = new BaseRequestBean(cityRequestDTO);
        } else if (type == GET_COUNTY) {
            url = URLManager.BASE_URL + "tsyscitycode/findByCityCode.action";
            CityRequestDTO getCountyParamsEntity = new CityRequestDTO();
            getCountyParamsEntity.setCitynum(cityID);
            baseRequestBean = new BaseRequestBean(getCountyParamsEntity);
        }

        // The request object is serialized to JSON and sent as the form field "requestData", with
        // the token as the "userToken" header.
        String jsonParamsString = FastJsonUtils.toJson(baseRequestBean);
        params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        AppLog.e(TAG, "params：" + jsonParamsString);
        // 设置头信息
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissing first in both callbacks closes the loading indicator whatever the
                // outcome.
                getDialog().dismiss();
                System.out.println(responseInfo.result);
                handleResponse(CityListActivity.this, responseInfo, type);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getDialog().dismiss();
                AppLog.i(TAG, msg);
                Toast.makeText(CityListActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {
        if (type == GET_CITY) {

            // Both branches expect the items under response.list; if either key is missing,
            // getJSONObject or getJSONArray throws JSONException, which this method declares.
            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);

            cityAdapter = new CityAdapter(CityListActivity.this, cityResponseDTOList);
            listView.setAdapter(cityAdapter);

        } else if (type == GET_COUNTY) {

            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
            countyResponseBeanList = FastJsonUtils.getList(jsonArray.toString(), CountyResponseBean.class);

            System.out.println(countyResponseBeanList.toString());

            // A null or empty list means the city has no counties, so the result carries only city
            // and cityID and the caller gets no county extras.
            if (countyResponseBeanList != null && countyResponseBeanList.size() > 0) {
                showCountyDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cityID", cityID);
                CityListActivity.this.setResult(Activity.RESULT_OK, intent);
                CityListActivity.this.finish();
            }
        }
    }

    /**
     * 展示县区dialog
     */
    public void showCountyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CityListActivity.this);

        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择县（区）");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        // This local listView is the one inside the dialog layout and hides the field of the same
        // name that shows the cities.
        final ListView listView = (ListView) layout.findViewById(R.id.listView);
        countyAdapter = new CountyAdapter(CityListActivity.this, countyResponseBeanList);
        listView.setAdapter(countyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes countyResponseBeanList, the same list given to
                // countyAdapter, so the result carries all four extras.
                county = countyResponseBeanList.get(position).getArea();
                countyId = countyResponseBeanList.get(position).getCitycode();
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cityID", cityID);
                intent.putExtra("county", county);
                intent.putExtra("countyId", countyId);
                CityListActivity.this.setResult(Activity.RESULT_OK, intent);
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                dialog.dismiss();
                CityListActivity.this.finish();
            }
        });
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        // Creates the loading dialog lazily in the inherited field, so both requests reuse one
        // instance.
        if (dialog == null) {
            dialog = DialogUtils.loading(CityListActivity.this);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /** 将Activity从集合里面删除 **/
        BaseApplication.activityList.remove(this);
    }
}
